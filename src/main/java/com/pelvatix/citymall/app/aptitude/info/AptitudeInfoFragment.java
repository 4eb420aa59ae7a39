/*
 * Loads the aptitude info through BaseLazyFragment's loadData hook. It asks AptitudeService with
 * the group id read from the hosting activity, and on success swaps a newly built display into the
 * container. createView must have run before a reply arrives, because showInfo writes into the
 * container it finds.
 */
package com.pelvatix.citymall.app.aptitude.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.hll_mall_app.R;
import com.pelvatix.citymall.api2.AptitudeService;
import com.pelvatix.citymall.app.suppplier.my.detail.info.SupplierDetailInfoActivity;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.bean.supplier.AptitudeInfoResp;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.widgets.aptitude.AptitudeFactoryInfoView;
import com.pelvatix.citymall.widgets.aptitude.AptitudeInfoDisplay;
import com.pelvatix.citymall.widgets.aptitude.AptitudeNormalInfoView;

/**
 * 企业信息: the aptitude info of the supplier shown by the hosting SupplierDetailInfoActivity,
 * in the factory form or the normal form as the response says.
 */
public class AptitudeInfoFragment extends BaseLazyFragment {

    /**
     * The holder that showInfo empties and refills; set in createView.
     */
    private ViewGroup container;

    public static AptitudeInfoFragment newInstance() {
        return new AptitudeInfoFragment();
    }

    private void showInfo(AptitudeInfoResp resp) {
        // A new display is built for each reply, so switching between the factory and normal forms
        // needs no extra state.
        AptitudeInfoDisplay display = resp.isFactory()
                ? new AptitudeFactoryInfoView(requireContext())
                : new AptitudeNormalInfoView(requireContext());
        // Removing first keeps a single form in the container after repeated loads.
        container.removeAllViews();
        container.addView(display.getView());
        display.bindInfo(resp);
    }

    /**
     * This fragment may only be hosted by SupplierDetailInfoActivity.
     */
    @Override
    protected void loadData() {
        String groupId = ((SupplierDetailInfoActivity) requireActivity()).getGroupId();
        AptitudeService.getAptitudeInfo(groupId, new ActivityObserver<AptitudeInfoResp>(this) {
            @Override
            public void onSuccess(AptitudeInfoResp resp) {
                // A null body is ignored, leaving whatever was shown before.
                if (resp != null) {
                    showInfo(resp);
                }
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_aptitude_info, parent, false);
        container = rootView.findViewById(R.id.aif_container);
        return rootView;
    }
}

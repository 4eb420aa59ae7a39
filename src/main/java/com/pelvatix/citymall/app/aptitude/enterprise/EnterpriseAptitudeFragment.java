/*
 * Lists a supplier's enterprise qualifications inside a host screen, loading them lazily through
 * the shared qualification presenter. The presenter is created and attached in onCreate, and start
 * is only called from loadData, once the list and adapter exist. Results come back either as
 * beans, which go straight to the adapter, or as a raw list passed to AptitudeHelper. The
 * presenter asks this view for the qualification type and supplier id.
 */
package com.pelvatix.citymall.app.aptitude.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.aptitude.AptitudeHelper;
import com.pelvatix.citymall.app.aptitude.AptitudePresenter;
import com.pelvatix.citymall.app.aptitude.AptitudePresenterImpl;
import com.pelvatix.citymall.app.aptitude.AptitudeView;
import com.pelvatix.citymall.app.suppplier.my.detail.info.SupplierDetailInfoActivity;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.bean.supplier.AptitudeBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;

import java.util.List;

public class EnterpriseAptitudeFragment extends BaseLazyFragment implements AptitudeView {

    private RecyclerView recyclerView;

    private EnterpriseAptitudeAdapter adapter;

    private AptitudePresenter presenter;

    public static EnterpriseAptitudeFragment newInstance() {
        return new EnterpriseAptitudeFragment();
    }

    /**
     * Needs recyclerView to be set, so it runs only after the layout is inflated in createView;
     * the decoration spaces rows apart.
     */
    private void initList() {
        adapter = new EnterpriseAptitudeAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleHorizontalDecoration(0, DensityUtils.dip2px(10)));
    }

    @Override
    public void showAptitudeBeans(List<AptitudeBean> aptitudeBeans) {
        // Replaces the whole list with the beans; calling it before initList has run would hit a
        // null adapter.
        adapter.setNewData(aptitudeBeans);
    }

    @Override
    public void showAptitudes(List aptitudes) {
        AptitudeHelper.bindAptitudes(this, aptitudes);
    }

    @Override
    public String getAptitudeType() {
        return AptitudeHelper.getTitle(this);
    }

    @Override
    public String getSupplierId() {
        // The cast requires the fragment to be hosted by SupplierDetailInfoActivity; any other
        // host throws ClassCastException.
        SupplierDetailInfoActivity host = (SupplierDetailInfoActivity) requireActivity();
        return host.getGroupId();
    }

    @Override
    protected void loadData() {
        // Starting here instead of in onCreate delays the request until the base class decides the
        // data should load.
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        presenter = AptitudePresenterImpl.newInstance();
        presenter.attachView(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is itself the RecyclerView, so the inflated view is used directly as
        // the list and as the fragment's view.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_aptitude_enterprise, container, false);
        initList();
        return recyclerView;
    }

}

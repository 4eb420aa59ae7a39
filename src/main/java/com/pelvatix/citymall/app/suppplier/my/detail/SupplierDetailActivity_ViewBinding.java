/*
 * Wires SupplierDetailActivity's annotated views and click handlers to a given root view, and
 * unbind undoes that. The constructor looks up each view by ID, stores it in the activity's fields
 * and routes clicks on the manager text, back button and info area to onViewClicked. The three
 * clickable views are kept so unbind can remove their listeners.
 */
package com.pelvatix.citymall.app.suppplier.my.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierDetailActivity_ViewBinding implements Unbinder {
    private SupplierDetailActivity target;

    /**
     * Kept only so that unbind can clear their click listeners.
     */
    private View txtManagerView;
    private View backView;
    private View infoView;

    @UiThread
    public SupplierDetailActivity_ViewBinding(SupplierDetailActivity activity, View source) {
        target = activity;

        activity.mImgImagePath = Utils.findRequiredViewAsType(source, R.id.img_imagePath, "field 'mImgImagePath'", GlideImageView.class);
        activity.mTxtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_groupName, "field 'mTxtGroupName'", TextView.class);
        activity.mTxtLinkman = Utils.findRequiredViewAsType(source, R.id.txt_linkman, "field 'mTxtLinkman'", TextView.class);
        activity.mTxtShopCount = Utils.findRequiredViewAsType(source, R.id.txt_shopCount, "field 'mTxtShopCount'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The manager text is both a field and a click target, so it is found once, then cast and
        // given a listener.
        View txtManager = Utils.findRequiredView(source, R.id.txt_manager, "field 'mTxtManager' and method 'onViewClicked'");
        activity.mTxtManager = Utils.castView(txtManager, R.id.txt_manager, "field 'mTxtManager'", TextView.class);
        txtManagerView = txtManager;
        // Debouncing drops a click that arrives right after another, so a double tap does not
        // navigate twice.
        txtManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        backView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        infoView = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
        infoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplierDetailActivity activity = target;
        if (null == activity) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.mImgImagePath = null;
        activity.mTxtGroupName = null;
        activity.mTxtLinkman = null;
        activity.mTxtShopCount = null;
        activity.mRecyclerView = null;
        activity.mRefreshLayout = null;
        activity.mTxtManager = null;

        txtManagerView.setOnClickListener(null);
        txtManagerView = null;
        backView.setOnClickListener(null);
        backView = null;
        infoView.setOnClickListener(null);
        infoView = null;
    }
}

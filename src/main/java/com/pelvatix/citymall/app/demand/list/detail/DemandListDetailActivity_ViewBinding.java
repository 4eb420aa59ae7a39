/*
 * Connects a DemandListDetailActivity's view fields to the views in an inflated layout and routes
 * clicks on four of those views to the activity's single onViewClicked handler. The constructor
 * looks up each required view by id, casts it to the field's type, and wraps each click handler in
 * ButterKnife's debouncing listener, which drops rapid repeat clicks. It keeps the four clickable
 * views so that unbind can later remove their listeners. unbind clears the target and every bound
 * field, and a binding can be unbound only once.
 */
package com.pelvatix.citymall.app.demand.list.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class DemandListDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set at construction and cleared by unbind, which treats null as the already-unbound state.
     */
    private DemandListDetailActivity target;

    /**
     * These four views are the click targets, kept only so that unbind can remove their listeners.
     */
    private View txtDetailView;
    private View imgBackView;
    private View txtCancelView;
    private View txtModifyView;

    @UiThread
    public DemandListDetailActivity_ViewBinding(final DemandListDetailActivity activity, View source) {
        this.target = activity;
        // Each lookup throws if the layout has no view with this id or the view has another type;
        // the quoted text names the field in that error.
        activity.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageView.class);
        activity.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'mTxtStatus'", TextView.class);
        activity.mTxtSupplyName = Utils.findRequiredViewAsType(source, R.id.txt_supplyName, "field 'mTxtSupplyName'", TextView.class);
        activity.mTxtProductName = Utils.findRequiredViewAsType(source, R.id.txt_productName, "field 'mTxtProductName'", TextView.class);
        activity.mTxtProductBrief = Utils.findRequiredViewAsType(source, R.id.txt_productBrief, "field 'mTxtProductBrief'", TextView.class);
        activity.mTxtProductBrand = Utils.findRequiredViewAsType(source, R.id.txt_productBrand, "field 'mTxtProductBrand'", TextView.class);
        activity.mTxtPlaceCity = Utils.findRequiredViewAsType(source, R.id.txt_placeCity, "field 'mTxtPlaceCity'", TextView.class);
        activity.mTxtMarketPrice = Utils.findRequiredViewAsType(source, R.id.txt_marketPrice, "field 'mTxtMarketPrice'", TextView.class);
        activity.mTxtPackMethod = Utils.findRequiredViewAsType(source, R.id.txt_packMethod, "field 'mTxtPackMethod'", TextView.class);
        activity.mTxtProducer = Utils.findRequiredViewAsType(source, R.id.txt_producer, "field 'mTxtProducer'", TextView.class);
        activity.mLlImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'mLlImg'", LinearLayout.class);
        // txt_detail is both a field and a click target, so the view is fetched once without a
        // type, then cast for the field and also given a listener.
        View view = Utils.findRequiredView(source, R.id.txt_detail, "field 'mTxtDetail' and method 'onViewClicked'");
        activity.mTxtDetail = Utils.castView(view, R.id.txt_detail, "field 'mTxtDetail'", TextView.class);
        txtDetailView = view;
        // All four click targets call the same onViewClicked, so that method has to tell them
        // apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        activity.mllNeedView = Utils.findRequiredViewAsType(source, R.id.ll_need_view, "field 'mllNeedView'", LinearLayout.class);
        activity.mTxtSpce = Utils.findRequiredViewAsType(source, R.id.txt_product_spce, "field 'mTxtSpce'", TextView.class);
        activity.mTxtPersonInfo = Utils.findRequiredViewAsType(source, R.id.txt_person_info, "field 'mTxtPersonInfo'", TextView.class);
        activity.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
        // img_back, txt_cancel and txt_modify have no matching field on the activity, so they are
        // looked up only to attach listeners, and their description names only the method.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
        txtCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_modify, "method 'onViewClicked'");
        txtModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandListDetailActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call reaches the check above.
        this.target = null;
        target.mImgStatus = null;
        target.mTxtStatus = null;
        target.mTxtSupplyName = null;
        target.mTxtProductName = null;
        target.mTxtProductBrief = null;
        target.mTxtProductBrand = null;
        target.mTxtPlaceCity = null;
        target.mTxtMarketPrice = null;
        target.mTxtPackMethod = null;
        target.mTxtProducer = null;
        target.mLlImg = null;
        target.mTxtDetail = null;
        target.mLlContent = null;
        target.mllNeedView = null;
        target.mTxtSpce = null;
        target.mTxtPersonInfo = null;
        target.mLlButton = null;
        // Removing the listeners leaves the views with no anonymous listener that still points at
        // the activity.
        txtDetailView.setOnClickListener(null);
        txtDetailView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
        txtModifyView.setOnClickListener(null);
        txtModifyView = null;
    }
}

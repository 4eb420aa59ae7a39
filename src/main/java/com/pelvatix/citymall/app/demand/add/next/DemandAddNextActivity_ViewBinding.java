/*
 * ButterKnife binding for DemandAddNextActivity: the constructor looks up each annotated view in
 * the given root, assigns it to the activity's field, and wires five clickable views (place city,
 * pack method, submit, add and back) to onViewClicked through debouncing listeners. Those
 * clickable views are also kept here so unbind can detach their listeners. unbind nulls every
 * field and the target, and a second call throws IllegalStateException.
 */
package com.pelvatix.citymall.app.demand.add.next;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

public class DemandAddNextActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses it to detect a repeated call.
     */
    private DemandAddNextActivity target;
    /**
     * Views holding click listeners, kept only so unbind can remove them.
     */
    private View viewBack;
    private View viewAdd;
    private View viewPackMethod;
    private View viewPlaceCity;
    private View viewCommit;

    @UiThread
    public DemandAddNextActivity_ViewBinding(final DemandAddNextActivity demandAddNextActivity, View view) {
        this.target = demandAddNextActivity;
        // findRequiredViewAsType also checks the view's class, failing when the view with this id
        // is not an EditText.
        demandAddNextActivity.mEdtProductBrand = Utils.findRequiredViewAsType(view, R.id.edt_productBrand, "field 'mEdtProductBrand'", EditText.class);
        // The description names both the field and the method so a missing view is reported with
        // both uses; findRequiredView throws when the id is absent from the root.
        View placeCityView = Utils.findRequiredView(view, R.id.txt_placeCity, "field 'mTxtPlaceCity' and method 'onViewClicked'");
        demandAddNextActivity.mTxtPlaceCity = Utils.castView(placeCityView, R.id.txt_placeCity, "field 'mTxtPlaceCity'", TextView.class);
        this.viewPlaceCity = placeCityView;
        // DebouncingOnClickListener drops a click that follows another too quickly before
        // forwarding to onViewClicked.
        placeCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                demandAddNextActivity.onViewClicked(view);
            }
        });
        demandAddNextActivity.mEdtMarketPrice = Utils.findRequiredViewAsType(view, R.id.edt_marketPrice, "field 'mEdtMarketPrice'", EditText.class);
        View packMethodView = Utils.findRequiredView(view, R.id.txt_packMethod, "field 'mTxtPackMethod' and method 'onViewClicked'");
        demandAddNextActivity.mTxtPackMethod = Utils.castView(packMethodView, R.id.txt_packMethod, "field 'mTxtPackMethod'", TextView.class);
        this.viewPackMethod = packMethodView;
        packMethodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                demandAddNextActivity.onViewClicked(view);
            }
        });
        demandAddNextActivity.mEdtProducer = Utils.findRequiredViewAsType(view, R.id.edt_producer, "field 'mEdtProducer'", EditText.class);
        demandAddNextActivity.mImgUpload = Utils.findRequiredViewAsType(view, R.id.img_upload, "field 'mImgUpload'", UploadImgBlock.class);
        demandAddNextActivity.mLlContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        demandAddNextActivity.mllNewNeed = Utils.findRequiredViewAsType(view, R.id.ll_new_need, "field 'mllNewNeed'", LinearLayout.class);
        View commitView = Utils.findRequiredView(view, R.id.txt_commit, "field 'mSubmit' and method 'onViewClicked'");
        demandAddNextActivity.mSubmit = Utils.castView(commitView, R.id.txt_commit, "field 'mSubmit'", TextView.class);
        this.viewCommit = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                demandAddNextActivity.onViewClicked(view);
            }
        });
        View addNeedView = Utils.findRequiredView(view, R.id.txt_add, "field 'mAddNeed' and method 'onViewClicked'");
        demandAddNextActivity.mAddNeed = Utils.castView(addNeedView, R.id.txt_add, "field 'mAddNeed'", TextView.class);
        this.viewAdd = addNeedView;
        addNeedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                demandAddNextActivity.onViewClicked(view);
            }
        });
        demandAddNextActivity.mEdtSpec = Utils.findRequiredViewAsType(view, R.id.edt_market_spec, "field 'mEdtSpec'", EditText.class);
        demandAddNextActivity.mTxtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // The back button has no field, only a click binding, so it is looked up without a cast.
        View backView = Utils.findRequiredView(view, R.id.img_back, "method 'onViewClicked'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                demandAddNextActivity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and nulled first, so any later call reaches the throw below.
        DemandAddNextActivity demandAddNextActivity = this.target;
        if (demandAddNextActivity != null) {
            this.target = null;
            demandAddNextActivity.mEdtProductBrand = null;
            demandAddNextActivity.mTxtPlaceCity = null;
            demandAddNextActivity.mEdtMarketPrice = null;
            demandAddNextActivity.mTxtPackMethod = null;
            demandAddNextActivity.mEdtProducer = null;
            demandAddNextActivity.mImgUpload = null;
            demandAddNextActivity.mLlContent = null;
            demandAddNextActivity.mllNewNeed = null;
            demandAddNextActivity.mSubmit = null;
            demandAddNextActivity.mAddNeed = null;
            demandAddNextActivity.mEdtSpec = null;
            demandAddNextActivity.mTxtTitle = null;
            // Listeners are removed before the references are dropped, so the views stop holding
            // references back to the activity.
            this.viewPlaceCity.setOnClickListener(null);
            this.viewPlaceCity = null;
            this.viewPackMethod.setOnClickListener(null);
            this.viewPackMethod = null;
            this.viewCommit.setOnClickListener(null);
            this.viewCommit = null;
            this.viewAdd.setOnClickListener(null);
            this.viewAdd = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds CertifyInfoFragment's view fields to views found by id in the inflated layout, and routes
 * taps on the five form rows and the submit button to its onClick. Each required lookup throws an
 * exception naming the field when the id is missing or the view has the wrong type. Views that get
 * a click listener are also kept here so unbind can detach them. unbind clears every field and the
 * target, and a second call throws.
 */
package com.pelvatix.citymall.app.groupinfo.fragments;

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

public class CertifyInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CertifyInfoFragment target;

    /**
     * These views are held separately because unbind must still reach them to remove listeners
     * after the fragment's own fields are nulled.
     */
    private View txtBusinessEntityView;
    private View txtEntityIDNoView;
    private View txtFrontImgView;
    private View txtLicencePhotoUrlView;
    private View txtOtherLicensesView;
    private View txtSubmitView;

    @UiThread
    public CertifyInfoFragment_ViewBinding(final CertifyInfoFragment target, View source) {
        this.target = target;

        View view;
        target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'mTxtStatus'", TextView.class);
        target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageView.class);
        // Views that need a listener use findRequiredView followed by castView, so the plain View
        // is kept for unbind while the fragment gets the typed field.
        view = Utils.findRequiredView(source, R.id.txt_businessEntity, "field 'mBusinessEntity' and method 'onClick'");
        target.mBusinessEntity = Utils.castView(view, R.id.txt_businessEntity, "field 'mBusinessEntity'", TextView.class);
        txtBusinessEntityView = view;
        // DebouncingOnClickListener drops clicks that arrive before handling of the first one is
        // re-enabled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_entityIDNo, "field 'mEntityIDNo' and method 'onClick'");
        target.mEntityIDNo = Utils.castView(view, R.id.txt_entityIDNo, "field 'mEntityIDNo'", TextView.class);
        txtEntityIDNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_frontImg, "field 'mFrontImg' and method 'onClick'");
        target.mFrontImg = Utils.castView(view, R.id.txt_frontImg, "field 'mFrontImg'", TextView.class);
        txtFrontImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_licencePhotoUrl, "field 'mLicencePhotoUrl' and method 'onClick'");
        target.mLicencePhotoUrl = Utils.castView(view, R.id.txt_licencePhotoUrl, "field 'mLicencePhotoUrl'", TextView.class);
        txtLicencePhotoUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_otherLicenses, "field 'mOtherLicenses' and method 'onClick'");
        target.mOtherLicenses = Utils.castView(view, R.id.txt_otherLicenses, "field 'mOtherLicenses'", TextView.class);
        txtOtherLicensesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mArrowBusinessEntity = Utils.findRequiredViewAsType(source, R.id.img_businessEntity, "field 'mArrowBusinessEntity'", ImageView.class);
        target.mArrowEntityIDNo = Utils.findRequiredViewAsType(source, R.id.img_entityIDNo, "field 'mArrowEntityIDNo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(view, R.id.txt_submit, "field 'mSubmit'", TextView.class);
        txtSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mForm = Utils.findRequiredViewAsType(source, R.id.form, "field 'mForm'", LinearLayout.class);
        target.mWait = Utils.findRequiredViewAsType(source, R.id.wait, "field 'mWait'", LinearLayout.class);
        target.mTxtWaitAlert = Utils.findRequiredViewAsType(source, R.id.txt_wait_alert, "field 'mTxtWaitAlert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets a second unbind fail fast with
        // IllegalStateException before anything else is touched.
        CertifyInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtStatus = null;
        target.mImgStatus = null;
        target.mBusinessEntity = null;
        target.mEntityIDNo = null;
        target.mFrontImg = null;
        target.mLicencePhotoUrl = null;
        target.mOtherLicenses = null;
        target.mArrowBusinessEntity = null;
        target.mArrowEntityIDNo = null;
        target.mSubmit = null;
        target.mForm = null;
        target.mWait = null;
        target.mTxtWaitAlert = null;

        // Detaching the listeners releases the anonymous classes that capture the fragment.
        txtBusinessEntityView.setOnClickListener(null);
        txtBusinessEntityView = null;
        txtEntityIDNoView.setOnClickListener(null);
        txtEntityIDNoView = null;
        txtFrontImgView.setOnClickListener(null);
        txtFrontImgView = null;
        txtLicencePhotoUrlView.setOnClickListener(null);
        txtLicencePhotoUrlView = null;
        txtOtherLicensesView.setOnClickListener(null);
        txtOtherLicensesView = null;
        txtSubmitView.setOnClickListener(null);
        txtSubmitView = null;
    }
}

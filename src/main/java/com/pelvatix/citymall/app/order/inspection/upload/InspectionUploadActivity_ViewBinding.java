/*
 * Binds InspectionUploadActivity's views and handlers. The constructor looks up each required view
 * in source, stores it in the activity's fields and attaches click and text listeners that call
 * the activity's methods. The views that carry listeners are kept here so unbind can detach them.
 * unbind clears the activity fields and listeners, and it may run only once.
 */
package com.pelvatix.citymall.app.order.inspection.upload;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

public class InspectionUploadActivity_ViewBinding implements Unbinder {
    private InspectionUploadActivity target;
    /**
     * These views and the remark watcher are kept so that unbind can remove exactly the listeners
     * added here.
     */
    private View selectSupplierView;
    private View okView;
    private View remarkView;
    private TextWatcher remarkTextWatcher;

    @UiThread
    public InspectionUploadActivity_ViewBinding(InspectionUploadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the id, so the layout
        // must contain every bound view.
        view = Utils.findRequiredView(source, R.id.aiu_select_supplier, "field 'mSelectSupplier' and method 'select'");
        target.mSelectSupplier = Utils.castView(view, R.id.aiu_select_supplier, "field 'mSelectSupplier'", TextView.class);
        selectSupplierView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap does not run select twice;
        // ok is guarded the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.select();
            }
        });
        target.mUploadGroup = Utils.findRequiredViewAsType(source, R.id.aiu_upload_group, "field 'mUploadGroup'", LinearLayout.class);
        target.mRemarkLength = Utils.findRequiredViewAsType(source, R.id.aiu_length, "field 'mRemarkLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aiu_ok, "field 'mOk' and method 'ok'");
        target.mOk = Utils.castView(view, R.id.aiu_ok, "field 'mOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ok();
            }
        });
        target.mUploadImg = Utils.findRequiredViewAsType(source, R.id.aiu_upload_img, "field 'mUploadImg'", UploadImgBlock.class);
        view = Utils.findRequiredView(source, R.id.aiu_remark, "field 'mRemark' and method 'textChanged'");
        target.mRemark = Utils.castView(view, R.id.aiu_remark, "field 'mRemark'", TextView.class);
        remarkView = view;
        // Only onTextChanged does anything, because textChanged needs only the new text.
        this.remarkTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current text, which the activity uses to compute the remaining
                // length.
                target.textChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(this.remarkTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionUploadActivity target;
        target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mSelectSupplier = null;
        target.mUploadGroup = null;
        target.mRemarkLength = null;
        target.mOk = null;
        target.mUploadImg = null;
        target.mRemark = null;

        // Detaching the listeners stops the views from calling into the cleared activity.
        selectSupplierView.setOnClickListener(null);
        selectSupplierView = null;
        okView.setOnClickListener(null);
        okView = null;

        ((TextView) remarkView).removeTextChangedListener(remarkTextWatcher);
        remarkTextWatcher = null;
        remarkView = null;
    }
}

/*
 * Connects SupplierVerificationActivity to its layout. The constructor looks up the remark field
 * and the counter label by id, and it wires the close and save views to the activity's click
 * methods through debouncing listeners. unbind undoes this exactly once, clearing the activity's
 * view fields and removing the listeners.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.verification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class SupplierVerificationActivity_ViewBinding implements Unbinder {
    private SupplierVerificationActivity target;

    /**
     * Kept so that unbind can detach the listener from the same view object.
     */
    private View txtSaveView;
    private View imgCloseView;

    @UiThread
    public SupplierVerificationActivity_ViewBinding(final SupplierVerificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
        target.mTxtRemaining = Utils.findRequiredViewAsType(source, R.id.txt_remaining, "field 'mTxtRemaining'", TextView.class);

        imgCloseView = Utils.findRequiredView(source, R.id.img_close, "method 'onMImgCloseClicked'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
        // call the handler twice.
        imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMImgCloseClicked();
            }
        });

        txtSaveView = Utils.findRequiredView(source, R.id.txt_save, "method 'onMTxtSaveClicked'");
        txtSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMTxtSaveClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplierVerificationActivity target = this.target;
        // A second unbind throws. Nulling target first is what makes that check hold on every
        // later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtRemark = null;
        target.mTxtRemaining = null;

        // Removing the listeners stops the views from holding the activity through these anonymous
        // classes.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        txtSaveView.setOnClickListener(null);
        txtSaveView = null;
    }
}

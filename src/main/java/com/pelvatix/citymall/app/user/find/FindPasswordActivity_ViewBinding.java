/*
 * Fills FindPasswordActivity's view fields by looking up ids in the source view, and routes clicks
 * on the confirm and close views to onViewClicked through debouncing click listeners. unbind
 * undoes this: it nulls the fields, detaches the listeners, and throws IllegalStateException if
 * called a second time.
 */
package com.pelvatix.citymall.app.user.find;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.ClearEditText;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;

public class FindPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value marks the bindings as already cleared.
     */
    private FindPasswordActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewTxtConfirm;
    private View viewImgClose;

    @UiThread
    public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing or the view has the wrong type. The
        // quoted text names the field in that failure message.
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", ClearEditText.class);
        target.mEdtYzm = Utils.findRequiredViewAsType(source, R.id.edt_yzm, "field 'mEdtYzm'", EditText.class);
        target.mTxtYzm = Utils.findRequiredViewAsType(source, R.id.txt_yzm, "field 'mTxtYzm'", IdentifyCodeTextView.class);
        target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", ClearEditText.class);
        target.mEdtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_pwd_again, "field 'mEdtPwdAgain'", ClearEditText.class);
        // A single lookup serves both the mTxtConfirm field and its click listener.
        View view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
        target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
        viewTxtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close view has no field; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        viewImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FindPasswordActivity target = this.target;
        // A second unbind throws here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtPhone = null;
        target.mEdtYzm = null;
        target.mTxtYzm = null;
        target.mEdtPwd = null;
        target.mEdtPwdAgain = null;
        target.mTxtConfirm = null;

        // Removing the listeners drops their references to the activity along with the stored
        // views.
        viewTxtConfirm.setOnClickListener(null);
        viewTxtConfirm = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
    }
}

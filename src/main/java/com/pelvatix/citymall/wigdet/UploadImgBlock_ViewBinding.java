/*
 * Binds UploadImgBlock's title and subtitle fields from its inflated view and routes debounced
 * taps on upload_img to its onClick. unbind clears those fields and the listener, and a second
 * call throws.
 */
package com.pelvatix.citymall.wigdet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.hll_mall_app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadImgBlock_ViewBinding implements Unbinder {
    private UploadImgBlock target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View uploadImgView;

    @UiThread
    public UploadImgBlock_ViewBinding(final UploadImgBlock target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, com.hll_mall_app.R.id.sub_title, "field 'mSubTitle'", TextView.class);
        View view;
        // Throws if upload_img is absent, naming onClick in the message.
        view = Utils.findRequiredView(source, com.hll_mall_app.R.id.upload_img, "method 'onClick'");
        uploadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadImgBlock target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSubTitle = null;

        uploadImgView.setOnClickListener(null);
        uploadImgView = null;
    }
}

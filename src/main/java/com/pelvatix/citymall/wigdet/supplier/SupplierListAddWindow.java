/*
 * Shows a wrap-content popup with three actions and forwards the one tapped to a
 * SupplierListAddListener. ButterKnife.bind hooks the three text views of the inflated layout to
 * onViewClicked through SupplierListAddWindow_ViewBinding. The window is focusable and
 * outside-touchable with a transparent background, so a tap outside it closes it.
 */
package com.pelvatix.citymall.wigdet.supplier;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;

public class SupplierListAddWindow extends FadePopupWindow {
    private SupplierListAddListener listener;

    public SupplierListAddWindow(Activity context) {
        super(context);
        View contentView = View.inflate(context, R.layout.window_supplier_list_add, null);
        // Binding must run on contentView before it becomes the content, because the binding looks
        // the three ids up in that view.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(SupplierListAddListener listener) {
        this.listener = listener;
    }

    public interface SupplierListAddListener {
        void onNewSign();
        void onApply();
        void onMyApply();
    }

    @OnClick({R.id.txt_new_sign, R.id.txt_apply, R.id.txt_my_apply})
    public void onViewClicked(View view) {
        // Dismissing before the switch closes the window on every tap, even when no listener is
        // set.
        dismiss();
        switch (view.getId()) {
            case R.id.txt_new_sign:
                if (null != listener) {
                    listener.onNewSign();
                }
                break;
            case R.id.txt_apply:
                if (null != listener) {
                    listener.onApply();
                }
                break;
            case R.id.txt_my_apply:
                if (null != listener) {
                    listener.onMyApply();
                }
                break;
        }
    }
}

/*
 * Shows a wrap-content popup with three warehouse actions and passes the tapped one to a
 * WarehouseManagerAddListener. The generated WarehouseManagerAddWindow_ViewBinding connects the
 * views to onViewClicked when ButterKnife.bind runs on the inflated layout. The popup is focusable
 * and closes on outside touches.
 */
package com.pelvatix.citymall.wigdet.warehousemanager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;

public class WarehouseManagerAddWindow extends FadePopupWindow {
    private WarehouseManagerAddListener listener;

    public WarehouseManagerAddWindow(Activity context) {
        super(context);
        View contentView = View.inflate(context, R.layout.window_warehouse_manager_add, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(WarehouseManagerAddListener listener) {
        this.listener = listener;
    }

    /**
     * The order of these methods does not matter; onViewClicked matches each one to its view id.
     */
    public interface WarehouseManagerAddListener {

        void onNewSign();

        void onMyApply();

        void onApply();

    }

    @OnClick({R.id.txt_new_sign, R.id.txt_apply, R.id.txt_my_apply})
    public void onViewClicked(View view) {
        // The window closes before dispatch, so any action tap dismisses it, whether or not a
        // listener is set.
        dismiss();
        switch (view.getId()) {
            case R.id.txt_new_sign:
                // Each call is skipped when setListener has not been given a listener.
                if (null != listener) listener.onNewSign();
                break;
            case R.id.txt_apply:
                if (null != listener) listener.onApply();
                break;
            case R.id.txt_my_apply:
                if (null != listener) listener.onMyApply();
                break;
        }
    }
}

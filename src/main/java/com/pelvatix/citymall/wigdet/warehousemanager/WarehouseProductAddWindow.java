/*
 * Shows a wrap-content popup with a single export action. ButterKnife binds txt_export to
 * onViewClicked, which dismisses the window and then calls WarehouseProductAddListener.onExport if
 * a listener was set.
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

public class WarehouseProductAddWindow extends FadePopupWindow {
    private WarehouseProductAddListener listener;

    public WarehouseProductAddWindow(Activity context) {
        super(context);
        View contentView = View.inflate(context, R.layout.window_warehouse_manager_product, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(WarehouseProductAddListener listener) {
        this.listener = listener;
    }

    public interface WarehouseProductAddListener {

        void onExport();

    }

    @OnClick({R.id.txt_export})
    public void onViewClicked(View view) {
        // Dismissal happens for every bound tap, before the id is checked.
        dismiss();
        switch (view.getId()) {
            case R.id.txt_export:
                // Without a listener the tap only closes the window.
                if (null != listener) listener.onExport();
                break;
        }
    }
}

/*
 * A small wrap-content popup with a single export entry. ButterKnife routes the export click to
 * onViewClicked, which closes the window and then notifies the export listener. The window is
 * focusable and outside-touchable, so a tap outside it closes it.
 */
package com.pelvatix.citymall.wigdet.pricemanager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;

public class PriceManagerAddWindow extends FadePopupWindow {

    private OnExportListener exportListener;

    public PriceManagerAddWindow(Activity activity) {
        super(activity);
        View view = View.inflate(activity, R.layout.window_price_manager_add, null);
        // Binding works on the inflated view directly, so it can run before setContentView.
        ButterKnife.bind(this, view);
        setContentView(view);
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        // Gives the popup a background with no visible fill, alongside the outside-touch setting
        // above.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnExportListener(OnExportListener exportListener) {
        this.exportListener = exportListener;
    }

    @OnClick({
            R.id.txt_export
    })
    public void onViewClicked(View view) {
        // The window closes first on every click, then the matching action runs.
        dismiss();
        switch (view.getId()) {
            case R.id.txt_export:
                if (exportListener != null) {
                    exportListener.onExport();
                }
                break;
            // Other ids only close the window.
            default:
        }
    }

    public interface OnExportListener {
        void onExport();
    }

}

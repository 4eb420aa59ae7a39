/*
 * Connects CustomScannerActivity to its layout. The constructor looks up the required scanner view
 * and sends clicks on the back and gallery views to onViewClicked through debouncing listeners.
 * unbind reverses this, and calling it twice throws.
 */
package com.pelvatix.citymall.app.main.home.scan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CustomScannerActivity_ViewBinding implements Unbinder {
    private CustomScannerActivity target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View imgBackView;
    private View txtPicView;

    @UiThread
    public CustomScannerActivity_ViewBinding(CustomScannerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the view is missing or of the wrong type, so a layout
        // change surfaces at bind time.
        target.barcodeScannerView = Utils.findRequiredViewAsType(source,
                R.id.zxing_barcode_scanner, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_pic, "method 'onViewClicked'");
        txtPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomScannerActivity target = this.target;
        // A null target means unbind already ran; the second call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barcodeScannerView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        txtPicView.setOnClickListener(null);
        txtPicView = null;
    }
}

/*
 * A BaseDialog showing base_dialog_input in a white rounded window 275dp wide that opens with the
 * soft keyboard up.
 */
package com.pelvatix.citymall.wigdet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.BaseDialog;
import com.pelvatix.citymall.common.DensityUtils;

public class InputDialog extends BaseDialog {
    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.base_dialog_input,null);
    }
    protected InputDialog() {
        super(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(null != window){
            window.setBackgroundDrawableResource(R.drawable.bg_white_radius_5_solid);
            // Clearing both flags lets the window take focus and talk to the input method, which
            // an EditText inside needs to show the keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams v = window.getAttributes();
            // ALWAYS_VISIBLE asks for the keyboard whenever the window gains focus. The width is
            // converted from dp to pixels.
            v.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
            v.width = DensityUtils.dpToPx(275);
        }
    }
}

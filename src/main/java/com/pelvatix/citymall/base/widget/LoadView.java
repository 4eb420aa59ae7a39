/*
 * Loading dialog showing an animated image with an optional message. create builds it with the
 * LoadingDialog style, hides the message view for a null or empty message, and sets cancel
 * behavior and a centered gravity. show and dismiss drop any exception the platform throws, and
 * the frame animation starts from the focus callback once the window is on screen.
 */
package com.pelvatix.citymall.base.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.common.R;

/**
 * 自定义loadingDailog
 */
public class LoadView extends Dialog {

    public LoadView(Context context, int theme) {
        super(context, theme);
    }

    public static LoadView create(Context context,
                                  CharSequence message, boolean cancelable,
                                  OnCancelListener cancelListener) {
        // The style and layout resources come from the lib.core.common R class.
        LoadView dialog = new LoadView(
                context, R.style.LoadingDialog);

        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_loading);

        // A null or empty message hides the text view so only the animation shows.
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.tv_loading_message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.tv_loading_message))
                    .setText(message);
        }

        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        WindowManager.LayoutParams lp = dialog.getWindow()
                .getAttributes();
        // Gravity is written into the window attributes object directly.
        lp.gravity = Gravity.CENTER;
        return dialog;
    }

    @Override
    public void dismiss() {
        // A dialog that is not showing is dismissed without the exception guard.
        if (!isShowing()) {
            super.dismiss();
            return;
        }
        // Exceptions from dismissing a showing dialog are dropped, so callers need no guard.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getWindow() != null) {
            // After the theme is applied the window is set to wrap its content, so the dialog is
            // only as large as its layout.
            this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both focus gain and loss; the iv_loading background must be an AnimationDrawable
        // for the cast.
        ImageView imageView = findViewById(R.id.iv_loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView
                .getBackground();
        animationDrawable.start();
    }

    @Override
    public void show() {
        try {
            // Exceptions from showing are dropped and the dialog simply does not appear.
            super.show();
        } catch (Exception e) {

        }
    }

}

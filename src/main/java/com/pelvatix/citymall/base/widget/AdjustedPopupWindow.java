/*
 * PopupWindow that, on Android 7.0 and later, places itself below an anchor by the anchor's screen
 * coordinates and sizes its height to fill the rest of the display. Below 7.0 it falls back to the
 * platform dropdown call. The content view must be set before showing, because its context
 * supplies the window manager used to read the display height.
 */
package com.pelvatix.citymall.base.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 在 Android 7.0 及以上按锚点在屏幕上的位置计算高度并显示的 PopupWindow
 */
public class AdjustedPopupWindow extends PopupWindow {

    /**
     * Host activity, kept for subclasses that act on its window.
     */
    protected Activity activity;

    public AdjustedPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void showBelowView(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            WindowManager windowManager = (WindowManager) this.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
            // Height is the display height minus the anchor's bottom, e.g. display 1920, anchor
            // top 300 and height 100 give 1520, shown at y 400.
            this.setHeight(windowManager.getDefaultDisplay().getHeight() - location[1] - anchor.getHeight());
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor, 0, 0);
        }
    }

    public void showAsDropDownWithGravity(View anchor, int gravity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The gravity overload of showAsDropDown exists from KitKat; older releases drop the
            // gravity.
            super.showAsDropDown(anchor, 0, 0, gravity);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            WindowManager windowManager = (WindowManager) this.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
            // yOff both lowers the popup and shrinks it, so its bottom still meets the display
            // bottom; xOff only moves it sideways.
            this.setHeight(windowManager.getDefaultDisplay().getHeight() - location[1] - anchor.getHeight() - yOff);
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, location[1] + anchor.getHeight() + yOff);
        } else {
            super.showAsDropDown(anchor, xOff, yOff);
        }
    }
}

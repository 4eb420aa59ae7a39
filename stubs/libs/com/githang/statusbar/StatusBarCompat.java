// Stand-in for githang status-bar-compat (com.githang.statusbar.StatusBarCompat), written from its callers.
package com.githang.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    /**
     * Colours the status bar; on a light colour (grey value above 225) its icons turn dark.
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // Below Lollipop this stub leaves the window untouched. On KitKat the library makes the
        // status bar translucent and draws a view of the requested colour beneath it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int grey = (int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114);
            int flags = decor.getSystemUiVisibility();
            if (grey > 225) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Turns the translucent status bar flag of the window on or off. */
    public static void setTranslucent(Window window, boolean translucent) {
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Whether the activity's content view leaves room for the system bars. */
    public static void setFitsSystemWindows(Window window, boolean fitSystemWindows) {
        ViewGroup contentLayout = window.getDecorView().findViewById(android.R.id.content);
        if (contentLayout != null && contentLayout.getChildCount() > 0) {
            View child = contentLayout.getChildAt(0);
            child.setFitsSystemWindows(fitSystemWindows);
            child.requestApplyInsets();
        }
    }
}

/*
 * Static helpers that let content lay out under the status bar and set the activity window's bar
 * mode. The add* methods push each given view down by the status bar height, read from
 * DensityUtils per view's context, as extra height, extra top margin, or extra top padding plus
 * height. The window methods switch the activity to full screen, color the status bar through
 * StatusBarCompat, or make the bar transparent so content draws behind it. Once the transparent
 * mode leaves content under the bar, the view helpers give it room.
 */
package com.pelvatix.citymall.base.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.githang.statusbar.StatusBarCompat;

import com.pelvatix.citymall.common.DensityUtils;

/**
 * 状态栏工具
 */

public class StatusBarHelper {

    /**
     * 给View添加状态栏高度的Height
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void addStatusBarHeight(View... views) {
        // Every call adds the height again, so applying it twice to the same view shifts it twice.
        for (View view : views) {
            // WRAP_CONTENT and MATCH_PARENT are negative constants, so adding the bar height to them
            // would not give a valid size; such views are left unchanged. Each view must already have
            // layout params.
            if (view.getLayoutParams().height >= 0) {
                view.getLayoutParams().height += DensityUtils.getStatusBarHeight(view.getContext());
            }
        }
    }

    /**
     * 给View添加状态栏高度的TopMargin
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void addStatusBarMargin(View... views) {
        // The cast requires the view's parent to supply MarginLayoutParams; other layout params
        // throw ClassCastException.
        for (View view : views) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin += DensityUtils.getStatusBarHeight(view.getContext());
        }
    }

    /**
     * 给View添加状态栏高度的Height与TopPadding
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void addStatusBarPadding(View... views) {
        for (View view : views) {
            // Only the top padding grows, e.g. a top padding of 8px with a 72px bar becomes 80px;
            // left, right and bottom are passed back unchanged.
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop() + DensityUtils.getStatusBarHeight(view.getContext()),
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );

            // Height grows by the same amount so the content area keeps its size. Wrap-sized views
            // grow from the added padding alone; match-parent views keep the parent's height.
            if (view.getLayoutParams().height >= 0) {
                view.getLayoutParams().height += DensityUtils.getStatusBarHeight(view.getContext());
            }
        }
    }

    /**
     * 设置为全屏模式
     */
    public static void setFullScreen(@NonNull Activity activity) {
        final Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sticky immersive mode keeps both bars hidden and hides them again after the user
            // swipes them in; the LAYOUT_* flags lay content out as if the bars were gone, so it
            // does not jump when they reappear.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            );
        } else {
            // Releases before KitKat lack the immersive flags, so only the status bar is hidden,
            // through the window flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 设置状态栏颜色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
        StatusBarCompat.setStatusBarColor(activity, statusColor);
    }

    /**
     * 设置为透明状态栏模式
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatusBar(@NonNull Activity activity) {
        // Passing false means content does not fit the system window and stays under the bar.
        setTranslucentStatusBarMode(activity, false);
    }

    /**
     * 设置为透明状态栏模式，{@code clean}交给状态栏库处理
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatusBarMode(@NonNull Activity activity, boolean clean) {
        final Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag would draw a system scrim over the bar, so it is cleared before
            // a transparent color is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.setStatusBarColor(0x00000000);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no setStatusBarColor, so the translucent window flag is applied through
            // the library.
            StatusBarCompat.setTranslucent(window, true);
        }
        // Runs on every API level, including below KitKat where the bar itself is left unchanged.
        StatusBarCompat.setFitsSystemWindows(window, clean);
    }
}

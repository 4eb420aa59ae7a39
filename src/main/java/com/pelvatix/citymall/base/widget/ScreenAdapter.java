/*
 * Rescales display density so a design drawn 1080 px wide spans the full screen width. The first
 * call derives a target density from a 1080 x 1920 design on a 5-inch screen, saves the system
 * density and font scaled density, and registers a callback that rereads the scaled density after
 * configuration changes. Each call then writes the same density, densityDpi and scaledDensity into
 * both the application's and the given activity's display metrics, so it must run for each
 * activity.
 */
package com.pelvatix.citymall.base.widget;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenAdapter {

    private static float designWidth = 1080;
    private static float designHeight = 1920;
    private static float designInches = 5;

    private static double diagonalPerInch;
    private static float baseDensity;
    private static float baseScaledDensity;
    /**
     * The initial 3 is replaced on the first call by the value derived from the design size.
     */
    private static float targetDensity = 3;

    /**
     * 屏幕适配。
     * <p>通过修改 DisplayMetrics.density、DisplayMetrics.densityDpi 和 DisplayMetrics.scaledDensity，
     * 按设计稿宽度对 Application 与 Activity 进行适配。
     */
    public static void adaptScreen(Activity activity, final Application application) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // baseDensity is 0 only before the first call, so the setup below runs once per process.
        if (Float.compare(baseDensity, 0) == 0) {
            //获取希望在设备上的实际展示出（包括放大、缩小）的密度
            diagonalPerInch = Math.sqrt(designWidth * designWidth + designHeight * designHeight) / designInches;
            targetDensity = (float) (diagonalPerInch / 160);
            //保存系统的设备密度
            baseDensity = displayMetrics.density;
            int densityDpi = displayMetrics.densityDpi;
            //保存系统的字体缩放密度
            baseScaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (null != newConfig && newConfig.fontScale > 0) {
                        // After a font size change the new scaled density is read back, so the
                        // font ratio in later calls follows the user setting.
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        //根据当前设备的宽度和设置的希望展示的密度，计算需要缩放的比例
        float scale = displayMetrics.widthPixels * (targetDensity / designWidth);
        //对每英寸像素进行放大或者缩小
        int targetDensityDpi = (int) (160 * scale);
        //保持系统字体缩放比例
        float targetScaledDensity = baseScaledDensity / baseDensity * scale;
        //设置Application的参数
        displayMetrics.density = scale;
        displayMetrics.densityDpi = targetDensityDpi;
        displayMetrics.scaledDensity = targetScaledDensity;

        //设置Activity的参数
        DisplayMetrics appDisplayMetrics = activity.getResources().getDisplayMetrics();
        appDisplayMetrics.density = scale;
        appDisplayMetrics.densityDpi = targetDensityDpi;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
    }
}

package com.pelvatix.citymall.common;

import android.app.Activity;

public class PhotoUtils {

    /** Opens the picture picker; the result comes back with request code 258. */
    public static void selectPhoto(Activity activity) {
        DensityUtils.selectImage(activity);
    }
}

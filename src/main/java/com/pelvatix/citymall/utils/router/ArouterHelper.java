package com.pelvatix.citymall.utils.router;

import android.os.Parcelable;

/**
 * Opens a page with a value it reads as its "parcelable" extra ({@link RouterUtils#navigateWithParcelable}).
 */
public class ArouterHelper {

    public static void navigate(String path, Parcelable value) {
        RouterUtils.navigateWithParcelable(path, value);
    }
}

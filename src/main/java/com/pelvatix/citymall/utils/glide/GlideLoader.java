package com.pelvatix.citymall.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide for plain image loads.
 */
public final class GlideLoader {

    private GlideLoader() {
    }

    public static Glide getInstance(Context context) {
        return Glide.get(context);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}

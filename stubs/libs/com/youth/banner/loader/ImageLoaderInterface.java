// Stand-in for banner 1.4 (com.youth.banner.loader.ImageLoaderInterface), written from its callers.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes the view of one banner page and loads an image path into it. */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}

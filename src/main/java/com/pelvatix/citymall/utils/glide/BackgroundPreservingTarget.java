package com.pelvatix.citymall.utils.glide;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class BackgroundPreservingTarget extends com.bumptech.glide.request.target.DrawableImageViewTarget {
    /**
     * Captured at construction; onLoadCleared restores it, overwriting any background set later.
     */
    private final Drawable originalBackground;

    public BackgroundPreservingTarget(ImageView view) {
        super(view);
        this.originalBackground = view.getBackground();
    }

    @Override
    public void setResource(Drawable resource) {
        if (resource instanceof NinePatchDrawable) {
            // Nine-patch images become the background instead of going through super.setResource.
            ViewCompat.setBackground(this.view, resource);
        } else {
            super.setResource(resource);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Restoring before super.onLoadCleared clears a nine-patch left by an earlier load.
        if (this.originalBackground != this.view.getBackground()) {
            ViewCompat.setBackground(this.view, this.originalBackground);
        }
        super.onLoadCleared(placeholder);
    }
}

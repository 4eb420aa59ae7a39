package com.pelvatix.citymall.utils.glide;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class BackgroundPreservingTarget extends com.bumptech.glide.r.l.e {
    /**
     * Captured at construction; o restores it, overwriting any background set later.
     */
    private final Drawable originalBackground;

    public BackgroundPreservingTarget(ImageView view) {
        super(view);
        this.originalBackground = view.getBackground();
    }

    @Override
    public void n(Drawable resource) {
        if (resource instanceof NinePatchDrawable) {
            // Nine-patch images become the background instead of going through super.n.
            ViewCompat.setBackground(this.b, resource);
        } else {
            super.n(resource);
        }
    }

    @Override
    protected void o(@Nullable Drawable placeholder) {
        // Restoring before super.o clears a nine-patch left by an earlier load.
        if (this.originalBackground != this.b.getBackground()) {
            ViewCompat.setBackground(this.b, this.originalBackground);
        }
        super.o(placeholder);
    }
}

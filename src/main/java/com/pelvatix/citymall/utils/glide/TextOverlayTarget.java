/*
 * Shows each outcome of a load (failure, clear and success) on a GlideImageView as a
 * TextOverlayDrawable carrying the same text. Each callback turns its drawable into a bitmap with
 * DensityUtils.drawableToBitmap and sets a new overlay drawable on the view.
 */
package com.pelvatix.citymall.utils.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.Objects;

public class TextOverlayTarget extends com.bumptech.glide.request.target.CustomViewTarget<GlideImageView, Drawable> {
    private String text;

    TextOverlayTarget(@NonNull GlideImageView view, String text) {
        super(view);
        this.text = text;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable placeholder) {
        // A null conversion result fails here with NullPointerException rather than later in draw.
        // The loaded-resource path in onResourceReady has no such check.
        this.view.setImageDrawable(new TextOverlayDrawable(Objects.requireNonNull(DensityUtils.drawableToBitmap(placeholder)), text));
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable errorDrawable) {
        this.view.setImageDrawable(new TextOverlayDrawable(Objects.requireNonNull(DensityUtils.drawableToBitmap(errorDrawable)), text));
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // A new drawable for each result means its overlay bitmap and bubble are rebuilt on its
        // first draw.
        this.view.setImageDrawable(new TextOverlayDrawable(DensityUtils.drawableToBitmap(resource), text));

    }
}

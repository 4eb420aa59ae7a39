package com.pelvatix.citymall.utils.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.r.m.b;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.Objects;

/**
 * Wraps every placeholder, error and loaded image in a new TextOverlayDrawable carrying the same
 * text.
 */
public class TextOverlayTarget extends com.bumptech.glide.r.l.d<GlideImageView, Drawable> {
    private String text;

    TextOverlayTarget(@NonNull GlideImageView view, String text) {
        super(view);
        this.text = text;
    }

    @Override
    public void e(@Nullable Drawable placeholder) {
        // A null conversion result fails here with NullPointerException rather than later in draw.
        // The loaded-resource path in b has no such check.
        this.b.setImageDrawable(new TextOverlayDrawable(Objects.requireNonNull(DensityUtils.drawableToBitmap(placeholder)), text));
    }

    @Override
    protected void l(@Nullable Drawable errorDrawable) {
        this.b.setImageDrawable(new TextOverlayDrawable(Objects.requireNonNull(DensityUtils.drawableToBitmap(errorDrawable)), text));
    }

    @Override
    public void b(@NonNull Drawable resource, @Nullable b<? super Drawable> transition) {
        this.b.setImageDrawable(new TextOverlayDrawable(DensityUtils.drawableToBitmap(resource), text));

    }
}

package com.pelvatix.citymall.utils.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.n_2;
import com.bumptech.glide.r.a;

/**
 * Every override only narrows the return type to this class so chained calls keep it. Each cast
 * holds only while the superclass method returns an instance of this class, and new overrides must
 * follow the same pattern.
 */
public final class GlideRequestOptions extends com.bumptech.glide.r.h implements Cloneable {
    @Override
    @NonNull
    public GlideRequestOptions Q() {
        // The superclass result is discarded and this instance returned, so no cast is needed;
        // like c, it has no CheckResult, so callers may ignore the result.
        super.Q();
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions W(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.W(overrideWidth, overrideHeight);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions X(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.X(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions Y(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.Y(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions Z(@NonNull com.bumptech.glide.h priority) {
        return (GlideRequestOptions) super.Z(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions e0(@NonNull com.bumptech.glide.load.i_2<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.e0(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions f0(@NonNull com.bumptech.glide.load.g signature) {
        return (GlideRequestOptions) super.f0(signature);
    }

    /**
     * The FloatRange limits sizeMultiplier to 0 through 1. Lint flags constants outside it, but
     * nothing here rejects other values at run time.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions g0(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        return (GlideRequestOptions) super.g0(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions h0(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.h0(skipMemoryCache);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions i0(@NonNull n_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.i0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions m0(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.m0(isTransformationRequired);
    }

    /**
     * Any options type is accepted, but the result is always cast back to this class.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull a<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    /**
     * clone keeps the cast too, so copies stay GlideRequestOptions and remain chainable.
     */
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions h(@NonNull Class<?> decodeClass) {
        return (GlideRequestOptions) super.h(decodeClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions i(@NonNull com.bumptech.glide.load.o.j_2 strategy) {
        return (GlideRequestOptions) super.i(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions j(@NonNull com.bumptech.glide.load.q.d.m_2 downsampleStrategy) {
        return (GlideRequestOptions) super.j(downsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions k(@Nullable Drawable errorDrawable) {
        return (GlideRequestOptions) super.k(errorDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    /**
     * IntRange only lets lint flag negative constant frame times; runtime values pass through
     * unchecked.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions m(@IntRange(
            from = 0L
    ) long frameTimeMicros) {
        return (GlideRequestOptions) super.m(frameTimeMicros);
    }
}

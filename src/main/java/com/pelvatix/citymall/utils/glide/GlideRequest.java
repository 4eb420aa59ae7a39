package com.pelvatix.citymall.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.n_2;
import com.bumptech.glide.r.a;

/**
 * Typed request that re-exposes the superclass builder methods with a GlideRequest return type, so
 * they chain with the named helpers below. Every cast needs the superclass to return an instance
 * of this class.
 */
public class GlideRequest<TranscodeType> extends com.bumptech.glide.k_2<TranscodeType> implements Cloneable {
    /**
     * Package-private: instances come from GlideRequests.d, which passes its own fields through.
     */
    GlideRequest(@NonNull com.bumptech.glide.c glide, @NonNull com.bumptech.glide.l_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> n0(@Nullable com.bumptech.glide.r.g<TranscodeType> requestListener) {
        return (GlideRequest) super.n0(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@NonNull a<?> options) {
        return (GlideRequest) super.a(options);
    }

    /**
     * Not an override: a readable alias for super.d(), cast so the chain stays typed.
     * dontTransform, optionalCenterCrop and optionalFitCenter do the same for e, f and l.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest) super.d();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest) super.e();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest) super.f();
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> h(@NonNull Class<?> decodeClass) {
        return (GlideRequest) super.h(decodeClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> i(@NonNull com.bumptech.glide.load.o.j_2 strategy) {
        return (GlideRequest) super.i(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> j(@NonNull com.bumptech.glide.load.q.d.m_2 downsampleStrategy) {
        return (GlideRequest) super.j(downsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> k(@Nullable Drawable errorDrawable) {
        return (GlideRequest) super.k(errorDrawable);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest) super.l();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> A0(@Nullable com.bumptech.glide.r.g<TranscodeType> requestListener) {
        return (GlideRequest) super.A0(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> B0(@Nullable Drawable drawable) {
        return (GlideRequest) super.B0(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> C0(@Nullable Uri uri) {
        return (GlideRequest) super.C0(uri);
    }

    /**
     * As the annotations allow, the Integer may hold either a drawable or a raw resource id, or be
     * null.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> D0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest) super.D0(resourceId);
    }

    /**
     * Accepts any model object, including null. C0, D0 and F0 take the Uri, resource id and String
     * forms.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> E0(@Nullable Object model) {
        return (GlideRequest) super.E0(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> F0(@Nullable String string) {
        return (GlideRequest) super.F0(string);
    }

    /**
     * As in GlideRequestOptions, this instance is returned directly, without casting the
     * superclass result and without CheckResult.
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> Q() {
        super.Q();
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> R() {
        return (GlideRequest) super.R();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> S() {
        return (GlideRequest) super.S();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> T() {
        return (GlideRequest) super.T();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> W(int overrideWidth, int overrideHeight) {
        return (GlideRequest) super.W(overrideWidth, overrideHeight);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> X(@DrawableRes int resourceId) {
        return (GlideRequest) super.X(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Y(@Nullable Drawable drawable) {
        return (GlideRequest) super.Y(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> Z(@NonNull com.bumptech.glide.h priority) {
        return (GlideRequest) super.Z(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> e0(@NonNull com.bumptech.glide.load.i_2<Y> option, @NonNull Y value) {
        return (GlideRequest) super.e0(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> f0(@NonNull com.bumptech.glide.load.g signature) {
        return (GlideRequest) super.f0(signature);
    }

    /**
     * The 0 to 1 range is checked by lint on constants only.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> g0(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        return (GlideRequest) super.g0(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> h0(boolean skipMemoryCache) {
        return (GlideRequest) super.h0(skipMemoryCache);
    }

    /**
     * Takes a Bitmap transformation whatever TranscodeType is.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> i0(@NonNull n_2<Bitmap> transformation) {
        return (GlideRequest) super.i0(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> m0(boolean isTransformationRequired) {
        return (GlideRequest) super.m0(isTransformationRequired);
    }
}

package com.pelvatix.citymall.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.q;

import java.io.File;

/**
 * Request manager whose load methods return GlideRequest, so chains get the typed builder.
 */
public class GlideRequests extends com.bumptech.glide.l_2 {
    public GlideRequests(@NonNull com.bumptech.glide.c glide, @NonNull com.bumptech.glide.manager.l_2 lifecycle, @NonNull q requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected void A(@NonNull com.bumptech.glide.r.h requestOptions) {
        // Options of another class are wrapped in a fresh GlideRequestOptions through a, so the
        // superclass only ever receives this class. An instance already of that type passes
        // through as is.
        super.A(requestOptions instanceof GlideRequestOptions ? (GlideRequestOptions)requestOptions : (GlideRequestOptions)(new GlideRequestOptions()).a(requestOptions));
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> d(@NonNull Class<ResourceType> resourceClass) {
        // Every cast in the load methods below assumes the superclass builds its requests through
        // this factory; otherwise they throw ClassCastException.
        return new GlideRequest<>(this.a, this, resourceClass, this.b);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> f() {
        return (GlideRequest) super.f();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> k() {
        return (GlideRequest) super.k();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> l() {
        return (GlideRequest) super.l();
    }

    /**
     * downloadOnly, loadDrawable and loadResource are named aliases for n, s and u, not overrides.
     */
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly(@Nullable Object model) {
        return (GlideRequest) super.n(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> o() {
        return (GlideRequest) super.o();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest) super.s(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> t(@Nullable Uri uri) {
        return (GlideRequest) super.t(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResource(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest) super.u(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> v(@Nullable String string) {
        return (GlideRequest) super.v(string);
    }
}

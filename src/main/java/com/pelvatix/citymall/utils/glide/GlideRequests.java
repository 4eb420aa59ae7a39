/*
 * Request manager that hands out GlideRequest builders and keeps its stored options as
 * GlideRequestOptions. as builds each builder directly from this manager's glide and context,
 * passing the manager itself along. asBitmap, asDrawable, asGif, downloadOnly and the load methods
 * call the superclass and cast the result, so they depend on the superclass building those
 * requests through the overridden as.
 */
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
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

public class GlideRequests extends com.bumptech.glide.RequestManager {
    /**
     * The glide and context fields that as reads are set by this superclass constructor.
     */
    public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options of another class are wrapped in a fresh GlideRequestOptions through apply, so the
        // superclass only ever receives this class. An instance already of that type passes
        // through as is.
        super.setRequestOptions(requestOptions instanceof GlideRequestOptions ? (GlideRequestOptions)requestOptions : (GlideRequestOptions)(new GlideRequestOptions()).apply(requestOptions));
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Passing this as the request manager ties each builder to this manager and the lifecycle
        // it was constructed with.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // The cast assumes the superclass made this Bitmap builder through the overridden as
        // above; the same holds for asDrawable and asGif.
        return (GlideRequest) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    /**
     * downloadOnly(Object), loadDrawable and loadResource are named aliases for download, load(Drawable)
     * and load(Integer), not overrides.
     */
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly(@Nullable Object model) {
        return (GlideRequest) super.download(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    /**
     * load(Uri) and load(String) yield GlideRequest<Drawable>, so results arrive as Drawable
     * unless an as method was used instead.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResource(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }
}

/*
 * Shows an image through three matrices. baseMatrix fits the drawable to the view, zoomMatrix
 * holds the user's zoom and pan in view coordinates, and drawMatrix, their product, is what gets
 * drawn. The gesture callbacks change zoomMatrix and call applyMatrix, which rebuilds drawMatrix
 * and pushes the image back against the view's edges. A new drawable or view size recomputes
 * baseMatrix through updateBaseMatrix. Only a Context constructor exists, so the view is created
 * in code.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Full-screen image that zooms with two fingers (1x to 4x), pans while zoomed and toggles 1x/2x on
 * a double tap. A single tap is a click. The image is loaded from a URL and can be saved to the
 * photo album.
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    /**
     * Fitting transform, recomputed when the drawable, the size or centerInside changes.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Applied after baseMatrix, so its scale is relative to the fitted image: 2 means twice the
     * fitted size, whatever the bitmap's pixel size.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean centerInside;
    private String url;

    public PinchImageView(Context context) {
        super(context);
        // MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // The factor is clamped so the resulting scale stays within 1..4. At scale 3 a
                // detector factor of 1.5 is cut to 4/3, giving 4; at scale 1 a factor of 0.8 is
                // raised to 1, so the image can't shrink below the fit.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector receive the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning works only while zoomed. The distances are previous minus current
                // position, hence the negation.
                if (getScale() > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The zoom is read through its x scale, so any zoom above 1 resets to the fit; at
                // 1x the image doubles around the tap, and applyMatrix then closes any gap at the
                // edges.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /**
     * True fits the whole image in the view without enlarging it; false fills the view's width.
     */
    public void setCenterInside(boolean centerInside) {
        this.centerInside = centerInside;
        updateBaseMatrix();
    }

    public void setImageURL(String url) {
        this.url = url;
        // Glide sets the drawable through setImageDrawable, which resets the zoom and refits the
        // new image.
        Glide.with(getContext()).load(url).into(this);
    }

    /**
     * Downloads the image and adds it to the photo album. The listener first gets
     * onResourceReady with a null file and target (the save has started), then the outcome, on the
     * main thread.
     */
    public void saveImage(RequestListener<File> listener) {
        // The listener must not be null. This first call carries the URL as its model and a null
        // file, target and data source.
        listener.onResourceReady(null, url, null, null, false);
        Glide.with(getContext()).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Results are posted through the view, so the caller's listener runs on the main
                // thread.
                post(() -> listener.onLoadFailed(e, model, target, isFirstResource));
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // insertImage copies the downloaded file into the media store, titled with the
                    // file name; a file it can't open is reported as a failure with a null
                    // exception.
                    MediaStore.Images.Media.insertImage(getContext().getContentResolver(), resource.getAbsolutePath(), resource.getName(), null);
                    post(() -> listener.onResourceReady(resource, model, target, dataSource, isFirstResource));
                } catch (FileNotFoundException e) {
                    post(() -> listener.onLoadFailed(null, model, target, isFirstResource));
                }
                // Returning false leaves the request's normal handling to Glide.
                return false;
            }
        }).submit();
    }

    /**
     * All scaling here is uniform, so the x scale gives the zoom.
     */
    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor may set a drawable before the matrices exist.
        if (zoomMatrix == null) return;
        // A new image always starts unzoomed.
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        // Skipped until the view has a size and the drawable has an intrinsic size; the next size
        // change or drawable change runs it again.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // View 1080x1920 with a 540x600 image: fill width gives scale 2 (1080x1200); centerInside
        // gives min(1, min(2, 3.2)) = 1, so the image is never enlarged.
        float scale = centerInside ? Math.min(1f, Math.min(getWidth() / dw, getHeight() / dh)) : getWidth() / dw;
        baseMatrix.reset();
        baseMatrix.postScale(scale, scale);
        // For the fill-width case above: x = 0 and y = (1920 - 1200) / 2 = 360. An image taller
        // than the view gets y = 0 instead of a negative offset, so it starts top-aligned.
        baseMatrix.postTranslate((getWidth() - dw * scale) / 2, Math.max(0, (getHeight() - dh * scale) / 2));
        applyMatrix();
    }

    /**
     * Keeps the zoomed image from leaving a gap at an edge it could cover.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // On each axis an image no larger than the view is centered; a larger one is moved
            // only to close a gap. Example: view width 1080, mapped left 100 and right 2260, so dx
            // = -100.
            if (rect.width() <= getWidth()) dx = (getWidth() - rect.width()) / 2 - rect.left;
            else if (rect.left > 0) dx = -rect.left;
            else if (rect.right < getWidth()) dx = getWidth() - rect.right;
            if (rect.height() <= getHeight()) dy = (getHeight() - rect.height()) / 2 - rect.top;
            else if (rect.top > 0) dy = -rect.top;
            else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
            // The correction also goes into zoomMatrix, so the next gesture starts from the
            // corrected position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Every touch is consumed and fed to both detectors; the view's click comes only from a
        // confirmed single tap.
        return true;
    }
}

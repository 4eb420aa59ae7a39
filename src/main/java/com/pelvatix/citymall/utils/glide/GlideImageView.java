package com.pelvatix.citymall.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.ImageViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An ImageView that loads its image from a url through Glide: optionally rounded, with a
 * placeholder, with a text over it (a discount name, a group state, sold out), and opening the
 * full-screen preview of its urls when tapped. Options set before setImageURL apply to that load.
 */
public class GlideImageView extends AppCompatImageView {

    private static final String SOLD_OUT_TEXT = "商品售罄";

    private int radius;
    private boolean fitCenter;
    private boolean centerInside;
    private boolean centerCrop;
    private boolean showPlaceholder;
    private Drawable placeholder;
    /**
     * The url shown; the preview opens at it.
     */
    private String url;
    /**
     * The urls the preview pages through.
     */
    private ArrayList<String> urls;

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageURL(String url) {
        this.url = url;
        request(url, false).into(this);
    }

    public void setImageURL(int resId) {
        request(resId, false).into(this);
    }

    /**
     * A non-empty state (a group that is stopped or closed) is written over the image.
     */
    public void setImageURLWithState(String url, String state) {
        setImageURLWithText(url, state);
    }

    public void loadImage(String url, String state) {
        setImageURLWithState(url, state);
    }

    /**
     * The discount name, when there is one, is written over the image.
     */
    public void setDiscountImageUrl(String url, String discountName) {
        setImageURLWithText(url, discountName);
    }

    public void setDiscountImage(String url, String discountName) {
        setDiscountImageUrl(url, discountName);
    }

    public void setImageWithLabel(String url, String label) {
        setImageURLWithText(url, label);
    }

    public void setSellOutImageUrl(String url) {
        setImageURLWithText(url, SOLD_OUT_TEXT);
    }

    private void setImageURLWithText(String url, String text) {
        if (TextUtils.isEmpty(text)) {
            setImageURL(url);
            return;
        }
        this.url = url;
        // TextOverlayTarget draws the placeholder when the load fails or is cleared, so one is set.
        request(url, true).into(new TextOverlayTarget(this, text));
    }

    public void setUrls(String[] urls) {
        setUrls(Arrays.asList(urls));
    }

    /**
     * A tap then previews these urls full screen.
     */
    public void setUrls(List<String> urls) {
        this.urls = new ArrayList<>(urls);
        setPreviewEnabled(true);
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        setOnClickListener(previewEnabled ? v -> openPreview() : null);
    }

    public void setClickPreview(boolean clickPreview) {
        setPreviewEnabled(clickPreview);
    }

    public void setEnablePreview(boolean enablePreview) {
        setPreviewEnabled(enablePreview);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setFitCenter(boolean fitCenter) {
        this.fitCenter = fitCenter;
    }

    public void setCenterInside(boolean centerInside) {
        this.centerInside = centerInside;
    }

    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        this.showPlaceholder = true;
    }

    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }

    private RequestBuilder<Drawable> request(Object model, boolean withPlaceholder) {
        RequestBuilder<Drawable> builder = Glide.with(getContext()).load(model);
        if (fitCenter) {
            builder = builder.fitCenter();
        } else if (centerInside) {
            builder = builder.centerInside();
        } else if (centerCrop) {
            builder = builder.centerCrop();
        }
        if (radius > 0) {
            builder = builder.transform(new RoundedCorners(radius));
        }
        if (showPlaceholder || withPlaceholder) {
            Drawable drawable = placeholder != null ? placeholder
                    : ContextCompat.getDrawable(getContext(), R.drawable.ic_main_category_placeholder_2);
            builder = builder.placeholder(drawable).error(drawable);
        }
        return builder;
    }

    private void openPreview() {
        Intent intent = new Intent(getContext(), ImageViewActivity.class);
        intent.putExtra("url", url);
        if (urls != null) {
            intent.putStringArrayListExtra("urls", urls);
        }
        getContext().startActivity(intent);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_alpha, R.anim.slide_out_alpha);
        }
    }

    /**
     * Makes GlideImageViews that share the same scaling and preview urls.
     */
    public static class Builder {
        private final Context context;
        private boolean centerCrop;
        private boolean fitCenter;
        private List<String> urls;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder with(Context context) {
            return new Builder(context);
        }

        public Builder setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        public Builder setFitCenter(boolean fitCenter) {
            this.fitCenter = fitCenter;
            return this;
        }

        public Builder setUrls(List<String> urls) {
            this.urls = urls;
            return this;
        }

        public GlideImageView build() {
            GlideImageView view = new GlideImageView(context);
            view.centerCrop = centerCrop;
            view.fitCenter = fitCenter;
            if (urls != null) {
                view.setUrls(urls);
            }
            return view;
        }
    }
}

/*
 * One image slot that shows either a loaded image with a delete button or, when empty, an optional
 * upload block. setImgUrl is the one place that switches between these states, and it reports each
 * new URL to a UrlChangeListener. By default the delete button passes "" to it.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hll_mall_app.R;
import com.pelvatix.citymall.listener.UrlChangeListener;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.List;

public class ImgShowDelBlock extends RelativeLayout {
    private GlideImageView image;
    private ImageView delete;
    private UploadImgBlock upload;

    private String imgUrl;
    private boolean isUpload;
    private UrlChangeListener urlChangeListener;


    public ImgShowDelBlock(Context context) {
        this(context, null);
    }

    public ImgShowDelBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgShowDelBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Layout params are set before the URL. isUpload is still false at this point, so an empty URL
     * hides the upload block.
     */
    public ImgShowDelBlock(Context context, String imageUrl, LayoutParams layoutParams) {
        this(context);
        setLayoutParams(layoutParams);
        setImgUrl(imageUrl);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.view_img_show_del, this);
        image = findViewById(R.id.isd_image);
        delete = findViewById(R.id.isd_del);
        upload = findViewById(R.id.isd_upload);
        // A later setDeleteListener replaces this listener, after which delete no longer clears
        // the URL.
        delete.setOnClickListener(this::onDeleteClick);
    }

    private void onDeleteClick(View v) {
        setImgUrl("");
    }

    public void hideDelete() {
        if (delete != null)
            delete.setVisibility(GONE);
    }

    public void setDeleteVisible(boolean deleteVisible) {
        if (delete != null)
            delete.setVisibility(deleteVisible ? VISIBLE : GONE);
    }

    public String getImageUrl() {
        return imgUrl;
    }

    public UploadImgBlock getUploadImgBlock() {
        return upload;
    }

    public void setDeleteListener(OnClickListener listener) {
        delete.setOnClickListener(listener);
    }

    /**
     * Stores and reports the URL before touching any view. The listener is called even when the
     * URL is unchanged, including "" from delete.
     */
    public void setImgUrl(String imageUrl) {
        this.imgUrl = imageUrl;
        if (urlChangeListener != null) {
            urlChangeListener.onUrlChanged(imageUrl);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            image.setVisibility(GONE);
            delete.setVisibility(GONE);
            // isUpload is read only here, so setUpload takes effect at the next setImgUrl call.
            upload.setVisibility(isUpload ? VISIBLE : GONE);
        } else {
            image.setVisibility(VISIBLE);
            delete.setVisibility(VISIBLE);
            upload.setVisibility(GONE);
            image.setPreviewEnabled(true);
            image.setImageURL(imageUrl);
        }
    }

    public void setUpload(boolean b) {
        this.isUpload = b;
    }

    public void setUrlChangeListener(UrlChangeListener urlChangeListener) {
        this.urlChangeListener = urlChangeListener;
    }

    public void setUrls(List<String> urls) {
        // Passes the list to the image view without changing imgUrl or any visibility.
        image.setUrls(urls);
    }
}

/*
 * Shows a bottom popup with share targets and a close button, and shares the product in a
 * ShareParams to QQ, Qzone, WeChat Moments or a WeChat chat. Each click goes through onClick to
 * shareToQQ or shareToWeChat. Both build the same link: the given web URL, or else a share-domain
 * link that carries the page name and data as Base64 JSON, optionally tagged with a source
 * parameter. QQ sharing uses a Tencent instance created once and a cached listener, so the host
 * must forward results to onActivityResult. WeChat sharing waits for the product image to load
 * before sending.
 */
package com.pelvatix.citymall.app.main.category.productDetail.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hll_mall_app.R;
import com.pelvatix.citymall.MyApplication;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.widget.FadePopupWindow;
import com.pelvatix.citymall.bean.productDetail.ShareParams;
import com.pelvatix.citymall.bean.productDetail.UrlObject;
import com.pelvatix.citymall.common.JsonUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class SharePopupWindow extends FadePopupWindow implements View.OnClickListener {
    private BaseLoadActivity mActivity;
    private ShareParams mShareParams;

    /**
     * Created once by initTencent from the QQ app id string; shareToQQ treats a null instance like
     * QQ not being installed.
     */
    private Tencent mTencent;
    /**
     * Built lazily by getQQListener and reused for both the share call and onActivityResult, so
     * both report to the same callback.
     */
    private com.tencent.tauth.IUiListener mQQListener;

    public SharePopupWindow(BaseLoadActivity activity, ShareParams shareParams) {
        super(activity);
        mActivity = activity;
        mShareParams = shareParams;
        View view = View.inflate(activity, R.layout.window_share_qq_wx, null);
        view.setOnClickListener(this);
        view.findViewById(R.id.txt_qq).setOnClickListener(this);
        view.findViewById(R.id.txt_qq_space).setOnClickListener(this);
        view.findViewById(R.id.txt_wx_space).setOnClickListener(this);
        view.findViewById(R.id.txt_wx).setOnClickListener(this);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        // A nearly transparent black background; older Android releases need a non-null background
        // for outside touches to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x0B000000));

        initTencent();
    }

    /**
     * Scales each axis on its own so the result is always 80 by 80 pixels, with filtering on: a
     * 400x200 image gets scaleX 0.2 and scaleY 0.4.
     */
    private Bitmap createThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float thumbSize = 80;
        float scaleX = thumbSize / width;
        float scaleY = thumbSize / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private void initTencent() {
        if (mTencent == null)
            mTencent = Tencent.createInstance(mActivity.getString(R.string.QQ_APP_ID), mActivity);
    }

    /**
     * Flag 0 sends cflag 2 and flag 1 sends cflag 1. Any other flag builds the bundle and then
     * returns without sharing.
     */
    private void shareToQQ(int flag) {
        if (mTencent == null || !mTencent.isQQInstalled(mActivity)) {
            mActivity.showToast("尚未安装QQ，无法分享");
            return;
        }
        UrlObject object = new UrlObject();
        object.setPageName(mShareParams.getPageName());
        object.setData(mShareParams.getUrlData());
        Bundle bundle = new Bundle();
        // With no web URL, the page name and data are turned into JSON, Base64-encoded without
        // line breaks, URI-encoded into shareData, and followed by an empty odmId.
        String url = TextUtils.isEmpty(mShareParams.getWebUrl()) ? mActivity.getString(R.string.share_domain) + "/client/share?shareData=" + Uri.encode(Base64.encodeToString(JsonUtils.toJson(object).getBytes(), Base64.NO_WRAP)) + "&odmId=" : mShareParams.getWebUrl();
        try {
            // Adds source=qq. If parsing fails, the error is only logged and the unmodified URL is
            // shared.
            if (mShareParams.isAppendPostfix()) {
                Uri uri = Uri.parse(url);
                url = uri.buildUpon().appendQueryParameter("source", "qq").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("targetUrl", url);
        bundle.putString("title", mShareParams.getTitle());
        bundle.putString("imageUrl", "http://res.example/" + mShareParams.getImgUrl());
        bundle.putString("summary", mActivity.getString(R.string.host_name) + mShareParams.getDescription());
        if (flag == 0) {
            bundle.putInt("cflag", 2);
        } else if (flag != 1) {
            return;
        } else {
            bundle.putInt("cflag", 1);
        }

        mTencent.shareToQQ(mActivity, bundle, getQQListener());
    }

    /**
     * The scene value picks the WeChat target passed by onClick. The IWXAPI is shared app-wide
     * through MyApplication.
     */
    private void shareToWeChat(final int scene) {
        final IWXAPI api = MyApplication.getInstance().getWxApi();
        if (!api.isWXAppInstalled()) {
            mActivity.showToast("尚未安装微信，无法分享");
            return;
        }
        // The message is built only in the Glide callback, so the share happens after the image
        // arrives, and nothing is sent if loading fails.
        com.bumptech.glide.Glide.with(mActivity)
                .asBitmap()
                .load("http://res.example/" + mShareParams.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        WXWebpageObject wxWebpageObject = new WXWebpageObject();

                        UrlObject object = new UrlObject();
                        object.setPageName(mShareParams.getPageName());
                        object.setData(mShareParams.getUrlData());
                        // Same URL rule as shareToQQ, but the appended source is wechat.
                        String url = TextUtils.isEmpty(mShareParams.getWebUrl()) ? mActivity.getString(R.string.share_domain) + "/client/share?shareData=" + Uri.encode(Base64.encodeToString(JsonUtils.toJson(object).getBytes(), Base64.NO_WRAP)) + "&odmId=" : mShareParams.getWebUrl();

                        try {
                            if (mShareParams.isAppendPostfix()) {
                                Uri uri = Uri.parse(url);
                                url = uri.buildUpon().appendQueryParameter("source", "wechat").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        wxWebpageObject.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
                        msg.title = mShareParams.getTitle();
                        msg.description = mActivity.getString(R.string.host_name) + mShareParams.getDescription();
                        Bitmap thumb = createThumbnail(resource);
                        msg.setThumbImage(thumb);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage";
                        req.message = msg;
                        req.scene = scene;
                        api.sendReq(req);
                    }
                });
    }

    /**
     * Returns the same listener on every call after the first. Only onError is overridden; it
     * toasts the error detail.
     */
    public com.tencent.tauth.IUiListener getQQListener() {
        if (mQQListener == null)
            mQQListener = new com.tencent.tauth.DefaultUiListener() {
                @Override
                public void onError(UiError error) {
                    mActivity.showToast(error.errorDetail);
                }
            };
        return mQQListener;
    }

    /**
     * The host activity must call this from its own onActivityResult, or the Tencent SDK cannot
     * deliver the QQ share result to the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, getQQListener());
    }

    @Override
    public void onClick(View v) {
        // txt_qq passes flag 0 and txt_qq_space passes flag 1. The two WeChat items pass the
        // timeline or session scene.
        switch (v.getId()) {
            case R.id.txt_qq:
                shareToQQ(0);
                break;
            case R.id.txt_qq_space:
                shareToQQ(1);
                break;
            case R.id.txt_wx_space:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.txt_wx:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}

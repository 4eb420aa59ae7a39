/*
 * A dialog that loads a QR image from a URL with Glide and can save the shown image to the photo
 * album through MediaStore. show(url) starts the load and then shows the dialog, so the image may
 * appear after the dialog does. save() works only once the loaded bitmap is in the ImageView.
 */
package com.pelvatix.citymall.widgets;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.BaseDialog;

/**
 * 关注微信公众号弹窗: 显示公众号二维码, 可保存到相册以便在微信中扫码关注.
 */
public class WXFollowDialog extends BaseDialog {

    @BindView(R.id.dwf_qr)
    ImageView mImageView;
    @BindView(R.id.dwf_close)
    ImageView mClose;
    @BindView(R.id.dwf_save)
    TextView mSave;

    public WXFollowDialog(@NonNull Activity activity) {
        super(activity, R.style.BaseDialog);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_wx_follow, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Shows the dialog with the QR code image found at url.
     */
    public void show(String url) {
        Glide.with(activity).load(url).into(mImageView);
        show();
    }

    /**
     * Saves the QR code shown to the photo album. Nothing is saved before the image has loaded.
     */
    @OnClick(R.id.dwf_save)
    void save(View view) {
        Drawable drawable = mImageView.getDrawable();
        // Until Glide has set the image, the view holds no BitmapDrawable, so the user is told to
        // wait instead.
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(activity, "二维码还未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "wx_follow_qr", null);
        Toast.makeText(activity, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        // insertImage returns null when saving fails. The dialog then stays open so saving can be
        // tried again.
        if (uri != null) {
            dismiss();
        }
    }
}

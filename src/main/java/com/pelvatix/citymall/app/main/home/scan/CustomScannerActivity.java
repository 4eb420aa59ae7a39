/*
 * Scans QR codes, either continuously from the camera or from one image picked from the gallery,
 * and turns the text into navigation. Both sources end in setResult. Camera results arrive through
 * ScanCallback, which drops a repeat of the previous text. Gallery images come back through
 * onActivityResult and are decoded off the click path in an Rx chain built on decodeUri. setResult
 * accepts only share links whose Base64 JSON payload names the "registered" page, and routes their
 * code to user registration.
 */
package com.pelvatix.citymall.app.main.home.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.main.QRCode;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;
import base.lib.core.utils.LogUtils;
import lib.image.picker.ImagePickerUtils;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

@Route(path = "/activity/home/main/scan")
public class CustomScannerActivity extends BaseLoadActivity {
    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView barcodeScannerView;

    /**
     * Plays the confirmation sound and vibration after each accepted camera or gallery result.
     */
    private BeepManager beepManager;
    /**
     * Holds the gallery decode subscription so onDestroy can dispose it if the activity closes
     * mid-decode.
     */
    private Disposable disposable;
    /**
     * Last camera text handed to setResult. decodeContinuous reports the same code on every frame
     * it stays in view, so without this check one code would navigate and beep repeatedly.
     */
    private String lastText;

    /**
     * 处理扫码内容
     */
    private void setResult(String result) {
        // Empty or null text from either source is dropped without feedback.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (result.contains("weixin.shop.example/client/share?shareData=")) {
            // Keeps everything after the marker: "share?shareData=" is 16 characters, so for
            // "…/client/share?shareData=eyJ…" the substring starts at "eyJ…".
            result = result.substring(result.indexOf("share?shareData=") + 16);
            String decode;
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, and that case
                // is caught below and ignored silently.
                decode = new String(Base64.decode(result, Base64.DEFAULT));
            } catch (IllegalArgumentException e) {
                return;
            }
            if (!TextUtils.isEmpty(decode)) {
                QRCode qrCode = JsonUtils.fromJson(decode, QRCode.class);
                // Only a payload whose pageName is exactly "registered" and that carries data
                // leads anywhere. Any other valid share link decodes and then does nothing, with
                // no toast.
                if (qrCode != null && TextUtils.equals(qrCode.getPageName(), "registered")) {
                    if (qrCode.getData() != null) {
                        String code = qrCode.getData().getCode();
                        LogUtils.log("ScanDebug", "code = " + code);
                        // Passes the registration code to the register route through RouterUtils,
                        // which takes this activity as its context.
                        RouterUtils.navigateWithObjectAndFinish("/activity/user/register", this, code);
                    }
                }
            }
        } else {
            // Only text without the share-link marker reaches this toast; decoded links that fail
            // the checks above stay silent.
            showToast("请扫码正确的二维码");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scanner);
        ButterKnife.bind(this);

        // BeepManager and the continuous decoder are set up after ButterKnife.bind, because
        // barcodeScannerView is null until binding runs.
        beepManager = new BeepManager(this);
        barcodeScannerView.decodeContinuous(new ScanCallback());
    }

    /**
     * 扫码回调
     */
    private class ScanCallback implements BarcodeCallback {
        @Override
        public void barcodeResult(BarcodeResult result) {
            String text = result.getText();
            // The repeat check compares against the previous text only. After a rejected code, the
            // same code is ignored until a different one is read.
            if (!TextUtils.isEmpty(text) && !TextUtils.equals(lastText, text)) {
                lastText = text;
                setResult(text);
                beepManager.playBeepSoundAndVibrate();
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    }

    /**
     * 相机按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first. The activity's default handling runs only if the
        // scanner does not consume the key.
        return barcodeScannerView.onKeyDown(keyCode, event) ||
                super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera preview and decoding while the activity is not in the foreground;
        // onResume restarts them.
        barcodeScannerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeScannerView.resume();
    }

    @OnClick({R.id.img_back, R.id.txt_pic})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the generated view binding.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_pic:
                //打开图库
                DensityUtils.openPicker(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            // Results are handled only for request code 258 with RESULT_OK and non-null data;
            // anything else is ignored.
            if (requestCode == 258) {
                //获取选择器返回的数据
                List<String> images = ImagePickerUtils.getImagePaths(data);
                if (!CollectionUtils.isEmpty(images)) {
                    // Decoding runs when the Observable is subscribed. A decoded Result reaches
                    // onPhotoDecoded, and any error, including the null-result error from
                    // decodeFromFile, is shown as a toast through showError.
                    disposable = Observable.<Result>create(e -> decodeFromFile(images, e))
                            .compose(RxSchedulers.applySchedulersOnly())
                            .subscribe(result -> onPhotoDecoded(result),
                                    throwable -> showError(throwable));
                }
            }
        }
    }

    private void decodeFromFile(List<String> images, ObservableEmitter e) throws Exception {
        // Only the first picked path is used. A null Result becomes an error whose message is the
        // toast text.
        Result result = decodeUri(Uri.fromFile(new File(images.get(0))));
        if (result == null) {
            e.onError(new NullPointerException("解析失败"));
        } else {
            e.onNext(decodeUri(Uri.fromFile(new File(images.get(0)))));
        }
    }

    private void onPhotoDecoded(Result result) throws Exception {
        // Gallery results skip the lastText check, so picking the same image twice processes it
        // twice.
        LogUtils.log("ScanDebug", "相册 code = " + result.getText());
        setResult(result.getText());
        beepManager.playBeepSoundAndVibrate();
    }

    private void showError(Throwable throwable) throws Exception {
        showToast(throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Returns null when the uri is null or when the image holds no readable QR code.
     * NotFoundException, ChecksumException and FormatException are all caught and logged.
     */
    public com.google.zxing.Result decodeUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
        // The bitmap is requested at 500 by 500, which bounds the pixel array: a 500x400 result
        // needs 200000 ints.
        Bitmap scanBitmap = DensityUtils.loadBitmap(this, uri, 500, 500);
        int width = scanBitmap.getWidth();
        int height = scanBitmap.getHeight();
        int[] data = new int[width * height];
        // Copies the pixels row by row, using the width as the stride, into the packed int array
        // that RGBLuminanceSource reads.
        scanBitmap.getPixels(data, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
        // HybridBinarizer turns luminance into black and white before QRCodeReader looks for a QR
        // code; other barcode formats are not tried here.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(bitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }
}

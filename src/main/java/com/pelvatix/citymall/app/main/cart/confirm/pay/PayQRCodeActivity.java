/*
 * Shows a QR code for a pending order payment and polls the payment status every second. onCreate
 * binds the views, then injects payParams from the launching intent, and then initPayInfo fills in
 * the title and amount. initPayInfo also renders the QR bitmap and starts an interval whose ticks
 * call querySettleStatus. Each query replaces the previous observer, and a SUCCESS status stops
 * both the interval and the query and swaps the pay group for a one-shot success animation. The
 * caller gets RESULT_OK only from the success button; the cancel image finishes without setting a
 * result.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.cart.PayQRCodeParams;
import com.pelvatix.citymall.bean.cart.SettleStatusResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CartApi;
import com.pelvatix.citymall.receiver.ActivityLifecycleTracker;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import lib.common.base.utils.CollectionUtils;

@Route(path = "/activity/pay/qrcode")
public class PayQRCodeActivity extends BaseLoadActivity {
  @BindView(R.id.img_cancel) ImageView mCancel;
  @BindView(R.id.txt_money) TextView mMoney;
  @BindView(R.id.img_qr_code) ImageView mQrCode;
  @BindView(R.id.txt_qrcode_title) TextView mSubTitle;
  @BindView(R.id.img_qr_code_success) GlideImageView mPaySuccessImg;
  @BindView(R.id.group_pay_success) Group mGroupPaySuccess;
  @BindView(R.id.group_pay) Group mGroupPay;
  /**
   * Filled by ARouter.inject in onCreate; everything after that reads it without a null check.
   */
  @Autowired(name = "parcelable") PayQRCodeParams payParams;
  private Unbinder unbinder;
  /**
   * Polling subscription; disposed on success, in onDestroy, and by AutoDispose with the
   * lifecycle.
   */
  private Disposable countdownDisposable;
  /**
   * Observer of the latest status query; each new query disposes the previous one first.
   */
  private ApiObserver<SettleStatusResp> settleObserver;
  /**
   * Built on the first query and reused for every later one.
   */
  private BaseMapReq payOrderReq;

  @OnClick({R.id.img_cancel, R.id.btn_pay_success})
  public void clickEvent(View view) {
    switch (view.getId()) {
      // No break here: the success button sets RESULT_OK and then falls through to finish, so both
      // buttons close the screen.
      case R.id.btn_pay_success:
        setResult(RESULT_OK);
      case R.id.img_cancel:
        finish();
        break;
    }
  }

  @Override
  protected void setupStatusBar() {
    StatusBarHelper.setTranslucentStatusBarMode(this, true);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_qrcode);
    // Views are bound and payParams injected before initPayInfo, which writes to the views and
    // reads payParams.
    unbinder = ButterKnife.bind(this);
    //获取ARouter字段注入
    ARouter.getInstance().inject(this);
    initPayInfo();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    disposeSafely(countdownDisposable);
    disposeSafely(settleObserver);
  }

  /**
   * 支付完成，立即出入支付成功 gif 图
   */
  private void showPaySuccess() {
    // Polling stops before the views swap, so later ticks no longer query the status.
    disposeSafely(settleObserver);
    disposeSafely(countdownDisposable);
    mGroupPay.setVisibility(View.GONE);
    mGroupPaySuccess.setVisibility(View.VISIBLE);
    Glide.with(this)//glide 加载 gif
        .asGif()//加载gif 图
        .load(R.drawable.ic_qrcode_pay_success)
        .addListener(new RequestListener<GifDrawable>() {
          @Override
          public boolean onResourceReady(GifDrawable gifDrawable, Object model,
              com.bumptech.glide.request.target.Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
            try {
              // Plays the animation once; any error from setLoopCount is swallowed so the GIF
              // still shows.
              gifDrawable.setLoopCount(1);
            } catch (Throwable e) {
            }
            // Returning false lets Glide go on to put the drawable into mPaySuccessImg.
            return false;
          }

          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<GifDrawable> target,
              boolean isFirstResource) {
            return false;
          }
        })
        .into(mPaySuccessImg);
  }

  /**
   * 生成 二维码 图片
   */
  private static Bitmap createQrBitmap(String content, int qrW, int qrH) {
    try {
      BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, qrW, qrH);
      int w = matrix.getWidth();
      int h = matrix.getHeight();
      // New int arrays are zero-filled, so unset modules stay fully transparent and only set
      // modules become opaque black.
      int[] pixels = new int[w * h];
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          if (matrix.get(x, y)) {
            // Row-major index: with w = 200, the module at x = 3, y = 2 lands at 2 * 200 + 3 =
            // 403.
            pixels[y * w + x] = 0xff000000;
          }
        }
      }
      Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
      return bitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }
    // Reached only after a WriterException, in which case showQrCode passes null to the ImageView.
    return null;
  }

  private ApiObserver<SettleStatusResp> createSettleObserver() {
    return new ApiObserver<SettleStatusResp>() {
      @Override
      public void onFailure(UseCaseException error) {
        if (isActive()) {
          showError(error);
        }
      }

      @Override
      public void onSuccess(SettleStatusResp result) {
        if (isActive() && result != null) {
          // Only SUCCESS ends polling. After FAILURE the interval keeps running, so later ticks
          // query again and may toast again. ING and any other status change nothing.
          if (TextUtils.equals(result.getStatus(), "SUCCESS")) {
            showPaySuccess();
          } else if (TextUtils.equals(result.getStatus(), "FAILURE")) {
            showToast("查询支付状态失败,请关闭该窗口,重新发起支付");
          } else if (TextUtils.equals(result.getStatus(), "ING")) {
            // 支付中，继续轮询
          }
        }
      }
    };
  }

  /**
   * 获取支付方式名称
   */
  private String getPayTypeName() {
    String type = payParams.getPayType();
    // A switch on a null String throws NullPointerException; types other than "4" and "3" give an
    // empty name and leave a blank in the title.
    switch (type) {
      case "4":
        return "支付宝";
      case "3":
        return "微信";
      default:
        return "";
    }
  }

  /**
   * 展示二维码，功能逻辑
   */
  private void initPayInfo() {
    mSubTitle.setText(String.format("请使用%s扫码并确认支付", getPayTypeName()));
    mMoney.setText("￥ " + CollectionUtils.formatAmount(payParams.getPayMoney()));
    // The interval emits its first tick after one second, not immediately, and delivers ticks on
    // the main thread.
    showQrCode();
    //	每秒查询支付状态
    countdownDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose
            .autoDisposable(
                AndroidLifecycleScopeProvider.from(this))).subscribe(this::onCountdownTick);
  }

  /**
   * 轮训查询支付状态 倒计时 到点，查询支付状态
   */
  private void onCountdownTick(Long count) throws Exception {
    querySettleStatus();
  }

  /**
   * 查询支付状态
   */
  private void querySettleStatus() {
    // While not in the foreground or with no cached user, a tick does nothing; the interval keeps
    // ticking, so queries resume once both conditions hold.
    if (!ActivityLifecycleTracker.isForeground()) {
      return;
    }
    if (CacheStore.getCurrentUser() == null) {
      return;
    }
    // Disposing the old query first means a slow response cannot arrive after a newer one.
    disposeSafely(settleObserver);
    settleObserver = createSettleObserver();
    if (payOrderReq == null) {
      payOrderReq = BaseMapReq.newBuilder()
          .put("payOrderNo", payParams.getPayOrderNo())
          .create();
    }
    CartApi.Instance
        .querySettlePay(payOrderReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .as(AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(this)))
        .subscribe(settleObserver);
  }

  private void showQrCode() {
    String qrCodeString = payParams.getQrCodeString();
    // The bitmap takes the size of the encoded matrix, which may differ from the requested 200 x
    // 200.
    Bitmap qrcodeBitmap = createQrBitmap(qrCodeString, 200, 200);
    mQrCode.setImageBitmap(qrcodeBitmap);
  }

  /**
   * Opens this screen for a result only for pay types "4" and "3"; any other type, including null,
   * does nothing.
   */
  public static void start(Activity context, int requestCode, PayQRCodeParams payParams) {
    String payType = payParams.getPayType();
    if (TextUtils.equals(payType, "4") || TextUtils.equals(payType, "3")) {
      RouterUtils.navigateWithParcelableForResult("/activity/pay/qrcode", context, requestCode,
          payParams);
    }
  }

  private void disposeSafely(Disposable disposable) {
    // Null-safe and repeatable, so every path that stops polling can call it without checking the
    // subscription's state.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}

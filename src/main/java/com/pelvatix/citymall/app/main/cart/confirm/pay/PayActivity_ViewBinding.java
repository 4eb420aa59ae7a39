/*
 * Connects PayActivity to its layout. The constructor looks up each required view under source by
 * id, casts it and stores it in a field of target. It also attaches a debounced click listener to
 * six views, all of which forward to target.onViewClicked. The binding keeps its own references to
 * those six clickable views so that unbind can detach their listeners later. unbind clears every
 * field it set on the activity and every listener, and a second call throws IllegalStateException.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.DelEventEditText;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PayActivity target;

  /**
   * This and the following view fields hold clickable views only so unbind can remove their
   * listeners; the activity never sees them.
   */
  private View viewCardReturn;

  private View viewPayFinish;

  private View viewConfirm;

  private View viewCancel;

  private View viewTop;

  private View viewCardPayFinish;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class; the quoted string names the field in that message.
    target.mTxtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_totalPrice, "field 'mTxtTotalPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLLPayResult = Utils.findRequiredViewAsType(source, R.id.ll_pay_result, "field 'mLLPayResult'", FrameLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRoot'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_v, "field 'mWebView'", WebView.class);
    target.mLlPayList = Utils.findRequiredViewAsType(source, R.id.ll_pay_list, "field 'mLlPayList'", LinearLayout.class);
    target.mLlCardPay = Utils.findRequiredViewAsType(source, R.id.ll_card_pay, "field 'mLlCardPay'", LinearLayout.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_title_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mTxtCardAlert = Utils.findRequiredViewAsType(source, R.id.txt_card_alert, "field 'mTxtCardAlert'", TextView.class);
    target.mLlCardPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_card_pay_success, "field 'mLlCardPaySuccess'", LinearLayout.class);
    target.mImgCardPaySuccess = Utils.findRequiredViewAsType(source, R.id.img_card_success, "field 'mImgCardPaySuccess'", GlideImageView.class);
    target.mLlCardPayFail = Utils.findRequiredViewAsType(source, R.id.ll_card_pay_fail, "field 'mLlCardPayFail'", LinearLayout.class);
    target.mTxtCardBalance = Utils.findRequiredViewAsType(source, R.id.txt_card_balance, "field 'mTxtCardBalance'", TextView.class);
    // This view is both stored in a field and made clickable, so it is found once untyped, then
    // cast for mTxtReturn, while the untyped reference keeps the listener.
    view = Utils.findRequiredView(source, R.id.txt_card_return, "field 'mTxtReturn' and method 'onViewClicked'");
    target.mTxtReturn = Utils.castView(view, R.id.txt_card_return, "field 'mTxtReturn'", TextView.class);
    viewCardReturn = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtPayCardFail = Utils.findRequiredViewAsType(source, R.id.txt_pay_card_fail, "field 'mTxtPayCardFail'", TextView.class);
    target.mImgCardFail = Utils.findRequiredViewAsType(source, R.id.img_card_fail, "field 'mImgCardFail'", ImageView.class);
    // Views bound only for clicks get no activity field, so onViewClicked must tell them apart by
    // the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.txt_pay_finish, "method 'onViewClicked'");
    viewPayFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_top, "method 'onViewClicked'");
    viewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_card_pay_finish, "method 'onViewClicked'");
    viewCardPayFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six code inputs become one list in the order edt_code_1 to edt_code_6; listFilteringNull
    // drops null entries, though each required lookup would already have thrown on a missing view.
    target.mEdtCodes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.edt_code_1, "field 'mEdtCodes'", DelEventEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_code_2, "field 'mEdtCodes'", DelEventEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_code_3, "field 'mEdtCodes'", DelEventEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_code_4, "field 'mEdtCodes'", DelEventEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_code_5, "field 'mEdtCodes'", DelEventEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_code_6, "field 'mEdtCodes'", DelEventEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field before clearing makes a second unbind fail
    // at once instead of touching stale views.
    PayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtTotalPrice = null;
    target.mRecyclerView = null;
    target.mLlContainer = null;
    target.mLLPayResult = null;
    target.mRoot = null;
    target.mWebView = null;
    target.mLlPayList = null;
    target.mLlCardPay = null;
    target.mTxtShopName = null;
    target.mTxtCardAlert = null;
    target.mLlCardPaySuccess = null;
    target.mImgCardPaySuccess = null;
    target.mLlCardPayFail = null;
    target.mTxtCardBalance = null;
    target.mTxtReturn = null;
    target.mTxtPayCardFail = null;
    target.mImgCardFail = null;
    target.mEdtCodes = null;

    // Listeners are removed because each anonymous listener captures target, and a view that
    // outlives the activity would otherwise keep it reachable.
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewPayFinish.setOnClickListener(null);
    viewPayFinish = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewCardPayFinish.setOnClickListener(null);
    viewCardPayFinish = null;
  }
}

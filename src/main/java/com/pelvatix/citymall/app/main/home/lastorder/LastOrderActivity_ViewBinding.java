/*
 * Connects LastOrderActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by ID and fails if one is absent or of the wrong type. Clicks on
 * the back, cart, buy and commit views go through debounced listeners to onViewClicked. unbind
 * reverses this by clearing the activity's fields and detaching the four listeners, and may run
 * only once.
 */
package com.pelvatix.citymall.app.main.home.lastorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.TipsTextView;

public class LastOrderActivity_ViewBinding implements Unbinder {
  private LastOrderActivity target;

  /**
   * These four click views are kept so that unbind can detach their listeners.
   */
  private View txtBuyView;

  private View imgBackView;

  private View rlCartView;

  private View txtCommitView;

  @UiThread
  public LastOrderActivity_ViewBinding(final LastOrderActivity target, View source) {
    this.target = target;

    View view;
    // The third argument only describes the view in the error raised when it is missing or of the
    // wrong type.
    target.mTipsSum = Utils.findRequiredViewAsType(source, R.id.tips_sum, "field 'mTipsSum'", TipsTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_totalPrice, "field 'mTxtTotalPrice'", TextView.class);
    // The buy view is both a field and a click target, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.txt_buy, "field 'mTxtBuy' and method 'onViewClicked'");
    target.mTxtBuy = Utils.castView(view, R.id.txt_buy, "field 'mTxtBuy'", TextView.class);
    txtBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtDepositPrice = Utils.findRequiredViewAsType(source, R.id.txt_depositPrice, "field 'mTxtDepositPrice'", TextView.class);
    target.mLlDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'mLlDeposit'", LinearLayout.class);
    // The back, cart and commit views are used only for clicks and are never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onViewClicked'");
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onViewClicked'");
    txtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LastOrderActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of detaching the listeners twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTipsSum = null;
    target.mRecyclerView = null;
    target.mTxtTotalPrice = null;
    target.mTxtBuy = null;
    target.mTxtDepositPrice = null;
    target.mLlDeposit = null;

    txtBuyView.setOnClickListener(null);
    txtBuyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
  }
}

/*
 * Connects CommitSuccessActivity's annotated fields to views in the inflated layout and routes
 * clicks on the pay, home and order views to its onViewClicked method. The constructor looks up
 * each required view by id and casts it, failing if the view is missing or of another type. It
 * keeps the three clickable views so that unbind can detach their listeners. unbind also nulls
 * every bound field and can run only once.
 */
package com.pelvatix.citymall.app.main.cart.confirm.success;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class CommitSuccessActivity_ViewBinding implements Unbinder {
  private CommitSuccessActivity target;

  /**
   * Kept only so that unbind can remove the listener set in the constructor.
   */
  private View payView;

  private View mainView;

  private View orderView;

  @UiThread
  public CommitSuccessActivity_ViewBinding(final CommitSuccessActivity target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeader'", HeaderBar.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
    View view;
    // The same local is reused for each clickable view: it is found, cast into the field, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'mTxtPay' and method 'onViewClicked'");
    target.mTxtPay = Utils.castView(view, R.id.txt_pay, "field 'mTxtPay'", TextView.class);
    payView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_main, "field 'mTextMain' and method 'onViewClicked'");
    target.mTextMain = Utils.castView(view, R.id.text_main, "field 'mTextMain'", TextView.class);
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_order, "field 'mTextOrder' and method 'onViewClicked'");
    target.mTextOrder = Utils.castView(view, R.id.text_order, "field 'mTextOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitSuccessActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mTxtTitle = null;
    target.mTxtMessage = null;
    target.mTxtPay = null;
    target.mTextMain = null;
    target.mTextOrder = null;
    target.mRecyclerView = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // nulled above.
    payView.setOnClickListener(null);
    payView = null;
    mainView.setOnClickListener(null);
    mainView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}

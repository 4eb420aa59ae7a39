/*
 * Wires the introduction page's back, add, contact and recommend views to the activity's
 * onViewClicked through ButterKnife. No fields are set on the activity, only listeners. unbind
 * detaches all four listeners, drops the references, and throws if the binding was already
 * cleared.
 */
package com.pelvatix.citymall.app.warehousemanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class WarehouseIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here marks the binding as cleared.
   */
  private WarehouseIntroduceActivity target;

  /**
   * Each view is kept only so unbind can remove its listener.
   */
  private View imgBackView;

  private View imgAddView;

  private View txtContactView;

  private View txtRecommendView;

  @UiThread
  public WarehouseIntroduceActivity_ViewBinding(final WarehouseIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, naming the handler in the message.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_contact, "method 'onViewClicked'");
    txtContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_recommend, "method 'onViewClicked'");
    txtRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WarehouseIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    txtContactView.setOnClickListener(null);
    txtContactView = null;
    txtRecommendView.setOnClickListener(null);
    txtRecommendView = null;
  }
}

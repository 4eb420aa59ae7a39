/*
 * Binds the list, the three filter labels with their arrow images and the divider into
 * GoodsPriceFragment, and routes clicks on the supplier, category and date bars to onViewClicked.
 * A missing id makes binding throw with a message naming the field or method. unbind nulls every
 * bound field and listener, and a second call throws. The fragment calls it from onDestroyView and
 * binds a fresh instance on each createView.
 */
package com.pelvatix.citymall.app.pricemanager.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class GoodsPriceFragment_ViewBinding implements Unbinder {
  private GoodsPriceFragment target;

  /**
   * Held so unbind can detach the listener set on it.
   */
  private View viewLlSupplier;

  private View viewLlCategory;

  private View viewLlEffectDate;

  @UiThread
  public GoodsPriceFragment_ViewBinding(final GoodsPriceFragment target, View source) {
    this.target = target;

    View view;
    // Each field is cast to its declared type; a layout view of another type makes the lookup
    // throw.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTxtSupplier = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'mTxtSupplier'", TextView.class);
    target.mImgSupplier = Utils.findRequiredViewAsType(source, R.id.img_supplier, "field 'mImgSupplier'", ImageView.class);
    target.mTxtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'mTxtCategory'", TextView.class);
    target.mImgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'mImgCategory'", ImageView.class);
    target.mTxtEffectDate = Utils.findRequiredViewAsType(source, R.id.txt_effectDate, "field 'mTxtEffectDate'", TextView.class);
    target.mImgEffectDate = Utils.findRequiredViewAsType(source, R.id.img_effectDate, "field 'mImgEffectDate'", ImageView.class);
    // Bound as a plain View because the filter windows only use it as an anchor to show below.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    view = Utils.findRequiredView(source, R.id.ll_supplier, "method 'onViewClicked'");
    viewLlSupplier = view;
    // Debounced, so a quick double tap opens a filter window once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    viewLlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_effectDate, "method 'onViewClicked'");
    viewLlEffectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPriceFragment target = this.target;
    // Stops a second unbind before it reaches views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's tag getters see null views and return their defaults.
    target.mRecyclerview = null;
    target.mTxtSupplier = null;
    target.mImgSupplier = null;
    target.mTxtCategory = null;
    target.mImgCategory = null;
    target.mTxtEffectDate = null;
    target.mImgEffectDate = null;
    target.mViewDivider = null;

    viewLlSupplier.setOnClickListener(null);
    viewLlSupplier = null;
    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;
    viewLlEffectDate.setOnClickListener(null);
    viewLlEffectDate = null;
  }
}

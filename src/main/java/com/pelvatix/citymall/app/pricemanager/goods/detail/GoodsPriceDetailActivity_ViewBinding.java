/*
 * Connects GoodsPriceDetailActivity's annotated fields to views found under the given root and
 * routes the close and search-close clicks to onViewClicked. Both click listeners are debouncing,
 * so rapid repeated taps are not all delivered. unbind reverses this once: it nulls the fields and
 * removes the listeners, and a second call throws.
 */
package com.pelvatix.citymall.app.pricemanager.goods.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class GoodsPriceDetailActivity_ViewBinding implements Unbinder {
  private GoodsPriceDetailActivity target;

  /**
   * Kept so unbind can remove its listener; the search-close view is both a field and a click
   * target.
   */
  private View viewSearchClose;

  private View viewClose;

  @UiThread
  public GoodsPriceDetailActivity_ViewBinding(final GoodsPriceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search_close, "field 'mImgSearchClose' and method 'onViewClicked'");
    target.mImgSearchClose = Utils.castView(view, R.id.img_search_close, "field 'mImgSearchClose'", ImageView.class);
    viewSearchClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view is only a click target, not a bound field.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewClose = view;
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
    GoodsPriceDetailActivity target = this.target;
    // target doubles as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mTxtTitle = null;
    target.mEdtSearch = null;
    target.mImgSearchClose = null;

    // Removing the listeners drops their captured reference to the activity.
    viewSearchClose.setOnClickListener(null);
    viewSearchClose = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}

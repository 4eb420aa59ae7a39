/*
 * Binds the views of a search screen's layout to fields of PriceManagerSearchActivity and sends
 * clicks on three of them to its onViewClicked, using Butterknife helpers. The constructor looks
 * up each required view in source, stores it in the target, and keeps the clickable views so
 * unbind can detach their listeners later. unbind undoes this once; calling it again throws.
 */
package com.pelvatix.citymall.app.pricemanager.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;

public class PriceManagerSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PriceManagerSearchActivity target;

  /**
   * Held only so unbind can remove the click listener; img_back and txt_search have no target
   * field at all.
   */
  private View viewImgClear;

  private View viewImgBack;

  private View viewTxtSearch;

  @UiThread
  public PriceManagerSearchActivity_ViewBinding(final PriceManagerSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted string names this
    // binding in that error.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onViewClicked'");
    target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    viewImgClear = view;
    // Debouncing suppresses rapid repeat taps, so one burst of clicks calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTlTitle'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // Bound only for its click: no target field is set, and the error text names just the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
    viewTxtSearch = view;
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
    PriceManagerSearchActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mImgClear = null;
    target.mTlTitle = null;
    target.mViewPager = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
  }
}

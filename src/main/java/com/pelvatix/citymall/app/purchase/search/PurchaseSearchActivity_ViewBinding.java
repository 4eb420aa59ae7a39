/*
 * Wires PurchaseSearchActivity's annotated fields and click handler to the views under the given
 * root. The constructor looks up four views by id into the activity's fields. It gives the back,
 * search and clear-history views a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may be called only once.
 */
package com.pelvatix.citymall.app.purchase.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PurchaseSearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind finds null and throws.
   */
  private PurchaseSearchActivity target;
  
  /**
   * Kept only so unbind can detach the listeners from these three views.
   */
  private View viewImgBack;
  
  private View viewTxtSearch;
  
  private View viewClearHistory;
  
  @UiThread
  public PurchaseSearchActivity_ViewBinding(final PurchaseSearchActivity target, View source) {
    this.target = target;
    
    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // type; the string names the member in that error.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mFlowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'mFlowHistory'", TagFlowLayout.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, which keeps a
    // quick double tap from calling onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.ll_clearHistory, "method 'onViewClicked'");
    viewClearHistory = view;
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
    PurchaseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.mEdtSearch = null;
    target.mFlowHistory = null;
    target.mLlHistory = null;
    target.mLlEmpty = null;
    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
  }
}

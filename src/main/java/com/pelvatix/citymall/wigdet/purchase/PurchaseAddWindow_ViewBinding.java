/*
 * Wires PurchaseAddWindow's fields and click handling to the inflated content view. The
 * constructor looks up each required view by id and casts it to the field's type. It gives each
 * clickable entry a debouncing listener that forwards to the window's single onViewClicked. The
 * clickable views are also kept in private fields, so unbind can detach their listeners later.
 * unbind may succeed only once: it nulls the window's fields, removes all six listeners, and
 * throws on any later call.
 */
package com.pelvatix.citymall.wigdet.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class PurchaseAddWindow_ViewBinding implements Unbinder {
  private PurchaseAddWindow target;

  private View editView;

  private View filterView;

  private View clearView;

  private View exportView;

  private View copyView;

  private View toggleView;

  @UiThread
  public PurchaseAddWindow_ViewBinding(PurchaseAddWindow target,
      View source) {
    this.target = target;

    // The arrow image gets a field only; it has no click handler.
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
    View view;
    // findRequiredView fails when the id is absent from the source view; the description string
    // names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mTxtEdit' and method 'onViewClicked'");
    target.mTxtEdit = Utils.castView(view, R.id.txt_edit, "field 'mTxtEdit'", TextView.class);
    editView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_filter, "field 'mTxtFilter' and method 'onViewClicked'");
    target.mTxtFilter = Utils.castView(view, R.id.txt_filter, "field 'mTxtFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_clear, "field 'mTxtClear' and method 'onViewClicked'");
    target.mTxtClear = Utils.castView(view, R.id.txt_clear, "field 'mTxtClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_export, "field 'mTxtExport' and method 'onViewClicked'");
    target.mTxtExport = Utils.castView(view, R.id.txt_export, "field 'mTxtExport'", TextView.class);
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy, "field 'mTxtCopy' and method 'onViewClicked'");
    target.mTxtCopy = Utils.castView(view, R.id.txt_copy, "field 'mTxtCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toggle entry has no field in the window, only a click handler. Its view is still stored,
    // so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.txt_toggle, "method 'onViewClicked'");
    toggleView = view;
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
    PurchaseAddWindow target = this.target;
    // The target is cleared before the views are touched, so a second unbind fails here with a
    // clear message and does not hit null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgArrow = null;
    target.mTxtEdit = null;
    target.mTxtFilter = null;
    target.mTxtClear = null;
    target.mTxtExport = null;
    target.mTxtCopy = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the window.
    editView.setOnClickListener(null);
    editView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    exportView.setOnClickListener(null);
    exportView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    toggleView.setOnClickListener(null);
    toggleView = null;
  }
}

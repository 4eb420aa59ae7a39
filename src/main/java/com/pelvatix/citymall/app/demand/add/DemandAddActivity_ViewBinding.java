/*
 * Binds DemandAddActivity's views. The constructor looks up each required view by id, casts it
 * into the matching activity field, and routes clicks on the supplier, next and back views to
 * onViewClicked through debouncing listeners. unbind nulls those fields, detaches the listeners
 * and clears the target, so it can run only once.
 */
package com.pelvatix.citymall.app.demand.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class DemandAddActivity_ViewBinding implements Unbinder {
  private DemandAddActivity target;

  private View txtSupplierView;

  private View txtNextView;

  private View imgBackView;

  @UiThread
  public DemandAddActivity_ViewBinding(final DemandAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the layout lacks the id, naming the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.txt_supplier, "field 'mTxtSupplier' and method 'onViewClicked'");
    target.mTxtSupplier = Utils.castView(view, R.id.txt_supplier, "field 'mTxtSupplier'", TextView.class);
    // The view is kept so unbind can remove its listener.
    txtSupplierView = view;
    // The debouncing listener ignores further clicks that arrive before the first one's handling
    // has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.mEdtProductName = Utils.findRequiredViewAsType(source, R.id.edt_productName, "field 'mEdtProductName'", EditText.class);
    target.mEdtProductBrief = Utils.findRequiredViewAsType(source, R.id.edt_productBrief, "field 'mEdtProductBrief'", EditText.class);
    target.mTxtRemaining = Utils.findRequiredViewAsType(source, R.id.txt_remaining, "field 'mTxtRemaining'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'mTxtNext' and method 'onViewClicked'");
    target.mTxtNext = Utils.castView(view, R.id.txt_next, "field 'mTxtNext'", TextView.class);
    txtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.mEdtLinkPhone = Utils.findRequiredViewAsType(source, R.id.edt_link_phone, "field 'mEdtLinkPhone'", EditText.class);
    // The back view has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandAddActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSupplier = null;
    target.mEdtProductName = null;
    target.mEdtProductBrief = null;
    target.mTxtRemaining = null;
    target.mTxtNext = null;
    target.mEdtLinkPhone = null;

    // Detaching the listeners drops their references to the activity.
    txtSupplierView.setOnClickListener(null);
    txtSupplierView = null;
    txtNextView.setOnClickListener(null);
    txtNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

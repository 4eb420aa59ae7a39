/*
 * Looks up the order header's child views inside a source view by resource id and stores them in
 * the target's fields. It also sends clicks on four of those views (trace button, supplier name,
 * online, dial) to the target's single onClick. The constructor does all the binding at once.
 * unbind reverses it by nulling the target's fields, detaching the four listeners and dropping the
 * view references kept for that purpose. unbind works once; a second call throws because target is
 * already null.
 */
package com.pelvatix.citymall.widgets.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class OrderDetailHeader_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value means the bindings were already cleared, which unbind
   * checks before doing anything.
   */
  private OrderDetailHeader target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTraceBtn;

  private View viewSupplierName;

  private View viewOnline;

  private View viewDial;

  @UiThread
  public OrderDetailHeader_ViewBinding(final OrderDetailHeader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field in that error.
    target.mTopBg = Utils.findRequiredView(source, R.id.odh_top_bg, "field 'mTopBg'");
    // findRequiredViewAsType also casts the found view, so a layout element of a different class
    // fails here rather than later.
    target.mStatusLabel = Utils.findRequiredViewAsType(source, R.id.odh_status_label, "field 'mStatusLabel'", TextView.class);
    target.mStatusDesc = Utils.findRequiredViewAsType(source, R.id.odh_status_desc, "field 'mStatusDesc'", TextView.class);
    target.mTraceLabel = Utils.findRequiredViewAsType(source, R.id.odh_trace_label, "field 'mTraceLabel'", TextView.class);
    target.mTraceDesc = Utils.findRequiredViewAsType(source, R.id.odh_trace_desc, "field 'mTraceDesc'", TextView.class);
    // The same view backs both a field and a click handler, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.odh_trace_btn, "field 'mTraceBtn' and method 'onClick'");
    target.mTraceBtn = Utils.castView(view, R.id.odh_trace_btn, "field 'mTraceBtn'", TextView.class);
    viewTraceBtn = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a quick
    // double tap reaches onClick once. All four listeners call the same target.onClick, which must
    // tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTraceGroup = Utils.findRequiredViewAsType(source, R.id.odh_trace_group, "field 'mTraceGroup'", Group.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.odh_shop_name, "field 'mShopName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.odh_time, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.odh_address, "field 'mAddress'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.odh_contact, "field 'mContact'", TextView.class);
    target.mLiftGroup = Utils.findRequiredViewAsType(source, R.id.odh_lift_group, "field 'mLiftGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.odh_supplier_name, "field 'mSupplierName' and method 'onClick'");
    target.mSupplierName = Utils.castView(view, R.id.odh_supplier_name, "field 'mSupplierName'", TextView.class);
    viewSupplierName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No field is bound for this view, so viewOnline is the only reference to it and the only way
    // unbind can reach its listener.
    view = Utils.findRequiredView(source, R.id.odh_online, "method 'onClick'");
    viewOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.odh_dial, "method 'onClick'");
    viewDial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailHeader target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call hits the exception above.
    this.target = null;

    target.mTopBg = null;
    target.mStatusLabel = null;
    target.mStatusDesc = null;
    target.mTraceLabel = null;
    target.mTraceDesc = null;
    target.mTraceBtn = null;
    target.mTraceGroup = null;
    target.mShopName = null;
    target.mTime = null;
    target.mAddress = null;
    target.mContact = null;
    target.mLiftGroup = null;
    target.mSupplierName = null;
    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // target after unbind.
    viewTraceBtn.setOnClickListener(null);
    viewTraceBtn = null;
    viewSupplierName.setOnClickListener(null);
    viewSupplierName = null;
    viewOnline.setOnClickListener(null);
    viewOnline = null;
    viewDial.setOnClickListener(null);
    viewDial = null;
  }
}

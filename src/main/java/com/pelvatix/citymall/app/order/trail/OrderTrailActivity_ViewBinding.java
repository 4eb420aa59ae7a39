/*
 * ButterKnife binding for OrderTrailActivity. The constructor looks up the required views, assigns
 * the title, status and list fields, and sends clicks on the complain, customer and back views to
 * onEvent through debouncing listeners. It keeps those three views so that unbind can detach their
 * listeners. unbind then nulls every reference, and a second call throws. The activity calls it
 * from onDestroy.
 */
package com.pelvatix.citymall.app.order.trail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class OrderTrailActivity_ViewBinding implements Unbinder {
  private OrderTrailActivity target;

  private View viewTxtComplain;

  private View viewTxtCustomer;

  private View viewImgArrow;

  @UiThread
  public OrderTrailActivity_ViewBinding(final OrderTrailActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an ID is missing from the layout or the view has the wrong
    // type, and the description string names the field or method in that error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'mTxtStatus'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_complain, "method 'onEvent'");
    viewTxtComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_customer, "method 'onEvent'");
    viewTxtCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow, "method 'onEvent'");
    viewImgArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTxtStatus = null;
    target.mListView = null;

    // Detaching listeners stops the anonymous classes, which hold the activity, from outliving the
    // binding.
    viewTxtComplain.setOnClickListener(null);
    viewTxtComplain = null;
    viewTxtCustomer.setOnClickListener(null);
    viewTxtCustomer = null;
    viewImgArrow.setOnClickListener(null);
    viewImgArrow = null;
  }
}

/*
 * Wires the activity's annotated view fields and both button click handlers to views under the
 * given layout root, and clears them again on unbind. The constructor needs the content view
 * already set, and unbind may run only once.
 */
package com.pelvatix.citymall.app.suppplier.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class SupplierStatusActivity_ViewBinding implements Unbinder {
  private SupplierStatusActivity target;

  private View btnOneView;

  private View btnTwoView;

  @UiThread
  public SupplierStatusActivity_ViewBinding(SupplierStatusActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is missing from the layout,
    // and typed lookups also fail if the view has another type.
    target.mBg = Utils.findRequiredView(source, R.id.ass_bg, "field 'mBg'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.ass_image, "field 'mImage'", ImageView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.ass_state, "field 'mState'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ass_title, "field 'mTitle'", TextView.class);
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.ass_msg, "field 'mMsg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ass_btn_one, "field 'mBtnOne' and method 'clickBtnOne'");
    target.mBtnOne = Utils.castView(view, R.id.ass_btn_one, "field 'mBtnOne'", TextView.class);
    // Kept so unbind can remove the listener it is about to receive.
    btnOneView = view;
    // ButterKnife's debouncing listener ignores near-simultaneous repeated taps, so one tap sends
    // at most one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnOne();
      }
    });
    // The second button calls onBackPressed, the same method the system back key uses.
    view = Utils.findRequiredView(source, R.id.ass_btn_two, "field 'mBtnTwo' and method 'onBackPressed'");
    target.mBtnTwo = Utils.castView(view, R.id.ass_btn_two, "field 'mBtnTwo'", TextView.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.ass_card_view, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierStatusActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mImage = null;
    target.mState = null;
    target.mTitle = null;
    target.mMsg = null;
    target.mBtnOne = null;
    target.mBtnTwo = null;
    target.mCardView = null;

    // Removing the listeners drops their references to the activity.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
  }
}

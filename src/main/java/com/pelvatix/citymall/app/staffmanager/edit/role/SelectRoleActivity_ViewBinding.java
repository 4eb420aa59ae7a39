/*
 * Wires SelectRoleActivity's annotated fields and click handler to the inflated layout. It looks
 * up the list, the confirm text and the role-link text, and routes both confirm and back clicks to
 * onViewClicked through debouncing listeners. Required lookups throw if an id is missing from the
 * layout. unbind clears the fields and listeners and may be called only once; a second call
 * throws.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  private SelectRoleActivity target;

  /**
   * Kept so unbind can detach the click listener; mTxtConfirm itself is nulled on the target.
   */
  private View viewTxtConfirm;

  private View viewImgBack;

  @UiThread
  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
    target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    viewTxtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtCheckRole = Utils.findRequiredViewAsType(source, R.id.txt_check_role, "field 'mTxtCheckRole'", TextView.class);
    // The back image has no field, only the click route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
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
    SelectRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mTxtConfirm = null;
    target.mTxtCheckRole = null;

    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}

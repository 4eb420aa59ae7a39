/*
 * Connects the activity's view fields to the inflated layout and routes submit clicks to the
 * activity's onClick. The constructor looks up each id in source and casts the result to the
 * field's type, failing if a view is missing or has the wrong type. Clicks go through a debouncing
 * listener, so rapid repeated taps are not all forwarded. unbind reverses all of this and may run
 * only once.
 */
package com.pelvatix.citymall.app.setting.associatesupplyergroup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class AssociateSupplyerGroupActivity_ViewBinding implements Unbinder {
  private AssociateSupplyerGroupActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View submitView;

  @UiThread
  public AssociateSupplyerGroupActivity_ViewBinding(final AssociateSupplyerGroupActivity target,
      View source) {
    this.target = target;

    View view;
    target.mGroupCount = Utils.findRequiredViewAsType(source, R.id.ed_group_count, "field 'mGroupCount'", EditText.class);
    target.mManagerCount = Utils.findRequiredViewAsType(source, R.id.edt_manager_count, "field 'mManagerCount'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mPassword'", EditText.class);
    // Looked up as a plain View first because it serves both as the mSubmit field and as the click
    // target; the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.txt_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'mLBind'", LinearLayout.class);
    target.mLShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'mLShow'", LinearLayout.class);
    target.mTshow = Utils.findRequiredViewAsType(source, R.id.txt_show, "field 'mTshow'", TextView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupName'", TextView.class);
    target.mShowGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'mShowGroupName'", TextView.class);
    target.mShowGroupId = Utils.findRequiredViewAsType(source, R.id.txt_group_id, "field 'mShowGroupId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateSupplyerGroupActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means later access from the activity sees null.
    target.mGroupCount = null;
    target.mManagerCount = null;
    target.mPassword = null;
    target.mSubmit = null;
    target.mLBind = null;
    target.mLShow = null;
    target.mTshow = null;
    target.mGroupName = null;
    target.mShowGroupName = null;
    target.mShowGroupId = null;

    // Removes the listener that holds a reference to the activity, then drops the view itself.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

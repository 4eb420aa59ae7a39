package com.pelvatix.citymall.app.setting.feedback.subviews.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

/**
 * Binds the three views of CheckFeedbackActivity and clears them again on unbind.
 */
public class CheckFeedbackActivity_ViewBinding implements Unbinder {
  private CheckFeedbackActivity target;

  @UiThread
  public CheckFeedbackActivity_ViewBinding(CheckFeedbackActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails at bind time rather than at first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSubmitLayout = Utils.findRequiredViewAsType(source, R.id.continue_submit_layout, "field 'mSubmitLayout'", LinearLayout.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.continue_submit, "field 'mSubmitButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFeedbackActivity target = this.target;
    // A second unbind throws. The target is nulled first, so the binding stops referencing the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSubmitLayout = null;
    target.mSubmitButton = null;
  }
}

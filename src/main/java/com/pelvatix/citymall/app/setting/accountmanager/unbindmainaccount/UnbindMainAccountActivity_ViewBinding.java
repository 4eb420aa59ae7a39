/*
 * Connects an UnbindMainAccountActivity to the views under a given source view, and later releases
 * them. The constructor looks up each required id and casts it into the matching target field. It
 * routes clicks on the next-step, step-two and step-one views to the target's onCLick. unbind must
 * follow the constructor once: it nulls the target's fields and detaches the three listeners, and
 * a second call throws.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.setting.widget.NoScrollViewPager;

public class UnbindMainAccountActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; nulling it there marks this binding as spent.
   */
  private UnbindMainAccountActivity target;

  /**
   * These three view references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View nextStepView;

  private View stepTwoView;

  private View stepOneView;

  @UiThread
  public UnbindMainAccountActivity_ViewBinding(final UnbindMainAccountActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the source view, and the quoted text
    // names the field or method in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onCLick'");
    target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", TextView.class);
    nextStepView = view;
    // The Butterknife debouncing listener ignores a repeated click until the earlier one has been
    // handled, so a fast double tap does not advance twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_two, "field 'mStepTwoTitle' and method 'onCLick'");
    target.mStepTwoTitle = Utils.castView(view, R.id.step_two, "field 'mStepTwoTitle'", TextView.class);
    stepTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    target.mStepThreeTitle = Utils.findRequiredViewAsType(source, R.id.step_three, "field 'mStepThreeTitle'", TextView.class);
    target.mLineOne = Utils.findRequiredView(source, R.id.line_one, "field 'mLineOne'");
    target.mLineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'mLineTwo'");
    // step_one is bound for clicks only, so the activity has no field to clear for it in unbind.
    view = Utils.findRequiredView(source, R.id.step_one, "method 'onCLick'");
    stepOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindMainAccountActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mNextStep = null;
    target.mStepTwoTitle = null;
    target.mStepThreeTitle = null;
    target.mLineOne = null;
    target.mLineTwo = null;

    // Detaching the listeners stops the views from calling onCLick on an activity whose fields are
    // already null.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    stepTwoView.setOnClickListener(null);
    stepTwoView = null;
    stepOneView.setOnClickListener(null);
    stepOneView = null;
  }
}

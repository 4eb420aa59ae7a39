package com.pelvatix.citymall.app.setting.feedbackcomplaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

/**
 * Binds mDot and routes clicks on both entry views to onClick, which tells them apart by id.
 */
public class FeedbackComplaintActivity_ViewBinding implements Unbinder {
  private FeedbackComplaintActivity target;

  private View gotoFeedbackView;

  private View gotoPlatformView;

  @UiThread
  public FeedbackComplaintActivity_ViewBinding(final FeedbackComplaintActivity target,
      View source) {
    this.target = target;

    View view;
    target.mDot = Utils.findRequiredView(source, R.id.dot_red, "field 'mDot'");
    view = Utils.findRequiredView(source, R.id.goto_feedback, "method 'onClick'");
    gotoFeedbackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its re-enable runs, so
    // a quick double tap navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_platform, "method 'onClick'");
    gotoPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackComplaintActivity target = this.target;
    // A second unbind throws. Both listeners are removed so the views no longer reference the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDot = null;

    gotoFeedbackView.setOnClickListener(null);
    gotoFeedbackView = null;
    gotoPlatformView.setOnClickListener(null);
    gotoPlatformView = null;
  }
}

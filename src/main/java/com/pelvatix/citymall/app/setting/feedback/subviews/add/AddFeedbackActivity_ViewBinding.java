/*
 * Looks up each required view by ID and assigns it to the activity's field, failing if one is
 * missing or of the wrong type. Taps on the submit button are routed to the activity's onClick.
 * unbind reverses this once, nulling the fields and dropping the listener.
 */
package com.pelvatix.citymall.app.setting.feedback.subviews.add;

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
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

public class AddFeedbackActivity_ViewBinding implements Unbinder {
  private AddFeedbackActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View submitFeedbackView;

  @UiThread
  public AddFeedbackActivity_ViewBinding(final AddFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mUploadImgBlock = Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'mUploadImgBlock'", UploadImgBlock.class);
    target.mUploadImgLayout = Utils.findRequiredViewAsType(source, R.id.upload_img_layout, "field 'mUploadImgLayout'", LinearLayout.class);
    target.mFeedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mFeedbackContent'", EditText.class);
    target.mLeftTextNumber = Utils.findRequiredViewAsType(source, R.id.left_text_number, "field 'mLeftTextNumber'", TextView.class);
    // Fetched once untyped so the same view becomes the mSubmitFeedback field and carries the
    // click listener.
    view = Utils.findRequiredView(source, R.id.submit_feedback, "field 'mSubmitFeedback' and method 'onClick'");
    target.mSubmitFeedback = Utils.castView(view, R.id.submit_feedback, "field 'mSubmitFeedback'", TextView.class);
    submitFeedbackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFeedbackActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // running again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mUploadImgBlock = null;
    target.mUploadImgLayout = null;
    target.mFeedbackContent = null;
    target.mLeftTextNumber = null;
    target.mSubmitFeedback = null;
    target.mHeaderBar = null;

    submitFeedbackView.setOnClickListener(null);
    submitFeedbackView = null;
  }
}

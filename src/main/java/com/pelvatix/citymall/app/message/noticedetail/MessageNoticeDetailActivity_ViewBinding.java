/*
 * Binds the notice detail activity's views. The constructor finds each required view by id under
 * source, stores it in the matching activity field, and wires the back image to onViewClicked.
 * unbind undoes this once: it nulls the fields and removes the click listener. A second call
 * throws IllegalStateException because target has already been cleared.
 */
package com.pelvatix.citymall.app.message.noticedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class MessageNoticeDetailActivity_ViewBinding implements Unbinder {
  private MessageNoticeDetailActivity target;

  private View imgBackView;

  @UiThread
  public MessageNoticeDetailActivity_ViewBinding(final MessageNoticeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has the wrong
    // type; the quoted string names the field in that error.
    target.mTxtMessageTitle = Utils.findRequiredViewAsType(source, R.id.txt_messageTitle, "field 'mTxtMessageTitle'", TextView.class);
    target.mTxtActionTime = Utils.findRequiredViewAsType(source, R.id.txt_actionTime, "field 'mTxtActionTime'", TextView.class);
    target.mTxtMessageContent = Utils.findRequiredViewAsType(source, R.id.txt_messageContent, "field 'mTxtMessageContent'", TextView.class);
    target.mImgImgUrl = Utils.findRequiredViewAsType(source, R.id.img_imgUrl, "field 'mImgImgUrl'", GlideImageView.class);
    target.mTxtHost = Utils.findRequiredViewAsType(source, R.id.txt_host_name, "field 'mTxtHost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind fail the check above.
    this.target = null;

    target.mTxtMessageTitle = null;
    target.mTxtActionTime = null;
    target.mTxtMessageContent = null;
    target.mImgImgUrl = null;
    target.mTxtHost = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}

/*
 * Binds BusinessLicenseActivity's header bar, text inputs, date labels, image blocks and container
 * into the activity's fields by resource id. Debounced clicks on the start and end date views are
 * routed to the activity's single onClick, which tells them apart by view id. The constructor must
 * run on the UI thread once the content view is set; the activity does this through
 * ButterKnife.bind in onCreate. unbind clears every field and both listeners, and it throws if it
 * is called a second time.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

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
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

public class BusinessLicenseActivity_ViewBinding implements Unbinder {
  private BusinessLicenseActivity target;

  /**
   * Held only so unbind can detach the listener; timeEndView plays the same role for the end date.
   */
  private View timeStarView;

  private View timeEndView;

  @UiThread
  public BusinessLicenseActivity_ViewBinding(final BusinessLicenseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing from the layout or the view is
    // of another type.
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
    target.mLicenseName = Utils.findRequiredViewAsType(source, R.id.edt_licenseName, "field 'mLicenseName'", EditText.class);
    target.mBusinessNo = Utils.findRequiredViewAsType(source, R.id.edt_businessNo, "field 'mBusinessNo'", EditText.class);
    // One lookup serves the typed field, the stored reference and the listener for the start date
    // view.
    view = Utils.findRequiredView(source, R.id.time_star, "field 'mTimeStar' and method 'onClick'");
    target.mTimeStar = Utils.castView(view, R.id.time_star, "field 'mTimeStar'", TextView.class);
    timeStarView = view;
    // The debouncing listener drops repeat taps while a click is still being handled, then
    // forwards the view, so onClick can check its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same steps as for the start date view; both listeners call the same onClick.
    view = Utils.findRequiredView(source, R.id.time_end, "field 'mTimeEnd' and method 'onClick'");
    target.mTimeEnd = Utils.castView(view, R.id.time_end, "field 'mTimeEnd'", TextView.class);
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mUploadImg = Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'mUploadImg'", UploadImgBlock.class);
    target.mImgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'mImgShow'", ImgShowDelBlock.class);
    target.mAlert = Utils.findRequiredViewAsType(source, R.id.txt_alert, "field 'mAlert'", TextView.class);
    target.mImgEditContainer = Utils.findRequiredViewAsType(source, R.id.img_edit_container, "field 'mImgEditContainer'", LinearLayout.class);
    target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", GlideImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessLicenseActivity target = this.target;
    // The activity calls unbind once in onDestroy; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mLicenseName = null;
    target.mBusinessNo = null;
    target.mTimeStar = null;
    target.mTimeEnd = null;
    target.mUploadImg = null;
    target.mImgShow = null;
    target.mAlert = null;
    target.mImgEditContainer = null;
    target.mImgCheck = null;

    // Removing the listeners drops the anonymous listeners' references to the activity; without
    // it, the views would still hold them.
    timeStarView.setOnClickListener(null);
    timeStarView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
  }
}

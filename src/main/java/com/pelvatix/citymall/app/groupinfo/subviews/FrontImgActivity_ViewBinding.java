/*
 * Looks up five required views in the source hierarchy and assigns them to fields of a
 * FrontImgActivity, then nulls those fields again on unbind. The constructor does all lookups at
 * once, so a layout lacking any of these ids, or holding a view of another type, fails at bind
 * time instead of later. Each binding may be unbound once.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

public class FrontImgActivity_ViewBinding implements Unbinder {
  private FrontImgActivity target;

  @UiThread
  public FrontImgActivity_ViewBinding(FrontImgActivity target, View source) {
    this.target = target;

    // The description string names the target field so a failed lookup reports which field could
    // not be bound.
    target.mInitImgTitle = Utils.findRequiredViewAsType(source, R.id.upload_img_title, "field 'mInitImgTitle'", TextView.class);
    target.mInitUploadImgBlock = Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'mInitUploadImgBlock'", UploadImgBlock.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.front_img_content, "field 'mContent'", LinearLayout.class);
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
    target.mAlert = Utils.findRequiredViewAsType(source, R.id.txt_alert, "field 'mAlert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrontImgActivity target = this.target;
    // A second unbind finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInitImgTitle = null;
    target.mInitUploadImgBlock = null;
    target.mContent = null;
    target.mHeaderBar = null;
    target.mAlert = null;
  }
}

/*
 * Fills the fields of an AptitudeNormalInfoView from its inflated layout: five ids are stored as
 * TextViews and two as GalleryViews, each cast to its field's type. The same seven views are then
 * looked up again and collected, in the order listed, into mInputViews. unbind nulls every field
 * and may run only once; there are no listeners to remove.
 */
package com.pelvatix.citymall.widgets.aptitude;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.GalleryView;

public class AptitudeNormalInfoView_ViewBinding implements Unbinder {
  private AptitudeNormalInfoView target;

  @UiThread
  public AptitudeNormalInfoView_ViewBinding(AptitudeNormalInfoView target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, before the later fields are set.
    target.mAuthorization = Utils.findRequiredViewAsType(source, R.id.ani_authorization, "field 'mAuthorization'", TextView.class);
    target.mAuthorizationImg = Utils.findRequiredViewAsType(source, R.id.ani_authorization_img, "field 'mAuthorizationImg'", GalleryView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.ani_info, "field 'mInfo'", TextView.class);
    target.mInfoImg = Utils.findRequiredViewAsType(source, R.id.ani_info_img, "field 'mInfoImg'", GalleryView.class);
    target.mSupply = Utils.findRequiredViewAsType(source, R.id.ani_supply, "field 'mSupply'", TextView.class);
    target.mQuality = Utils.findRequiredViewAsType(source, R.id.ani_quality, "field 'mQuality'", TextView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.ani_flow, "field 'mFlow'", TextView.class);
    // Because each lookup is required, none is null, so the filtered list always holds seven
    // views, and each is also held by its own field.
    target.mInputViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.ani_authorization, "field 'mInputViews'"), 
        Utils.findRequiredView(source, R.id.ani_authorization_img, "field 'mInputViews'"), 
        Utils.findRequiredView(source, R.id.ani_info, "field 'mInputViews'"), 
        Utils.findRequiredView(source, R.id.ani_info_img, "field 'mInputViews'"), 
        Utils.findRequiredView(source, R.id.ani_supply, "field 'mInputViews'"), 
        Utils.findRequiredView(source, R.id.ani_quality, "field 'mInputViews'"), 
        Utils.findRequiredView(source, R.id.ani_flow, "field 'mInputViews'"));
  }

  @CallSuper
  @Override
  public void unbind() {
    AptitudeNormalInfoView target = this.target;
    // target is cleared first, so a second unbind reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorization = null;
    target.mAuthorizationImg = null;
    target.mInfo = null;
    target.mInfoImg = null;
    target.mSupply = null;
    target.mQuality = null;
    target.mFlow = null;
    target.mInputViews = null;
  }
}

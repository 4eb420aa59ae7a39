/*
 * Connects the text views of a wallet transaction details screen to fields on DetailsShowActivity,
 * and releases them later. The constructor looks up each view by resource id in the given root and
 * casts it to TextView. If a view is missing, it fails at once with a message naming the field.
 * unbind clears the same nine fields so the activity stops holding the views.
 */
package com.pelvatix.citymall.app.wallet.details.show;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class DetailsShowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null marks the bindings as already
   * cleared.
   */
  private DetailsShowActivity target;

  @UiThread
  public DetailsShowActivity_ViewBinding(DetailsShowActivity target, View source) {
    this.target = target;

    target.mMoney = Utils.findRequiredViewAsType(source, R.id.wds_money, "field 'mMoney'", TextView.class);
    target.mTradeWater = Utils.findRequiredViewAsType(source, R.id.wds_content_water, "field 'mTradeWater'", TextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.wds_content_pay, "field 'mOrder'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.wds_content_type, "field 'mType'", TextView.class);
    target.mBusinessNo = Utils.findRequiredViewAsType(source, R.id.wds_content_business, "field 'mBusinessNo'", TextView.class);
    target.mPurchaser = Utils.findRequiredViewAsType(source, R.id.wds_content_purchaser, "field 'mPurchaser'", TextView.class);
    target.mShop = Utils.findRequiredViewAsType(source, R.id.wds_content_shop, "field 'mShop'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.wds_content_remark, "field 'mRemark'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.wds_content_balance, "field 'mBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsShowActivity target = this.target;
    // A second unbind call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.mTradeWater = null;
    target.mOrder = null;
    target.mType = null;
    target.mBusinessNo = null;
    target.mPurchaser = null;
    target.mShop = null;
    target.mRemark = null;
    target.mBalance = null;
  }
}

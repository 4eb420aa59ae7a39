/*
 * Butter Knife view binding for MyAccountActivity: the constructor looks up fifteen views in the
 * source layout and stores them in the activity's fields, and unbind clears those fields again.
 * The binding keeps a reference to the activity until unbind, which may run only once per
 * instance.
 */
package com.pelvatix.citymall.app.wallet.account.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Each lookup throws if the id is missing from the layout or the view is not of the given class;
   * the quoted field name only labels that error message. The logo, license, door, environment and
   * counter images are GlideImageView, and each ll_img_* container is a LinearLayout.
   */
  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    target.mGroupLogoUrl = Utils.findRequiredViewAsType(source, R.id.img_groupLogoUrl, "field 'mGroupLogoUrl'", GlideImageView.class);
    target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.txt_bank_account, "field 'mBankAccount'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'mCompanyName'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mUnit'", TextView.class);
    target.mBusinessAddress = Utils.findRequiredViewAsType(source, R.id.txt_business_address, "field 'mBusinessAddress'", TextView.class);
    target.mLicesnAddress = Utils.findRequiredViewAsType(source, R.id.txt_license_address, "field 'mLicesnAddress'", TextView.class);
    target.mIndustry = Utils.findRequiredViewAsType(source, R.id.txt_industry, "field 'mIndustry'", TextView.class);
    target.mLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'mLicense'", GlideImageView.class);
    target.mBusiDoor = Utils.findRequiredViewAsType(source, R.id.img_busidoor, "field 'mBusiDoor'", GlideImageView.class);
    target.mBusiEnv = Utils.findRequiredViewAsType(source, R.id.img_busienv, "field 'mBusiEnv'", GlideImageView.class);
    target.mBusiCounter = Utils.findRequiredViewAsType(source, R.id.img_busicounter, "field 'mBusiCounter'", GlideImageView.class);
    target.mLLImgLicense = Utils.findRequiredViewAsType(source, R.id.ll_img_license, "field 'mLLImgLicense'", LinearLayout.class);
    target.mLLImgBusiDoor = Utils.findRequiredViewAsType(source, R.id.ll_img_busidoor, "field 'mLLImgBusiDoor'", LinearLayout.class);
    target.mLLImgBusiEnv = Utils.findRequiredViewAsType(source, R.id.ll_img_busienv, "field 'mLLImgBusiEnv'", LinearLayout.class);
    target.mLLImgBusiCounter = Utils.findRequiredViewAsType(source, R.id.ll_img_busicounter, "field 'mLLImgBusiCounter'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super. Afterwards all of the activity's bound view
   * fields are null, so any code that touches them after unbind must expect null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind call ends here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind fails at once instead of
    // nulling the fields again.
    this.target = null;

    target.mGroupLogoUrl = null;
    target.mBankAccount = null;
    target.mCompanyName = null;
    target.mUnit = null;
    target.mBusinessAddress = null;
    target.mLicesnAddress = null;
    target.mIndustry = null;
    target.mLicense = null;
    target.mBusiDoor = null;
    target.mBusiEnv = null;
    target.mBusiCounter = null;
    target.mLLImgLicense = null;
    target.mLLImgBusiDoor = null;
    target.mLLImgBusiEnv = null;
    target.mLLImgBusiCounter = null;
  }
}

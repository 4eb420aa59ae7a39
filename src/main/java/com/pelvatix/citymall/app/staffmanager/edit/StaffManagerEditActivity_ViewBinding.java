/*
 * Binds StaffManagerEditActivity's view fields to views in its layout and routes clicks on five
 * views to onViewClicked. The constructor looks up each view by id and casts it to the field type,
 * failing if a view is missing or of another type. The clickable views are kept in fields so that
 * unbind can detach their listeners. unbind clears every field of the activity, and it may be
 * called only once.
 */
package com.pelvatix.citymall.app.staffmanager.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class StaffManagerEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them as cleared.
   */
  private StaffManagerEditActivity target;

  /**
   * This field and the four like it below are kept only so unbind can remove the click listeners.
   */
  private View employeeImgView;

  private View rolesView;

  private View shopAccountView;

  private View backView;

  private View saveView;

  @UiThread
  public StaffManagerEditActivity_ViewBinding(final StaffManagerEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // A single lookup serves both the mImgImagePath field and the click listener.
    view = Utils.findRequiredView(source, R.id.img_employeeImg, "field 'mImgImagePath' and method 'onViewClicked'");
    target.mImgImagePath = Utils.castView(view, R.id.img_employeeImg, "field 'mImgImagePath'", GlideImageView.class);
    employeeImgView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has handled,
    // so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtEmployeeCode = Utils.findRequiredViewAsType(source, R.id.txt_employeeCode, "field 'mTxtEmployeeCode'", EditText.class);
    target.mTxtEmployeeName = Utils.findRequiredViewAsType(source, R.id.txt_employeeName, "field 'mTxtEmployeeName'", EditText.class);
    target.mTxtLoginPhone = Utils.findRequiredViewAsType(source, R.id.txt_loginPhone, "field 'mTxtLoginPhone'", EditText.class);
    target.mTxtLoginPWD = Utils.findRequiredViewAsType(source, R.id.txt_loginPWD, "field 'mTxtLoginPWD'", EditText.class);
    target.mRlPWD = Utils.findRequiredViewAsType(source, R.id.rl_loginPWD, "field 'mRlPWD'", RelativeLayout.class);
    target.mTxtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'mTxtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_roles, "field 'mTxtRoles' and method 'onViewClicked'");
    target.mTxtRoles = Utils.castView(view, R.id.txt_roles, "field 'mTxtRoles'", TextView.class);
    rolesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shopAccount, "field 'mTxtShopAccount' and method 'onViewClicked'");
    target.mTxtShopAccount = Utils.castView(view, R.id.txt_shopAccount, "field 'mTxtShopAccount'", TextView.class);
    shopAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and save views have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list keeps the order of the ids in the activity's @BindViews and leaves out any null
    // entries.
    target.mRequestLabels = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.txt_employeeNameTitle, "field 'mRequestLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_loginPhoneTitle, "field 'mRequestLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_loginPWDTitle, "field 'mRequestLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_rolesTitle, "field 'mRequestLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_shopAccountTitle, "field 'mRequestLabels'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagerEditActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mImgImagePath = null;
    target.mTxtEmployeeCode = null;
    target.mTxtEmployeeName = null;
    target.mTxtLoginPhone = null;
    target.mTxtLoginPWD = null;
    target.mRlPWD = null;
    target.mTxtEmail = null;
    target.mTxtRoles = null;
    target.mTxtShopAccount = null;
    target.mRequestLabels = null;

    // Removing the listeners stops the views from keeping a reference to the activity after it is
    // unbound.
    employeeImgView.setOnClickListener(null);
    employeeImgView = null;
    rolesView.setOnClickListener(null);
    rolesView = null;
    shopAccountView.setOnClickListener(null);
    shopAccountView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

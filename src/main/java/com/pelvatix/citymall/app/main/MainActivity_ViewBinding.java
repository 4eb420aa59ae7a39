/*
 * Looks up MainActivity's four views by id inside the given root view and assigns them to its
 * fields, throwing if no view with an id exists or it has another type. unbind clears those fields
 * and the stored target.
 */
package com.pelvatix.citymall.app.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.ShopSelectWindow;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mGroupType = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'mGroupType'", RadioGroup.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mShopSelect = Utils.findRequiredViewAsType(source, R.id.shop_select, "field 'mShopSelect'", ShopSelectWindow.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.rbtn_category, "field 'mCategory'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call hit the IllegalStateException above.
    this.target = null;

    target.mGroupType = null;
    target.mDrawerLayout = null;
    target.mShopSelect = null;
    target.mCategory = null;
  }
}

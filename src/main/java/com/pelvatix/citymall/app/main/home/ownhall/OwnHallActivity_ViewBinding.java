/*
 * Binds OwnHallActivity's shop-selector and drawer-layout fields to views found in the source
 * view. Binding fails if either ID is missing or holds the wrong type. unbind sets both fields
 * back to null.
 */
package com.pelvatix.citymall.app.main.home.ownhall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.ShopSelectWindow;

public class OwnHallActivity_ViewBinding implements Unbinder {
    private OwnHallActivity target;

    @UiThread
    public OwnHallActivity_ViewBinding(OwnHallActivity target, View source) {
        this.target = target;

        target.mShopSelectWindow = Utils.findRequiredViewAsType(source, R.id.shop_select, "field 'mShopSelectWindow'", ShopSelectWindow.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OwnHallActivity target = this.target;
        // unbind may run only once; a second call throws IllegalStateException because target is
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mShopSelectWindow = null;
        target.mDrawerLayout = null;
    }
}

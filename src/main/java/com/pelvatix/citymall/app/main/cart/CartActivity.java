/*
 * Hosts the cart screen as a routed activity whose container receives the cart fragment obtained
 * from the router. The fragment is added only on a fresh start, because after recreation the
 * fragment manager restores the earlier one.
 */
package com.pelvatix.citymall.app.main.cart;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.utils.router.RouterUtils;

/**
 * 购物车入口页
 */
@Route(extras = 1, path = "/activity/home/cart")
public class CartActivity extends BaseLoadActivity {
    @Override
    protected void setupStatusBar() {
        // The lightStatus boolean resource decides which status bar icon mode is used.
        StatusBarHelper.setTranslucentStatusBarMode(this,
                getResources().getBoolean(R.bool.lightStatus));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // A non-null bundle means the earlier fragment is being restored, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addCartFragment();
        }
    }

    private void addCartFragment() {
        // The cast assumes this router path resolves to a CartHomeFragment; any other type throws
        // ClassCastException.
        CartHomeFragment mCartFragment = (CartHomeFragment) RouterUtils.getFragment("/fragment/home/cart");
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.add(R.id.flayout_container, mCartFragment);
        // The commit runs even after the state has been saved, so this add may not survive a later
        // restore.
        mTransaction.commitAllowingStateLoss();
    }
}

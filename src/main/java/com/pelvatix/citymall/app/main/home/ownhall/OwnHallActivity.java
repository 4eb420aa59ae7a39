/*
 * Hosts a product-hall fragment next to a start-side drawer that holds a shop selector. The drawer
 * is locked closed, so it opens only through openShopDrawer, which first requires login. A picked
 * shop or stall is compared with the session; when it differs, it is saved on the cached user, a
 * LoginSuccess event is posted and the fragment reloads. Back closes an open drawer before leaving
 * the screen, and coming back to the activity refreshes the fragment's cart display.
 */
package com.pelvatix.citymall.app.main.home.ownhall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.event.LoginSuccess;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.StallsBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.cache.DaoSessionManager;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.ShopSelectWindow;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/home/main/selfHall")
public class OwnHallActivity extends BaseLoadActivity {

    @BindView(R.id.shop_select)
    ShopSelectWindow mShopSelectWindow;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    /**
     * Found by ID in initViews. reloadData and updateCartView are called on it, so the layout must
     * contain a fragment of this type under that ID.
     */
    OwnHallFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_hall_product);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBarMode(this, true);
    }

    @Override
    protected void onDestroy() {
        // The selector was added as a drawer listener in initViews; it is removed here before the
        // activity is destroyed.
        mDrawerLayout.removeDrawerListener(mShopSelectWindow);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    private void initViews() {
        fragment = (OwnHallFragment) getSupportFragmentManager().findFragmentById(R.id.shp_fragment);
        // In this locked mode a swipe cannot open the drawer, but the openDrawer call in
        // openShopDrawer still can.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(mShopSelectWindow);
        mShopSelectWindow.setSelectListener(this::onShopSelected);
    }

    public void openShopDrawer() {
        if (mDrawerLayout != null) {
            // A user who is not logged in is sent to the login route instead of seeing the drawer.
            if (UserSession.isLoggedIn()) {
                mShopSelectWindow.refresh();
                mDrawerLayout.openDrawer(Gravity.START);
            } else {
                RouterUtils.navigate("/activity/user/login");
            }
        }
    }

    private void onShopSelected(PurchaseShop selectShop, StallsBean selectStall) {
        String info;
        // When a stall is picked, a switch happens only if its ID differs from the session's stall
        // ID. When only a shop is picked, it counts as current only if the shop ID matches and no
        // stall is set. For example, picking the same shop while a stall is set still saves it,
        // which clears the stall.
        if (selectStall != null) {
            if (!TextUtils.equals(UserSession.getStallsId(), selectStall.getStallsID())) {
                saveShopSelection(selectShop, selectStall);
                info = "档口切换成功";
            } else {
                info = "已是当前档口";
            }
        } else {
            if (TextUtils.equals(UserSession.getShopId(), selectShop.getShopID())
                    && TextUtils.isEmpty(UserSession.getStallsId())) {
                info = "已是当前门店";
            } else {
                saveShopSelection(selectShop, null);
                info = "门店切换成功";
            }
        }
        showToast(info);
    }

    private void saveShopSelection(PurchaseShop selectShop, StallsBean selectStall) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        // When there is no cached user, nothing is saved and the drawer stays open.
        mDrawerLayout.closeDrawer(Gravity.START);
        user.setShop(selectShop);
        user.setStallsBean(selectStall);
        // Persists the new shop and stall on the user row. The event is posted for other
        // subscribers, and then the fragment reloads against the new selection.
        DaoSessionManager.getSession().getUserBeanDao().update(user);
        EventBus.getDefault().post(new LoginSuccess());
        fragment.reloadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from the stopped state, so the fragment
        // redraws its cart count and product rows at that point.
        fragment.updateCartView();
    }

}

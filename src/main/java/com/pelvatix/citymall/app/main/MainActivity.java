/*
 * Main screen that hosts four tab fragments, a drawer-based shop selector and the start-up sync of
 * the cached user. onCreate injects the route extra, binds views, registers for EventBus, wires
 * listeners, shows tab 1, then loadUserData either re-syncs a cached user (syncCache, then
 * loadAuthList) or, with no user, only reloads product categories. Login, logout, unread-count and
 * shop-change events fan out to whichever fragments exist; each fragment field stays null until
 * its tab is first shown, so every fan-out null-checks. A Page from the intent is handled only
 * after the auth list is saved, or at once when it arrives through onNewIntent.
 */
package com.pelvatix.citymall.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartHomeFragment;
import com.pelvatix.citymall.app.main.category.CategoryHomeFragment;
import com.pelvatix.citymall.app.main.home.MainHomeFragment;
import com.pelvatix.citymall.app.main.home.ownhall.OwnHallFragment;
import com.pelvatix.citymall.app.main.mine.MineHomeFragment;
import com.pelvatix.citymall.app.user.login.LoginPresenter2;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.category.CategoryObject;
import com.pelvatix.citymall.bean.event.LoginOutSuccess;
import com.pelvatix.citymall.bean.event.LoginSuccess;
import com.pelvatix.citymall.bean.event.UpdateGroupImgEvent;
import com.pelvatix.citymall.bean.greendao.AuthResp;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.StallsBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.login.AuthList;
import com.pelvatix.citymall.bean.login.CacheReq;
import com.pelvatix.citymall.bean.login.CacheResp;
import com.pelvatix.citymall.bean.main.UnReadBean;
import com.pelvatix.citymall.bean.notification.Page;
import com.pelvatix.citymall.common.SettingsManager;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.cache.DaoSessionManager;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;
import com.pelvatix.citymall.receiver.NotificationMessageReceiver;
import com.pelvatix.citymall.utils.router.PageTracker;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.ShopSelectWindow;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;
import lib.base.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/home/main")
public class MainActivity extends BaseLoadActivity {

    /**
     * Filled by ARouter.inject in onCreate and replaced in onNewIntent; loadAuthList hands it to
     * NotificationMessageReceiver once user data is stored.
     */
    @Autowired(name = "parcelable")
    Page page;
    @BindView(R.id.group_type)
    RadioGroup mGroupType;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.shop_select)
    ShopSelectWindow mShopSelect;
    @BindView(R.id.rbtn_category)
    RadioButton mCategory;

    /**
     * These stay null until switchTab first creates the fragment or finds it by tag, which is why
     * every refresh and badge update checks each one for null first.
     */
    private MainHomeFragment homeFragment;
    private CategoryHomeFragment categoryFragment;
    private CartHomeFragment cartFragment;
    private MineHomeFragment mineFragment;
    private OwnHallFragment ownHallFragment;

    private Fragment currentFragment;
    /**
     * Starts at 0, which matches no tab, so the first switchTab(1) from onCreate is not skipped as
     * a repeat.
     */
    private int currentTab;
    /**
     * Zero means the first back press always counts as the first of a pair, because the current
     * time minus 0 is far above 2000 ms.
     */
    private long lastBackPressTime = 0L;

    private void initListeners() {
        mGroupType.setOnCheckedChangeListener(new CheckedListener());
        // Locked closed so the shop drawer cannot be swiped open; it opens only through
        // showShopSelectOrLogin.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The selector receives drawer callbacks; onDestroy removes it again before the activity
        // goes away.
        mDrawerLayout.addDrawerListener(mShopSelect);
        mShopSelect.setSelectListener(this::onShopSelected);
    }

    /**
     * With a stall chosen, switching happens only when its id differs from the session's stall id.
     * Without a stall, the selection counts as current only if the shop id matches and no stall is
     * set, so picking the same shop while a stall is active still switches and clears the stall.
     * Example: session shop A with stall S, user picks shop A alone, the stall id is not empty, so
     * changeShop(A, null) runs and the shop-switched toast is shown.
     */
    private void onShopSelected(PurchaseShop shop, StallsBean stallsBean) {
        String msg;
        if (stallsBean != null) {
            if (!TextUtils.equals(UserSession.getStallsId(), stallsBean.getStallsID())) {
                changeShop(shop, stallsBean);
                msg = "档口切换成功";
            } else {
                msg = "已是当前档口";
            }
        } else {
            if (TextUtils.equals(UserSession.getShopId(), shop.getShopID()) && TextUtils.isEmpty(UserSession.getStallsId())) {
                msg = "已是当前门店";
            } else {
                changeShop(shop, null);
                msg = "门店切换成功";
            }
        }
        showToast(msg);
    }


    private class CheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // Tab numbers 1 to 4 must follow the RadioGroup child order, because switchTab reads
            // the tab title from child index - 1. Any other checked id returns without switching.
            int tab = 0;
            switch (checkedId) {
                case R.id.rbtn_home:
                    tab = 1;
                    break;
                case R.id.rbtn_category:
                    tab = 2;
                    break;
                case R.id.rbtn_cart:
                    tab = 3;
                    break;
                case R.id.rbtn_mine:
                    tab = 4;
                    break;
                default:
                    return;
            }
            switchTab(tab);
        }
    }

    /**
     * Used as doOnSubscribe in loadAuthList, so the loading view appears when the request chain is
     * subscribed.
     */
    private void onSubscribeStart(Disposable disposable) throws Exception {
        showLoading2();
    }

    /**
     * Runs through doFinally after success, error or disposal; the isActive check avoids touching
     * the view once the activity is no longer active.
     */
    private void onRequestFinished() throws Exception {
        if (isActive()) {
            hideLoading();
        }
    }


    /**
     * Lighter refresh used after logout and the (1, 1) activity result: the cart is reset rather
     * than reloaded, and neither the category fragment nor the shop selector is refreshed, unlike
     * refreshAllFragments.
     */
    private void refreshFragments() {
        if (homeFragment != null) {
            homeFragment.loadData();
        }
        if (cartFragment != null) {
            cartFragment.resetCart();
        }
        if (mineFragment != null) {
            mineFragment.initRefresh();
        }
        if (ownHallFragment != null) {
            ownHallFragment.reloadData();
        }
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBarMode(this, getResources().getBoolean(R.bool.lightStatus));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 coming back with result code 1 refreshes the fragments; every other
        // result is left to the superclass.
        if (requestCode == 1
                && resultCode == 1) {
            refreshFragments();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Otherwise exit needs two presses within 2000 ms: a press
        // at 10000 ms (last 0) shows the hint and stores 10000; a press at 11500 ms differs by
        // 1500 and finishes; a press at 12500 ms instead differs by 2500 and shows the hint again.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
            ToastUtils.show(this, "再按一次退出APP");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must run before anything reads page, and ButterKnife binding must precede
        // initListeners, which uses the bound views.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // The check keeps a second register call on this instance from reaching EventBus, which
        // rejects duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initListeners();
        // Shows the home tab before the user data loads, so the screen has content while requests
        // run.
        switchTab(1);
        loadUserData();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so the selector no longer receives drawer callbacks from
        // this activity.
        mDrawerLayout.removeDrawerListener(mShopSelect);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky events also reach a subscriber at registration time; removing the event keeps it from
     * being delivered again on a later registration.
     */
    @Subscribe(sticky = true)
    public void onEvent(LoginOutSuccess s) {
        EventBus.getDefault().removeStickyEvent(s);
        refreshFragments();
    }

    @Subscribe(sticky = true)
    public void onEvent(LoginSuccess s) {
        EventBus.getDefault().removeStickyEvent(s);
        refreshAllFragments();
    }

    @Subscribe(sticky = true)
    public void onEvent(UpdateGroupImgEvent event) {
        if (mineFragment != null) {
            mineFragment.updateUserInfo(UserSession.isLoggedIn());
        }
    }

    /**
     * Delivered on the main thread. Counts above 99 are capped as text: 120 becomes "99+", while 7
     * stays "7", and every existing fragment gets the same string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnReadBean event) {
        // 更新未读消息数
        int num = event.getUnreadNum();
        String msgNum = num > 99 ? "99+" : String.valueOf(num);
        if (homeFragment != null) {
            homeFragment.setMessageCount(msgNum);
        }
        if (categoryFragment != null) {
            categoryFragment.setMessageCount(msgNum);
        }
        if (cartFragment != null) {
            cartFragment.setMessageCount(msgNum);
        }
        if (mineFragment != null) {
            mineFragment.setMessageCount(msgNum);
        }
        if (ownHallFragment != null) {
            ownHallFragment.setMessageCount(msgNum);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // check() fires CheckedListener, which calls switchTab(1); if home is already checked or
        // current, nothing changes.
        if (intent.getBooleanExtra("reload", false)) {
            mGroupType.check(R.id.rbtn_home);
        }
        // The new extra replaces the old page, even with null, and is handled immediately because
        // user data is already loaded at this point.
        page = intent.getParcelableExtra("parcelable");
        if (null != page)
            NotificationMessageReceiver.handlePage(page);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the cart view is updated when the activity returns from the stopped state.
        if (ownHallFragment != null) {
            ownHallFragment.updateCartView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // SettingsManager is started and stopped in step with this activity's visible lifetime.
        SettingsManager.getInstance().start();
    }

    @Override
    protected void onStop() {
        SettingsManager.getInstance().stop();
        super.onStop();
    }

    /**
     * A logged-in user gets a freshly refreshed shop list in the opened drawer; otherwise the
     * login route is opened instead.
     */
    public void showShopSelectOrLogin() {
        if (null != mDrawerLayout) {
            if (UserSession.isLoggedIn()) {
                mShopSelect.refresh();
                mDrawerLayout.openDrawer(GravityCompat.START);
            } else {
                RouterUtils.navigate("/activity/user/login");
            }
        }
    }

    public void switchTab(int index) {
        // Reselecting the current tab does nothing, so no hide and show happens and no extra
        // tracking call is made.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments are tagged with their tab number, so a fragment already in the manager is
        // shown again rather than added twice. In that branch the typed fields below are
        // reassigned from the found fragment.
        Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        if (null != currentFragment) {
            // The visible fragment is only hidden, not removed, so each tab keeps its state and
            // can be shown again later.
            transaction.hide(currentFragment);
        }
        if (null == targetFragment) {
            switch (index) {
                case 1:
                    homeFragment = (MainHomeFragment) RouterUtils.getFragment("/fragment/home/main");
                    targetFragment = homeFragment;
                    break;
                case 2:
                    categoryFragment = (CategoryHomeFragment) RouterUtils.getFragment("/fragment/home/category");
                    targetFragment = categoryFragment;
                    break;
                case 3:
                    cartFragment = (CartHomeFragment) RouterUtils.getFragment("/fragment/home/cart");
                    targetFragment = cartFragment;
                    break;
                case 4:
                    mineFragment = (MineHomeFragment) RouterUtils.getFragment("/fragment/home/mine");
                    targetFragment = mineFragment;
                    break;
                default:
                    break;
            }
            // An unknown index leaves targetFragment null, so nothing is added and currentFragment
            // becomes null.
            if (targetFragment != null) {
                transaction.add(R.id.flayout_container, targetFragment, String.valueOf(index));
            }

        } else {
            switch (index) {
                case 1:
                    homeFragment = (MainHomeFragment) targetFragment;
                    break;
                case 2:
                    categoryFragment = (CategoryHomeFragment) targetFragment;
                    break;
                case 3:
                    cartFragment = (CartHomeFragment) targetFragment;
                    break;
                case 4:
                    mineFragment = (MineHomeFragment) targetFragment;
                    break;
                default:
                    break;
            }
            transaction.show(targetFragment);
        }
        currentTab = index;
        currentFragment = targetFragment;
        // commitAllowingStateLoss lets a switch run after the state is saved without throwing, at
        // the cost that the change may not survive a restore.
        transaction.commitAllowingStateLoss();
        // Tab 1 reads child 0, so the tracked name is the visible text of the matching radio
        // button.
        String tabName = ((RadioButton) mGroupType.getChildAt(index - 1)).getText().toString();
        PageTracker.trackRoute(tabName);
    }

    /**
     * Used after login and after a shop change; the shop selector is refreshed first so the drawer
     * shows the new state.
     */
    private void refreshAllFragments() {
        mShopSelect.refresh();
        if (cartFragment != null) {
            cartFragment.refreshCart();
        }
        if (mineFragment != null) {
            mineFragment.initRefresh();
        }
        if (homeFragment != null) {
            homeFragment.loadData();
        }
        if (categoryFragment != null) {
            categoryFragment.refreshCategories();
        }
        if (ownHallFragment != null) {
            ownHallFragment.reloadData();
        }
    }


    /**
     * A cached user triggers a full re-sync; with no user only the product category cache is
     * refreshed.
     */
    private void loadUserData() {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean != null) {
            syncCache(userBean);
        } else {
            loadProductCategories();
        }
    }

    /**
     * Sends the cached token and version. On error only the code "00120113009" still leads on to
     * loadAuthList; other errors are dropped. On success, an invalid flag of 1 or an empty
     * purchaser shop list logs the session out; otherwise the response is applied to the user
     * before loading the auth list.
     */
    private void syncCache(final UserBean userBean) {
        BaseReq<CacheReq> baseReq = new BaseReq<>();
        CacheReq cacheReq = new CacheReq();
        cacheReq.setToken(userBean.getToken());
        cacheReq.setVersion(String.valueOf(userBean.getVersion()));
        baseReq.setData(cacheReq);
        LoginApi.Instance.getCache(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<CacheResp>())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ApiObserver<CacheResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (TextUtils.equals(e.getCode(), "00120113009")) {
                            loadAuthList(userBean);
                        }
                    }

                    @Override
                    public void onSuccess(CacheResp cacheResp) {
                        if (isActive()) {
                            // Example: isInvalid 0 with two purchaser shops keeps the session;
                            // isInvalid 0 with no shops still logs out.
                            if (cacheResp.getIsInvalid() == 1 || CollectionUtils.isEmpty(cacheResp.getPurchaserShop())) {
                                UserSession.logout();//清除会话
                            } else {
                                LoginPresenter2.applyCacheResponse(userBean, cacheResp);
                                loadAuthList(userBean);
                            }
                        }
                    }
                });
    }

    // 加载商品分类
    private void loadProductCategories() {
        // The request carries an empty CacheReq with no token or version, since no user is cached
        // on this path.
        BaseReq<CacheReq> baseReq = new BaseReq<>();
        baseReq.setData(new CacheReq());
        LoginApi.Instance.getCache(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<CacheResp>())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ApiObserver<CacheResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                    }

                    @Override
                    public void onSuccess(CacheResp cacheResp) {
                        if (isActive()) {
                            // The old categories are deleted before the response is checked, so if
                            // any of the three lists is empty the cache stays empty instead of
                            // keeping stale data.
                            CacheStore.deleteProductCategories();
                            CategoryObject productCategory = cacheResp.getProductCategory();
                            List<ProductCategory> productCategories = new ArrayList<>();
                            // All three levels must be non-empty; the rows of all three lists are
                            // then stored together in one list.
                            if (productCategory != null && !CollectionUtils.isEmpty(productCategory.getList1())
                                    && !CollectionUtils.isEmpty(productCategory.getList2()) && !CollectionUtils.isEmpty(productCategory.getList3())) {
                                productCategories.addAll(productCategory.getList1());
                                productCategories.addAll(productCategory.getList2());
                                productCategories.addAll(productCategory.getList3());
                            }
                            if (!CollectionUtils.isEmpty(productCategories)) {
                                CacheStore.saveProductCategories(productCategories);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches group parameters, replaces the cached ones and copies them onto the user, then
     * chains into the auth list request. The loading view covers the whole chain, from
     * subscription until it ends.
     */
    private void loadAuthList(final UserBean userBean) {
        LoginPresenter2.fetchGroupParams(userBean).flatMap(groupParamsList -> {
            CacheStore.deleteGroupParams();
            userBean.setGroupParams(groupParamsList);
            CacheStore.saveGroupParams(groupParamsList);
            for (GroupParams groupParams : groupParamsList) {

                // A type 24 parameter sets UserSession.selectedIndex; for example value 1 clears
                // the user's stall and stores 1, while value 2 keeps the stall.
                if (groupParams.getParameType() == 24) {
                    int value = groupParams.getParameValue();
                    if (value != 2) {
                        userBean.setStallsBean(null);
                    }
                    UserSession.selectedIndex = value;
                }
            }
            return LoginPresenter2.getAuthList();
        }).doOnSubscribe(this::onSubscribeStart)
                .doFinally(this::onRequestFinished)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ApiObserver<AuthList>() {
                    @Override
                    public void onError(UseCaseException e) {
                    }

                    @Override
                    public void onSuccess(AuthList authList) {
                        if (isActive()) {
                            // Cached auths are deleted before the check, so an empty list leaves
                            // none cached, yet the user is still saved. Each auth is stamped with
                            // the user's purchaser id before saving.
                            CacheStore.deleteAuths();
                            List<AuthResp> list = authList.getList();
                            if (!CollectionUtils.isEmpty(list)) {
                                for (AuthResp authResp : list) {
                                    authResp.setPurchaserID(userBean.getPurchaserID());
                                }
                                userBean.setAuthList(list);
                                CacheStore.saveAuths(list);
                            }
                            CacheStore.saveUser(userBean);
                            // The page from the launching intent is handled only here, after user
                            // data is stored.
                            if (null != page) {
                                NotificationMessageReceiver.handlePage(page);
                            }
                        }
                    }
                });
    }


    /**
     * Without a cached user nothing happens and the drawer stays open. Otherwise the new shop and
     * stall, which may be null, are written through the DAO before all fragments refresh.
     */
    private void changeShop(PurchaseShop purchaseShop, StallsBean stallsBean) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        mDrawerLayout.closeDrawer(GravityCompat.START);
        userBean.setShop(purchaseShop);
        userBean.setStallsBean(stallsBean);
        DaoSessionManager.getSession().getUserBeanDao().update(userBean);
        refreshAllFragments();
    }
}

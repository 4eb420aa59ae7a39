/*
 * Drives a login screen: it checks the phone and password read from the attached view, posts a
 * login request, and on success stores the token and union id in prefs before syncing account
 * data. That sync is one chained stream: a cache request is checked and copied into the UserBean
 * and CacheStore, then group parameters are fetched and applied, then the auth list is fetched,
 * and only after all three succeed is the user saved and view.sendCode called. attachView must run
 * before any other instance method, because every path reads the view field. loginWithWechat
 * either joins the same success path or hands the union id back to the view.
 */
package com.pelvatix.citymall.app.user.login;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.category.CategoryObject;
import com.pelvatix.citymall.bean.greendao.AuthResp;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.StallsBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.login.AuthList;
import com.pelvatix.citymall.bean.login.CacheReq;
import com.pelvatix.citymall.bean.login.CacheResp;
import com.pelvatix.citymall.bean.login.GroupParameReq;
import com.pelvatix.citymall.bean.login.LoginResp;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;

import com.uber.autodispose.AutoDispose;
import lib.common.base.AppHolder;
import lib.common.base.utils.CollectionUtils;
import lib.common.prefs.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenter2 implements LoginPresenter {

    /**
     * Assigned only by attachView; every instance method dereferences it, so calling them earlier
     * throws a NullPointerException.
     */
    private LoginPageView view;

    /**
     * An empty password passes here; only a non-empty one outside 6 to 20 characters is rejected,
     * so 5 characters shows the toast and returns false while 0 characters returns true.
     */
    private boolean isPasswordValid() {
        if (!TextUtils.isEmpty(view.getPassword())) {
            if (view.getPassword().length() < 6 || view.getPassword().length() > 20) {
                view.showToast("请输入6-20位密码");
                return false;
            }
        }
        return true;
    }

    /**
     * The format rule itself lives in CollectionUtils.isPhoneNumber; a failure shows a toast and
     * blocks the request.
     */
    private boolean isPhoneValid() {
        if (!CollectionUtils.isPhoneNumber(view.getPhone())) {
            view.showToast("输入手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * The Disposable parameter makes the signature fit doOnSubscribe, so the method can be passed
     * as a method reference.
     */
    private void showProgressForAuth(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Runs from doFinally on success, error or dispose; the isActive check keeps a closed screen
     * from being touched.
     */
    private void hideProgressForAuth() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showProgressForLogin(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Sends an empty object as payload; DataMapper unwraps the response into an AuthList. Static,
     * so it needs no attached view.
     */
    public static io.reactivex.Observable<AuthList> getAuthList() {
        BaseReq<Object> req = new BaseReq<>();
        req.setData(new Object());
        return LoginApi.Instance.getAuthList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    private void hideProgressForLogin() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    static LoginPresenter2 newInstance() {
        return new LoginPresenter2();
    }

    /**
     * A failure at any of the three steps skips the remaining steps and lands in onFailure, which
     * logs the session out.
     */
    private void syncUserData(UserBean user) {
        BaseReq<CacheReq> req = new BaseReq<>();
        CacheReq cacheReq = new CacheReq();
        cacheReq.setToken(user.getToken());
        cacheReq.setVersion(String.valueOf(user.getVersion()));
        req.setData(cacheReq);

        LoginApi.Instance.getCache(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(resp -> {
                    // 关闭，禁用
                    if (resp.getIsInvalid() == 1) {
                        // Thrown before applyCacheResponse, so nothing from a closed account's
                        // response is written to the cache.
                        throw new UseCaseException(UseCaseException.ErrorLevel.ERROR, "该账号已被关闭或禁用，请联系管理员处理");
                    } else {
                        // At least one shop with isActive equal to 1 is required; a null or empty
                        // list counts as none, so two inactive shops also raise the error.
                        boolean isAnyPurchaseShopActive = false;
                        if (!CollectionUtils.isEmpty(resp.getPurchaserShop())) {
                            for (PurchaseShop shopItem : resp.getPurchaserShop()) {
                                if (shopItem.getIsActive() == 1) {
                                    isAnyPurchaseShopActive = true;
                                    break;
                                }
                            }
                        }
                        if (!isAnyPurchaseShopActive) {
                            throw new UseCaseException(UseCaseException.ErrorLevel.ERROR, "该账号下管理的门店暂停营业，请联系管理员处理");
                        }
                        // Runs only after both checks pass, and must precede fetchGroupParams
                        // because it sets the purchaser ID that request uses as group ID.
                        applyCacheResponse(user, resp);
                    }
                    return fetchGroupParams(user);
                })
                .flatMap(parasList -> {
                    // Old parameters are deleted before saving so entries absent from the new list
                    // do not survive.
                    CacheStore.deleteGroupParams();
                    user.setGroupParams(parasList);
                    CacheStore.saveGroupParams(parasList);
                    for (GroupParams param : parasList) {
                        // For type 24 the value goes to UserSession.selectedIndex, and any value
                        // other than 2 clears the stall picked by selectShopAndStalls; with
                        // several type-24 entries the last one wins.
                        if (param.getParameType() == 24) {
                            if (param.getParameValue() != 2) {
                                user.setStallsBean(null);
                            }
                            UserSession.selectedIndex = param.getParameValue();
                        }

                    }

                    return getAuthList();
                })
                .doOnSubscribe(this::showProgressForAuth)
                .doFinally(this::hideProgressForAuth)
                .subscribe(new ApiObserver<AuthList>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Logs out only while the view is active, so a failure after the screen
                        // closes leaves the session as it was.
                        if (view.isActive()) {
                            UserSession.logout();
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(AuthList resp) {
                        if (view.isActive()) {
                            // Auths are deleted before the emptiness check, so an empty list
                            // leaves no auths cached; each saved auth is stamped with the user's
                            // purchaser ID.
                            CacheStore.deleteAuths();
                            List<AuthResp> list = resp.getList();
                            if (!CollectionUtils.isEmpty(list)) {
                                for (AuthResp authResp : list) {
                                    authResp.setPurchaserID(user.getPurchaserID());
                                }
                                user.setAuthList(list);
                                CacheStore.saveAuths(list);
                            }
                            // The user is saved even when the auth list is empty, and sendCode
                            // follows the save.
                            CacheStore.saveUser(user);
                            view.sendCode();
                        }
                    }
                });
    }

    /**
     * Copies the cache response into the user and CacheStore. The version goes through
     * String.valueOf and CollectionUtils.toInt to reach an int, and the profile fields are copied
     * only when userInfo is present.
     */
    public static void applyCacheResponse(UserBean user, CacheResp cacheResp) {
        if (cacheResp.getVersion() != null) {
            user.setVersion(CollectionUtils.toInt(String.valueOf(cacheResp.getVersion())));
        }
        UserBean userInfo = cacheResp.getUserInfo();
        if (userInfo != null) {
            user.setPurchaserLogoUrl(userInfo.getPurchaserLogoUrl());
            user.setPurchaserID(userInfo.getPurchaserID());
            user.setPurchaserUserName(userInfo.getPurchaserUserName());
            user.setAccountType(userInfo.getAccountType());
            user.setPurchaserUserID(userInfo.getPurchaserUserID());
            user.setRoleName(userInfo.getRoleName());
            user.setLoginPhone(userInfo.getLoginPhone());
            user.setPurchaserUserCode(userInfo.getPurchaserUserCode());
            user.setIsOnline(userInfo.getIsOnline());
            user.setPurchaserName(userInfo.getPurchaserName());
            user.setResourceType(userInfo.getResourceType());
        }
        // Shops are deleted unconditionally; if the new list is empty, selectShopAndStalls is
        // skipped, so the user's shop is left unchanged and no shops are saved.
        CacheStore.deletePurchaseShops();
        List<PurchaseShop> purchaserShopList = cacheResp.getPurchaserShop();
        if (!CollectionUtils.isEmpty(purchaserShopList)) {
            selectShopAndStalls(user, purchaserShopList);
        }
        CacheStore.deleteProductCategories();
        CategoryObject productCategory = cacheResp.getProductCategory();
        List<ProductCategory> productCategories = new ArrayList<>();
        if (productCategory != null) {
            List<ProductCategory> list1 = productCategory.getList1();
            List<ProductCategory> list2 = productCategory.getList2();
            List<ProductCategory> list3 = productCategory.getList3();
            // Categories are saved only when all three lists are non-empty; if any one is empty
            // nothing is saved, while the old categories were already deleted above.
            if (!CollectionUtils.isEmpty(list1) && !CollectionUtils.isEmpty(list2) && !CollectionUtils.isEmpty(list3)) {
                productCategories.addAll(list1);
                productCategories.addAll(list2);
                productCategories.addAll(list3);
            }
        }
        if (!CollectionUtils.isEmpty(productCategories)) {
            CacheStore.saveProductCategories(productCategories);
        }
    }

    public static void selectShopAndStalls(UserBean user, List<PurchaseShop> purchaseShopList) {
        PurchaseShop selectedShop = null;
        StallsBean selectedStalls = null;
        // Reads the previously saved user from CacheStore; this works because syncUserData saves
        // the new user only at the very end of the chain.
        PurchaseShop preShop = CacheStore.getCurrentUser() == null ? null : CacheStore.getCurrentUser().getShop();
        StallsBean preStalls = CacheStore.getCurrentUser() == null ? null : CacheStore.getCurrentUser().getStallsBean();
        // keep the previously selected shop and stalls if they are still available
        if (preShop != null) {
            for (PurchaseShop shop : purchaseShopList) {
                // The earlier shop is kept only if its ID is still present and the shop is active,
                // and the earlier stall is searched only inside that shop, so a stall that moved
                // to another shop is dropped.
                if (TextUtils.equals(shop.getShopID(), preShop.getShopID()) && shop.getIsActive() == 1) {
                    selectedShop = shop;
                    if (preStalls != null && !CollectionUtils.isEmpty(shop.getStallsList())) {
                        for (StallsBean stalls : shop.getStallsList()) {
                            if (TextUtils.equals(stalls.getStallsID(), preStalls.getStallsID())) {
                                selectedStalls = stalls;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }

        // otherwise fall back to the first active shop
        if (selectedShop == null) {
            // Fallback takes the first active shop with no stall, e.g. shops [inactive A, active
            // B, active C] give B; if none is active the shop becomes null.
            for (PurchaseShop shop : purchaseShopList) {
                if (shop.getIsActive() != 1) continue;
                selectedShop = shop;
                break;
            }
        }
        user.setShop(selectedShop);
        user.setStallsBean(selectedStalls);
        user.setPurchaseShops(purchaseShopList);
        CacheStore.savePurchaseShops(purchaseShopList);
        // Stalls of every shop are saved, not only those of the selected shop.
        CacheStore.deleteStalls();
        for (PurchaseShop shop : purchaseShopList) {
            if (!CollectionUtils.isEmpty(shop.getStallsList())) {
                CacheStore.saveStalls(shop.getStallsList());
            }
        }
    }

    /**
     * Requests the fixed parameter types "1,5,16,24" for the user's purchaser ID, so that ID must
     * already be set.
     */
    public static io.reactivex.Observable<List<GroupParams>> fetchGroupParams(UserBean user) {
        BaseReq<GroupParameReq> req = new BaseReq<>();
        GroupParameReq groupParameReq = new GroupParameReq();
        groupParameReq.setGroupID(user.getPurchaserID());
        groupParameReq.setParameTypes("1,5,16,24");
        req.setData(groupParameReq);
        return LoginApi.Instance
                .getGroupParameters(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }


    @Override
    public void submitLogin() {
        // The && short-circuits, so a bad phone stops before the password check and only one toast
        // appears.
        if (isPhoneValid() && isPasswordValid()) {

            BaseMapReq.Builder builder = BaseMapReq.newBuilder()
                    .put("loginPhone", view.getPhone())
                    .put("loginPWD", view.getPassword())
                    .put("checkCode", view.getCheckCode())
                    .put("deviceId", PushServiceFactory.getCloudPushService().getDeviceId());
            // The extra entry uses the app id as its key and is added only when both the app id
            // and device id are non-empty.
            if (!TextUtils.isEmpty(view.getAppId()) && !TextUtils.isEmpty(view.getDeviceID())) {
                builder.put(view.getAppId(), view.getDeviceID());
            }
            LoginApi.Instance.login(builder.create())
                    .compose(RxSchedulers.applySchedulersOnly())
                    .map(new DataMapper<>())
                    .doOnSubscribe(this::showProgressForLogin)
                    .doFinally(this::hideProgressForLogin)
                    .subscribe(new ApiObserver<LoginResp>() {
                        @Override
                        public void onFailure(UseCaseException e) {
                            if (view.isActive()) {
                                view.showError(e);
                            }
                        }

                        @Override
                        public void onSuccess(LoginResp resp) {
                            // A null response is ignored; doFinally still hides the loading view.
                            if (view.isActive()) {
                                if (resp != null) {
                                    onLoginSuccess(resp);
                                }
                            }
                        }
                    });
        }
    }

    private void onLoginSuccess(LoginResp resp) {
        // Token and union id are written to prefs before the sync, so they persist even if a later
        // step of the sync fails.
        PrefsUtil.put("access_token", resp.getAccessToken());
        PrefsUtil.put("wx_union_id", resp.getUnionId());
        UserBean user = resp.getPurchaserUserVo();
        // The token is set on the user because syncUserData sends user.getToken() in the cache
        // request.
        user.setToken(resp.getAccessToken());
        syncUserData(user);


    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(LoginPageView view) {
        // The null check happens before assignment, so a null view never replaces a valid one.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    public void loginWithWechat(String authCode) {
        final ActivityObserver<LoginResp> observer = new ActivityObserver<LoginResp>(view) {
            @Override
            public void onSuccess(LoginResp resp) {
                // Only bindType 1 with a user object completes the login; any other case, such as
                // bindType 0, passes the union id to the view instead.
                if (resp.getBindType() == 1 && resp.getPurchaserUserVo() != null) {
                    onLoginSuccess(resp);
                } else {
                    view.onUnionIdObtained(resp.getUnionId());
                }
            }
        };
        // Loading display comes from applyWithLoading, and AutoDispose ends the subscription with
        // the observer owner's lifecycle.
        LoginApi.Instance
                .loginByCode(BaseMapReq.newBuilder()
                        .put("code", authCode)
                        .put("authorizerAppId", AppHolder.context.getString(R.string.WX_APP_ID))
                        .put("loginType", "1")
                        .put("userType", "0")
                        .put("deviceId", PushServiceFactory.getCloudPushService().getDeviceId())
                        .create())
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }
}

/*
 * Loads a group's supplier cooperation status for the view. On submit it sends either an edit
 * request covering all of the user's purchase shops or an insert request for a single shop. Either
 * success then fetches a group parameter, and its first value picks which success card the view
 * shows. Every call uses the attached view, so attachView must run before start or submit, and
 * each request is bound to the view's lifecycle owner through AutoDispose.
 */
package com.pelvatix.citymall.app.suppplier.status;

import com.google.common.base.Preconditions;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.login.GroupParameReq;
import com.pelvatix.citymall.bean.supplier.SupplierEditReq;
import com.pelvatix.citymall.bean.supplier.SupplierShopDelReq;
import com.pelvatix.citymall.bean.supplier.SupplierShopDelResp;
import com.pelvatix.citymall.bean.supplier.SupplierStatusResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;
import com.pelvatix.citymall.api.SupplierApi;
import com.pelvatix.citymall.network.model.SupplierModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SupplierStatusPresenterImpl implements SupplierStatusPresenter {

    private final String groupId;
    private final String groupName;
    private SupplierStatusView view;

    private SupplierStatusPresenterImpl(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public static SupplierStatusPresenterImpl create(String groupId, String groupName) {
        return new SupplierStatusPresenterImpl(groupId, groupName);
    }

    @Override public void attachView(SupplierStatusView view) {
        // Rejects a null view with a NullPointerException, since every callback below dereferences
        // it.
        this.view = Preconditions.checkNotNull(view);
    }

    @Override public void start() {
        SupplierModel.getSupplierStatus(groupId, new ActivityObserver<SupplierStatusResp>(view) {
            // Runs the base failure handling and then passes null, which the activity treats as a
            // reason to close.
            @Override public void onFailure(UseCaseException e) {
                super.onFailure(e);
                view.showStatus(null);
            }

            @Override public void onSuccess(SupplierStatusResp response) {
                view.showStatus(response);
            }
        });
    }

    @Override public void submit(boolean isAddNearShop, boolean isRevalidation) {
        UserBean user = CacheStore.getCurrentUser();
        // With no cached user there is nothing to send, and the null status closes the screen.
        if (user == null) {
            view.showStatus(null);
            return;
        }
        // isAddNearShop is the activity's isEditRequest: true when cooperationStatus produced the
        // card, false after the shop status fallback.
        if (isAddNearShop) submitEdit(isRevalidation, user);
        else submitShopInsert(user);
    }

    private void submitEdit(boolean isRevalidation, UserBean user) {
        SupplierEditReq req = new SupplierEditReq();
        // The revalidation action is sent only when the status that showed the card was 3.
        req.setActionType(isRevalidation ? "revalidation" : "normal");
        req.setGroupID(groupId);
        req.setGroupName(groupName);
        req.setPurchaserID(user.getPurchaserID());
        req.setPurchaserName(user.getPurchaserName());
        List<String> list = new ArrayList<>();
        // Every purchase shop of the user goes into one request; for example, shops A and B give
        // shopIds [A, B].
        for (PurchaseShop purchaseShop : user.getPurchaseShops()) {
            list.add(purchaseShop.getShopID());
        }
        req.setShopIds(list);
        ActivityObserver<Object> observer = new ActivityObserver<Object>(view) {
            // The response body is ignored, and success moves straight on to the parameter fetch
            // with true.
            @Override public void onSuccess(Object ignore) { fetchGroupParams(true); }
        };
        // AutoDispose ends the subscription at the matching end event of the view's lifecycle, so
        // callbacks do not arrive after the screen is gone.
        SupplierApi.Instance.createSupplier(new BaseReq<>(req))
            .compose(RxSchedulers.applyWithLoading(observer))
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
            .subscribe(observer);
    }

    /**
     * Sends only the user's current shop, wrapped in a one-element list with actionType insert,
     * through deleteSupplierShop; success fetches parameters with false.
     */
    private void submitShopInsert(UserBean user) {
        SupplierShopDelReq body = new SupplierShopDelReq();
        body.setActionType("insert");
        body.setGroupID(groupId);
        body.setPurchaserID(user.getPurchaserID());
        body.setPurchaserName(user.getPurchaserName());
        SupplierShopDelReq.ShopListBean shop = new SupplierShopDelReq.ShopListBean();
        shop.setShopName(user.getShop().getShopName());
        shop.setShopID(user.getShop().getShopID());
        body.setShopList(Collections.singletonList(shop));
        ActivityObserver<SupplierShopDelResp> observer = new ActivityObserver<SupplierShopDelResp>(view) {
            @Override public void onSuccess(SupplierShopDelResp res) { fetchGroupParams(false); }
        };
        SupplierApi.Instance.deleteSupplierShop(new BaseReq<>(body))
            .compose(RxSchedulers.applyWithLoading(observer))
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
            .subscribe(observer);
    }

    private void fetchGroupParams(boolean isAddNearShop) {
        BaseReq<GroupParameReq> req = new BaseReq<>();
        GroupParameReq body = new GroupParameReq();
        body.setFlag("1");
        // The parameter type requested depends on which submit path succeeded, while the flag
        // stays fixed.
        body.setParameTypes(isAddNearShop ? "6" : "18");
        body.setGroupID(groupId);
        req.setData(body);
        ActivityObserver<List<GroupParams>> observer = new ActivityObserver<List<GroupParams>>(view) {
            // Skips the base failure handling; any failure still shows the submitted-for-review
            // card.
            @Override public void onFailure(UseCaseException e) { view.showSubmitSuccess(true); }

            @Override public void onSuccess(List<GroupParams> list) {
                // Only the first parameter is read: a value of 2 shows the submitted-for-review
                // card, and any other value shows the added card, whose acknowledgement posts a
                // product refresh.
                view.showSubmitSuccess(list.get(0).getParameValue() == 2);
            }
        };
        LoginApi.Instance.getGroupParameters(req)
            .compose(RxSchedulers.applyWithLoading(observer))
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
            .subscribe(observer);
    }
}

/*
 * Loads every shop in one request and marks the staff member's existing shops as selected before
 * handing the list to the view. attachView must come before start, because loadShops reads the
 * view's lifecycle owner to tie disposal of the subscription to the screen. The callbacks and
 * hideLoading check isActive before touching the view. staffInfo is the same object the activity
 * holds, so setShops here is visible there.
 */
package com.pelvatix.citymall.app.staffmanager.edit.shop;

import android.text.TextUtils;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.shop.SelectShopResp;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.bean.staff.StaffInfoResp;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.StaffShopApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/********************
 * 功能说明：选择门店presenter
 ********************/

public class SelectShopPresenter implements Presenter {
    private ShopSelectView view;
    private StaffInfoResp staffInfo;

    private SelectShopPresenter(StaffInfoResp info) {
        staffInfo = info;
    }

    static SelectShopPresenter newInstance(StaffInfoResp info) {
        return new SelectShopPresenter(info);
    }

    /**
     * loadShops and its callbacks dereference view without a null check, so this must be called
     * first.
     */
    public void attachView(ShopSelectView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    public void loadShops() {
        BaseReq<ShopReq> req = new BaseReq<>();
        ShopReq subReq = new ShopReq();
        subReq.setPageNum(1);
        // Page 1 with size 9999 fetches the full list in a single page; a shop beyond the 9999th
        // would not appear.
        subReq.setPageSize(9999);
        req.setData(subReq);
        StaffShopApi.Instance
                .getShopList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<List<ShopResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<ShopResp> shopList) {
                        if (view.isActive()) {
                            view.showShops(filterSelectedShops(shopList));
                        }
                    }
                });
    }

    //判断是否为编辑操作，如果为编辑操作，逆序列化已添加的门店列表，并设置选项为true
    private List<ShopResp> filterSelectedShops(List<ShopResp> shopList) {
        if (staffInfo == null) {
            return shopList;
        }
        if (CollectionUtils.isEmpty(shopList) ||
                TextUtils.isEmpty(staffInfo.getEmployeeShop())) {
            return shopList;
        }

        // employeeShop holds the JSON list of name and ID pairs written by
        // SelectShopActivity.submitResult.
        List<SelectShopResp> selectedShop = JsonUtils.parseArray(staffInfo.getEmployeeShop(), SelectShopResp.class);
        if (CollectionUtils.isEmpty(selectedShop)) {
            return shopList;
        }
        staffInfo.setShops(selectedShop);
        // Keyed by shop ID, with LinkedHashMap keeping server order. Duplicate IDs collapse into
        // one entry holding the last object, so the result can be shorter than the input.
        Map<String, ShopResp> shopRespMap = new LinkedHashMap<>();
        for (ShopResp resp : shopList) {
            shopRespMap.put(resp.getShopID(), resp);
        }
        // Saved IDs missing from the server list are ignored. For example, server shops A, B, C
        // and saved [B, D] give A, B, C with only B checked.
        for (SelectShopResp selResp : selectedShop) {
            if (shopRespMap.containsKey(selResp.getShopID())) {
                shopRespMap.get(selResp.getShopID()).setSelect(true);
            }
        }
        return new ArrayList<>(shopRespMap.values());
    }

    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoading() throws Exception {
        // The view may be gone by the time the request ends.
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void start() {
        loadShops();
    }

}

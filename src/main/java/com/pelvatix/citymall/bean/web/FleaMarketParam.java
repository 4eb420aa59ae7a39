/*
 * Request parameter that copies the cached user's token and selected shop once, at construction,
 * so an existing instance does not see later login changes.
 */
package com.pelvatix.citymall.bean.web;

import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;

public class FleaMarketParam extends WebParam {

    private PurchaseShop selectShop;
    private String token;

    public FleaMarketParam() {
        UserBean userBean = CacheStore.getCurrentUser();
        // With no cached user, both fields stay null.
        if (null != userBean) {
            token = userBean.getToken();
            selectShop = userBean.getShop();
        }
    }

    public PurchaseShop getSelectShop() {
        return selectShop;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Read-only cache response with only getters. isInvalid is an int, so when unfilled it reads as 0,
 * which is not the disabled value 1.
 */
package com.pelvatix.citymall.bean.login;

import com.pelvatix.citymall.bean.category.CategoryObject;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;

import java.util.List;

/**
 * 登录记录信息：用户、门店、商品分类
 */
public class CacheResp {
    /**
     * 1：关闭，禁用
     */
    private int isInvalid;
    private CategoryObject productCategory;
    /**
     * Stays null when unfilled, so callers must check for null before iterating.
     */
    private List<PurchaseShop> purchaserShop;
    private UserBean userInfo;
    /**
     * version is a boxed Long, so it can be null, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long version;

    public int getIsInvalid() {
        return isInvalid;
    }

    public CategoryObject getProductCategory() {
        return productCategory;
    }

    public List<PurchaseShop> getPurchaserShop() {
        return purchaserShop;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public Long getVersion() {
        return version;
    }
}

/*
 * Holds a cart result: invalid products, normal products grouped by supplier shop as CartBean
 * entries, a SKU count and a total discount as text. Only getNormalProduct replaces a missing
 * list; the other getters return what is stored.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.ArrayList;
import java.util.List;

public class CartResp {
    private List<ProductBean> invalidProduct;
    private List<CartBean> normalProduct;
    private int skuNum;
    private String totalDiscountMoney;

    public List<ProductBean> getInvalidProduct() {
        return invalidProduct;
    }

    public List<CartBean> getNormalProduct() {
        // When no list is stored, this returns a new anonymous ArrayList whose size() is fixed at
        // 0, so a size check sees it as empty. A new instance is made on every call and is never
        // stored, so items added to it are lost.
        return normalProduct == null ? new ArrayList<CartBean>() {
            @Override
            public int size() {
                return 0;
            }
        } : normalProduct;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public String getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public void setInvalidProduct(List<ProductBean> invalidProduct) {
        this.invalidProduct = invalidProduct;
    }

    public void setNormalProduct(List<CartBean> normalProduct) {
        this.normalProduct = normalProduct;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public void setTotalDiscountMoney(String totalDiscountMoney) {
        this.totalDiscountMoney = totalDiscountMoney;
    }
}

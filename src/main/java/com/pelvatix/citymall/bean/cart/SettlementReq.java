/*
 * Write-only request body built through setters: the continue flag, the purchaser and the list of
 * shops.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.List;

/**
 * 结算请求（103028）：购物车中选中的商品按门店结算。commitContinue 为 1 时按现有库存量继续提交。
 */
public class SettlementReq {
    /**
     * Defaults to 0; only the value 1 has a meaning stated here.
     */
    private int commitContinue;
    private String purchaserUserID;
    /**
     * Stored by reference, so shops added to the list after setShopList are still part of the
     * request.
     */
    private List<ShopBean> shopList;

    public void setCommitContinue(int commitContinue) {
        this.commitContinue = commitContinue;
    }

    public void setPurchaserUserID(String purchaserUserID) {
        this.purchaserUserID = purchaserUserID;
    }

    public void setShopList(List<ShopBean> shopList) {
        this.shopList = shopList;
    }

    /**
     * 采购门店（及档口）
     */
    public static class ShopBean {
        private String shopID;
        private String shopName;
        /**
         * stallID alone has a getter; the other shop fields can only be set.
         */
        private String stallID;
        private String stallName;
        private int isStall;

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getStallID() {
            return stallID;
        }

        public void setStallID(String stallID) {
            this.stallID = stallID;
        }

        public void setStallName(String stallName) {
            this.stallName = stallName;
        }

        public void setIsStall(int isStall) {
            this.isStall = isStall;
        }
    }
}

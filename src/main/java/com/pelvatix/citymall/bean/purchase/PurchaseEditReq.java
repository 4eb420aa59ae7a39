/*
 * Request holder with a purchaser, a shop, a flag and a list of ListBean rows, each row holding an
 * id, a sort value and a flag as strings. PURCHASE_DELETE and PURCHASE_SORT are String codes, so
 * compare them with equals rather than ==.
 */
package com.pelvatix.citymall.bean.purchase;

import com.pelvatix.citymall.common.UserSession;

import java.util.List;

public class PurchaseEditReq {

    /**
     * 删除
     */
    public static String PURCHASE_DELETE = "1";
    /**
     * 排序
     */
    public static String              PURCHASE_SORT   = "2";
    private          String              purchaserID;
    private          String              purchaserShopID;
    /**
     * Filled from UserSession.getParamValue() each time a request object is created, so it holds
     * the session value at that moment. setFlag overwrites it.
     */
    private          String              flag            = UserSession.getParamValue();
    private          List<PurchaseEditReq.ListBean> list;

    public String getFlag() {
        return flag;
    }

    public List<PurchaseEditReq.ListBean> getList() {
        return list;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setList(List<PurchaseEditReq.ListBean> list) {
        this.list = list;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }

    public static class ListBean {
        private String sort;

        private String id;
        private String flag;

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getSort() {
            return sort;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}

/*
 * Request body that holds one group, shop and purchaser entry for each shop to look up, all sent
 * together in one list. The setter stores the given list itself, with no copy or check.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import java.util.List;

/**
 * Asks for the settlement ways the 代仓 company set for the given shops.
 */
public class WarehouseSettlementReq {

    private List<GetSettlementWayListReqBean> getSettlementWayListReq;

    /**
     * The getter starts with "getGet" because the field name itself starts with "get".
     */
    public List<GetSettlementWayListReqBean> getGetSettlementWayListReq() {
        return getSettlementWayListReq;
    }

    public void setGetSettlementWayListReq(List<GetSettlementWayListReqBean> getSettlementWayListReq) {
        this.getSettlementWayListReq = getSettlementWayListReq;
    }

    /**
     * One shop to look up, named by its 代仓 company, shop and purchaser ids; the field is spelled
     * shopID here, unlike shopId in WarehousePayStatus.
     */
    public static class GetSettlementWayListReqBean {

        private String groupID;
        private String shopID;
        private String purchaserID;

        public String getGroupID() {
            return groupID;
        }

        public String getPurchaserID() {
            return purchaserID;
        }

        public String getShopID() {
            return shopID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }
    }
}

/*
 * Describes an export request. Top-level fields choose the export through typeCode and carry an
 * email, a bind-email flag, an action type and a user ID, while a nested Params object holds the
 * filters. Params can in turn hold three nested filter objects, StockWarnNum, CommonQuotation and
 * Stock, each with its own IDs, dates, lists or paging. The TypeCode annotation only groups string
 * constants that can be passed to setTypeCode. Nothing here links the typeCode value to which
 * nested filter object is filled in.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ExportFileReq {

    /**
     * An int rather than a boolean; no constants define its values here, and an unset flag reads
     * 0.
     */
    private int isBindEmail;
    private String email;
    /**
     * Null until setParams is called; getParams returns the same object, so filters can still be
     * set on it after it is attached.
     */
    private Params params;
    private String typeCode;
    /**
     * Independent of Params.actionType; setting one leaves the other unchanged, so each must be
     * set on its own where needed.
     */
    private int actionType;
    private String userID;

    /**
     * Named like a boolean getter but returns the int flag, and its setter is setBindEmail, so
     * callers must use both names exactly as they stand.
     */
    public int isBindEmail() {
        return isBindEmail;
    }

    public String getEmail() {
        return email;
    }

    public Params getParams() {
        return params;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getActionType() {
        return actionType;
    }

    public String getUserID() {
        return userID;
    }

    public void setBindEmail(int bindEmail) {
        isBindEmail = bindEmail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Filter block: the ints pageNum, pageSize and actionType default to 0, while the String and
     * nested object fields stay null until set.
     */
    public static class Params {

        private int actionType;
        private String groupID;
        private String houseID;
        private String businessType;
        /**
         * Each nested filter object starts null and is separate from Params itself, even where
         * both hold groupID or houseID, so values set on Params are not copied into them.
         */
        private StockWarnNum stockWarnNum;

        private String purchaserID;
        private String shopID;
        private String createTimeStart;
        private String createTimeEnd;
        private CommonQuotation commonQuotation;
        private Stock stock;
        /**
         * This paging pair is independent of Stock.pageNum and Stock.pageSize; setting one pair
         * does not change the other.
         */
        private int pageNum;
        private int pageSize;

        public int getActionType() {
            return actionType;
        }

        public Stock getStock() {
            return stock;
        }

        public void setStock(Stock stock) {
            this.stock = stock;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getHouseID() {
            return houseID;
        }

        public StockWarnNum getStockWarnNum() {
            return stockWarnNum;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public void setStockWarnNum(StockWarnNum stockWarnNum) {
            this.stockWarnNum = stockWarnNum;
        }

        public String getPurchaserID() {
            return purchaserID;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public String getShopID() {
            return shopID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getCreateTimeStart() {
            return createTimeStart;
        }

        public void setCreateTimeStart(String createTimeStart) {
            this.createTimeStart = createTimeStart;
        }

        public String getCreateTimeEnd() {
            return createTimeEnd;
        }

        public void setCreateTimeEnd(String createTimeEnd) {
            this.createTimeEnd = createTimeEnd;
        }

        public CommonQuotation getCommonQuotation() {
            return commonQuotation;
        }

        public void setCommonQuotation(CommonQuotation commonQuotation) {
            this.commonQuotation = commonQuotation;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Filter set whose list fields are billNos, categoryIDs, shopIDs and productCode; each setter
     * keeps the list reference it is given, so later changes to that list show in the request.
     */
    public static class CommonQuotation {
        private String searchParams;

        private String startDate;
        private String endDate;
        private List<String> billNos;
        private String groupID;
        private String productName;
        private List<String> categoryIDs;
        /**
         * billStatus and costFlag are ints with no constants here; left unset they hold 0, which
         * cannot be told apart from an explicit 0.
         */
        private int billStatus;
        private String purchaserID;
        private List<String> shopIDs;
        private List<String> productCode;
        private int costFlag;
        private String billCreateBy;

        /**
         * A second date range, separate from startDate and endDate; all four are Strings that are
         * stored without parsing or any ordering check.
         */
        private String priceStartDate;
        private String priceEndDate;

        public String getPriceStartDate() {
            return priceStartDate;
        }

        public void setPriceStartDate(String priceStartDate) {
            this.priceStartDate = priceStartDate;
        }

        public String getPriceEndDate() {
            return priceEndDate;
        }

        public void setPriceEndDate(String priceEndDate) {
            this.priceEndDate = priceEndDate;
        }

        public String getSearchParams() {
            return searchParams;
        }

        public void setSearchParams(String searchParams) {
            this.searchParams = searchParams;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public List<String> getBillNos() {
            return billNos;
        }

        public void setBillNos(List<String> billNos) {
            this.billNos = billNos;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public List<String> getCategoryIDs() {
            return categoryIDs;
        }

        public void setCategoryIDs(List<String> categoryIDs) {
            this.categoryIDs = categoryIDs;
        }

        public int getBillStatus() {
            return billStatus;
        }

        public void setBillStatus(int billStatus) {
            this.billStatus = billStatus;
        }

        public String getPurchaserID() {
            return purchaserID;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public List<String> getShopIDs() {
            return shopIDs;
        }

        public void setShopIDs(List<String> shopIDs) {
            this.shopIDs = shopIDs;
        }

        public List<String> getProductCode() {
            return productCode;
        }

        public void setProductCode(List<String> productCode) {
            this.productCode = productCode;
        }

        public int getCostFlag() {
            return costFlag;
        }

        public void setCostFlag(int costFlag) {
            this.costFlag = costFlag;
        }

        public String getBillCreateBy() {
            return billCreateBy;
        }

        public void setBillCreateBy(String billCreateBy) {
            this.billCreateBy = billCreateBy;
        }
    }

    /**
     * Stock filter with its own paging pair; if unset, pageNum and pageSize are both 0.
     */
    public static class Stock {
        private String groupID;
        private String houseID;
        private String cargoOwnerID;
        private int pageNum;
        private int pageSize;

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getHouseID() {
            return houseID;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public String getCargoOwnerID() {
            return cargoOwnerID;
        }

        public void setCargoOwnerID(String cargoOwnerID) {
            this.cargoOwnerID = cargoOwnerID;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Three String identifiers only, all null until set.
     */
    public static class StockWarnNum {

        private String cargoOwnerID;
        private String houseID;
        private String groupID;

        public String getCargoOwnerID() {
            return cargoOwnerID;
        }

        public void setCargoOwnerID(String cargoOwnerID) {
            this.cargoOwnerID = cargoOwnerID;
        }

        public String getHouseID() {
            return houseID;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }
    }

    /**
     * SOURCE retention means the annotation itself is dropped at compile time, but its members are
     * implicitly public static final String constants usable at run time. STOCK_WARN's value is
     * stock_warn_num rather than its own name, so compare against the constant instead of retyping
     * the string.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeCode {
        String STOCK_FLOW = "stock_flow";
        String STOCK_WARN = "stock_warn_num";
        String COMMON_QUOTATION = "common_quotation";
        String STOCK = "stock";
    }
}

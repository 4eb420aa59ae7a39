/*
 * Response holding quotation detail rows alongside a list of shops. The shop entries reuse
 * WareHouseShopBean.ShopListBean. Each RecordsBean flattens one row that combines bill data
 * (number, status, type, creator and dates), the product and its category, the purchaser, a price
 * and a sale unit name. All accessors store and return values as given, with no validation, and
 * both lists stay null until set.
 */
package com.pelvatix.citymall.bean.pricemanager;

import com.pelvatix.citymall.bean.warehousemanager.WareHouseShopBean;

import java.util.List;

public class QuotationDetailResp {


    /**
     * The list reference is stored and returned directly, so a caller that changes the returned
     * list changes this object's contents.
     */
    private List<RecordsBean> records;
    /**
     * Shop entries are typed as the nested ShopListBean of the warehouse package, not as a type of
     * their own.
     */
    private List<WareHouseShopBean.ShopListBean> shops;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public List<WareHouseShopBean.ShopListBean> getShops() {
        return shops;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setShops(List<WareHouseShopBean.ShopListBean> shops) {
        this.shops = shops;
    }

    /**
     * One quotation line. Bill fields sit beside product and purchaser fields on the same row, so
     * the bill data is carried on every row rather than in a separate header object.
     */
    public static class RecordsBean {

        private String billCreateBy;
        /**
         * billCreateTime and billDate are plain strings, so no date format is enforced or parsed
         * here.
         */
        private String billCreateTime;
        private String billDate;
        private String billID;
        private String billNo;
        /**
         * An int here, while QuotationAuditReq holds billStatus as a String, so code moving a
         * status between the two types must convert it.
         */
        private int billStatus;
        private String billType;
        private String categoryCode;
        private String categoryID;
        private String categoryName;
        /**
         * The same field name appears as a filter on QuotationReq and QuotationExportReq.
         */
        private String groupID;
        /**
         * A separate identifier from billID and productID. The code here does not link it to
         * either.
         */
        private String id;
        private String imgUrl;
        /**
         * A double defaulting to 0.0, so a price that was never set cannot be told apart from a
         * price of zero.
         */
        private double price;
        private String productCode;
        private String productDesc;
        private String productID;
        private String productName;
        /**
         * The same field name is used by PriceGoodsResp.ProductListBean and as a filter in
         * QuotationReq.
         */
        private String productSpecID;
        private String purchaserID;
        /**
         * purchaserName is held next to purchaserID, so a row can be shown without looking the
         * purchaser up.
         */
        private String purchaserName;
        private String saleUnitName;

        public String getBillCreateBy() {
            return billCreateBy;
        }

        public String getBillCreateTime() {
            return billCreateTime;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getBillID() {
            return billID;
        }

        public String getBillNo() {
            return billNo;
        }

        public int getBillStatus() {
            return billStatus;
        }

        public String getBillType() {
            return billType;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getPrice() {
            return price;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductID() {
            return productID;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSpecID() {
            return productSpecID;
        }

        public String getPurchaserID() {
            return purchaserID;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public String getSaleUnitName() {
            return saleUnitName;
        }

        public void setBillCreateBy(String billCreateBy) {
            this.billCreateBy = billCreateBy;
        }

        public void setBillCreateTime(String billCreateTime) {
            this.billCreateTime = billCreateTime;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBillID(String billID) {
            this.billID = billID;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public void setBillStatus(int billStatus) {
            this.billStatus = billStatus;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSpecID(String productSpecID) {
            this.productSpecID = productSpecID;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setPurchaserName(String purchaserName) {
            this.purchaserName = purchaserName;
        }

        public void setSaleUnitName(String saleUnitName) {
            this.saleUnitName = saleUnitName;
        }
    }
}

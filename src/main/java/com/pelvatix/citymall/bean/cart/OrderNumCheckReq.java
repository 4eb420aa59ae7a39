/*
 * Holds a request made of a purchaser and a shop at the top, then a list of suppliers, each
 * holding the product specs asked of that supplier. Every level is a plain mutable bean set and
 * read through getter and setter pairs. A caller can fill ProductSpecBean entries, attach them
 * with setProductSpecList, and then attach the suppliers with setSupplierList. ProductSpecBean is
 * nested inside SupplierListBean, so code outside refers to it as
 * OrderNumCheckReq.SupplierListBean.ProductSpecBean.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.List;

public class OrderNumCheckReq {

    private String purchaserID;
    /**
     * A String here, unlike the int shopID in OrderCommitListResp.
     */
    private String shopID;
    private String shopName;
    /**
     * Null until setSupplierList is called; the getter returns this same list.
     */
    private List<SupplierListBean> supplierList;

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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<SupplierListBean> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<SupplierListBean> supplierList) {
        this.supplierList = supplierList;
    }

    /**
     * One supplier's part of the request, identified by supplyShopID and carrying a groupID
     * alongside it.
     */
    public static class SupplierListBean {

        private String groupID;
        private String supplyShopID;
        private String supplyShopName;
        private List<ProductSpecBean> productSpecList;

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getSupplyShopID() {
            return supplyShopID;
        }

        public void setSupplyShopID(String supplyShopID) {
            this.supplyShopID = supplyShopID;
        }

        public String getSupplyShopName() {
            return supplyShopName;
        }

        public void setSupplyShopName(String supplyShopName) {
            this.supplyShopName = supplyShopName;
        }

        public List<ProductSpecBean> getProductSpecList() {
            return productSpecList;
        }

        public void setProductSpecList(List<ProductSpecBean> productSpecList) {
            this.productSpecList = productSpecList;
        }

        /**
         * One product spec asked of the enclosing supplier.
         */
        public static class ProductSpecBean {
            /**
             * specID : T20180730IHGELM5
             * shopcartNum : 501
             * productName : 荷叶
             * productID : E762864EA897474AB2FAD0D6AC71D7B1
             * price : 0.10
             * standardPrice : 1.00
             * standardUnit : lshfl
             * saleUnitName : 斤
             * minOrder : 1
             * buyMinNum : 2
             */

            private String specID;
            /**
             * A String, so the quantity must be parsed before it can be compared with minOrder or
             * buyMinNum, which are doubles.
             */
            private String shopcartNum;
            private String productName;
            private String productID;
            /**
             * price and standardPrice are kept as strings, so their decimal text is passed exactly
             * as set, with no floating-point rounding.
             */
            private String price;
            /**
             * Has no entry in the sample above, but is stored and read like the other string
             * fields.
             */
            private String imgUrl;
            private String standardPrice;
            private String standardUnit;
            private String saleUnitName;
            /**
             * minOrder and buyMinNum are doubles, so fractional amounts survive; they are separate
             * values, and nothing here relates either of them to shopcartNum.
             */
            private double minOrder;
            private double buyMinNum;

            public String getSpecID() {
                return specID;
            }

            public void setSpecID(String specID) {
                this.specID = specID;
            }

            public String getShopcartNum() {
                return shopcartNum;
            }

            public void setShopcartNum(String shopcartNum) {
                this.shopcartNum = shopcartNum;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductID() {
                return productID;
            }

            public void setProductID(String productID) {
                this.productID = productID;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getStandardPrice() {
                return standardPrice;
            }

            public void setStandardPrice(String standardPrice) {
                this.standardPrice = standardPrice;
            }

            public String getStandardUnit() {
                return standardUnit;
            }

            public void setStandardUnit(String standardUnit) {
                this.standardUnit = standardUnit;
            }

            public String getSaleUnitName() {
                return saleUnitName;
            }

            public void setSaleUnitName(String saleUnitName) {
                this.saleUnitName = saleUnitName;
            }

            public double getMinOrder() {
                return minOrder;
            }

            public void setMinOrder(double minOrder) {
                this.minOrder = minOrder;
            }

            public double getBuyMinNum() {
                return buyMinNum;
            }

            public void setBuyMinNum(double buyMinNum) {
                this.buyMinNum = buyMinNum;
            }
        }
    }
}

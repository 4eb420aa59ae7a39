/*
 * Holds one stock movement record as plain getter and setter fields, with two static helpers that
 * turn its integer codes into display text. Every field is a String except inOrOut and source,
 * which are ints and stay 0 when never set. Both helpers return an empty string for 0 or any other
 * unlisted code.
 */
package com.pelvatix.citymall.bean.warehousemanager;

public class StockLogcatBean {
    private String id;
    private int inOrOut;//1为入库，2为出库
    private String createTime;
    private String businessNo;
    private String productCode;
    private String productName;
    private String cargoOwnerName;
    private String houseCode;
    private String houseName;
    private String businessTypeName;
    /**
     * Held as a String and never parsed here; the direction of the change is carried separately by
     * inOrOut.
     */
    private String stockChange;
    private String verifyType;
    private int source;//1为供应链,2为商城,3为天财


    public String getBusinessNo() {
        return businessNo;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public String getCargoOwnerName() {
        return cargoOwnerName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getHouseName() {
        return houseName;
    }



    public String getId() {
        return id;
    }

    public int getInOrOut() {
        return inOrOut;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public int getSource() {
        return source;
    }

    public String getStockChange() {
        return stockChange;
    }

    public String getVerifyType() {
        return verifyType;
    }

    /**
     * Static, so it maps whatever code it is given rather than this object's field:
     * getInOrOutStr(getInOrOut()) yields "+" for an inbound row (1), "-" for an outbound row (2),
     * and "" for an unset 0 or anything else.
     */
    public static String getInOrOutStr(int i){
        if(i==1){
            return "+";
        }else if(i==2){
            return "-";
        }else{
            return "";
        }
    }

    /**
     * Overloads the instance getSource(): with an int argument it returns a label instead of the
     * code, so getSource(getSource()) gives the second label for a row whose source is 2, and ""
     * for an unset 0 or any code outside 1 to 3.
     */
    public static String getSource(int source) {
        if (source == 1) {
            return "供应链";
        } else if (source == 2) {
            return "商城";
        } else if (source == 3) {
            return "天财";
        } else {
            return "";
        }
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public void setCargoOwnerName(String cargoOwnerName) {
        this.cargoOwnerName = cargoOwnerName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setInOrOut(int inOrOut) {
        this.inOrOut = inOrOut;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStockChange(String stockChange) {
        this.stockChange = stockChange;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }
}

/*
 * Holds one shop's record as a flat container of sixty-seven private fields, each read by a getter
 * and written by a setter that only copies the value, with no checks, conversions or computed
 * values. Times, dates, coordinates and several status values are kept as raw strings, counts as
 * int, and amounts, averages and scales as double. The select flag is the one boolean and the one
 * field read through an is-prefixed accessor. Nothing links one field to another, so any value a
 * caller derives from others must be kept in step by that caller.
 */
package com.pelvatix.citymall.bean.invoice;

/**
 * No constructor is declared, so an instance comes from the implicit no-argument constructor and
 * starts with every String null, every int 0, every double 0.0 and select false until setters fill
 * them in.
 */
public class InvoiceShopBean {

    /**
     * Stored as text, not as a number or date, so any parsing is left to the code that reads it;
     * accountPeriodType beside it is text as well.
     */
    private String accountPeriod;
    private String accountPeriodType;
    /**
     * A double, unlike int counters such as sevenBillNum, so it can keep a non-integer value like
     * 1.43 that an int field would drop.
     */
    private double actualSevenAvgBillNum;
    /**
     * A plain String, like latGaoDe and lonGaoDe below, so no coordinate or address arithmetic
     * happens inside this class.
     */
    private String addressGaoDe;
    private String agreeTime;
    private String businessEndTime;
    private String businessStartTime;
    /**
     * An int, while isActive further down is a String, so the two are read and compared in
     * different ways; an absent value leaves this at 0.
     */
    private int cooperationActive;
    private String cooperationTime;
    private double currentAvgAmount;
    private int currentMonthBillNum;
    private int currentWeekBillNum;
    private String deliveryPeriod;
    private String deliveryWay;
    private String driverID;
    private String driverName;
    /**
     * Like newFlag and isWarehouse, an int with no enforced range: its setter accepts any int, so
     * a value other than 0 or 1 is stored as given.
     */
    private int fallFlag;
    private String imagePath;
    /**
     * Text rather than a boolean, read through getIsActive instead of an is-prefixed accessor; an
     * absent value stays null, not false.
     */
    private String isActive;
    private int isWarehouse;
    private String lastBillTime;
    private String lastVisitTime;
    /**
     * Coordinates are strings here, so a caller must parse them before use and must handle null or
     * non-numeric text itself.
     */
    private String latGaoDe;
    private String linkman;
    private String lonGaoDe;
    private String manageTime;
    private String mobile;
    /**
     * A double with no bounds; its setter keeps negative values, NaN or infinities exactly as
     * passed, and weekScale behaves the same.
     */
    private double monthScale;
    private int newFlag;
    private int preMonthBillNum;
    private int preWeekBillNum;
    private String purchaserID;
    private String purchaserName;
    private int returnBillNum;
    private String salesRepresentativeID;
    private String salesRepresentativeName;
    private String salesmanID;
    private String salesmanName;
    private String salesmanPhone;
    /**
     * Held as text with no format enforced, so two dates can only be compared after the caller
     * parses them.
     */
    private String settleDate;
    private String settlementWay;
    private double sevenAvgBillNum;
    private double sevenBillAmount;
    private int sevenBillNum;
    private double sevenDayAvgAmount;
    private String shopAddress;
    private String shopAdmin;
    private String shopArea;
    private String shopCity;
    private String shopCode;
    private String shopDistrict;
    private String shopID;
    private String shopName;
    private String shopPhone;
    private String shopProvince;
    private String source;
    private String status;
    private double thirtyBillAmount;
    private int thirtyBillNum;
    private double thirtyDayAvgAmount;
    private double thirtyDayAvgBillNum;
    private double todayBillAmount;
    private int todayBillNum;
    private double unsettledBillAmount;
    private int unsettledBillNum;
    private double weekScale;
    /**
     * The only boolean field, false by default; its accessor pair sits between the getters and the
     * other setters.
     */
    private boolean select;

    /**
     * Each getter from here to getWeekScale returns its field unchanged, so a field never set
     * reads back as null, 0 or 0.0 rather than failing, and a real 0 cannot be told apart from an
     * unset one.
     */
    public String getAccountPeriod() {
        return accountPeriod;
    }

    public String getAccountPeriodType() {
        return accountPeriodType;
    }

    public double getActualSevenAvgBillNum() {
        return actualSevenAvgBillNum;
    }

    public String getAddressGaoDe() {
        return addressGaoDe;
    }

    public String getAgreeTime() {
        return agreeTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public int getCooperationActive() {
        return cooperationActive;
    }

    public String getCooperationTime() {
        return cooperationTime;
    }

    public double getCurrentAvgAmount() {
        return currentAvgAmount;
    }

    public int getCurrentMonthBillNum() {
        return currentMonthBillNum;
    }

    public int getCurrentWeekBillNum() {
        return currentWeekBillNum;
    }

    public String getDeliveryPeriod() {
        return deliveryPeriod;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public String getDriverID() {
        return driverID;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getFallFlag() {
        return fallFlag;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Returns the stored String as is; code that treats it as a flag must compare its text itself
     * and cope with null.
     */
    public String getIsActive() {
        return isActive;
    }

    public int getIsWarehouse() {
        return isWarehouse;
    }

    public String getLastBillTime() {
        return lastBillTime;
    }

    public String getLastVisitTime() {
        return lastVisitTime;
    }

    /**
     * Returns raw text; passing it to Double.parseDouble would throw NullPointerException for null
     * and NumberFormatException for text that is not a number.
     */
    public String getLatGaoDe() {
        return latGaoDe;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLonGaoDe() {
        return lonGaoDe;
    }

    public String getManageTime() {
        return manageTime;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns whatever double was last set, including negatives or NaN, since nothing checks the
     * value on the way in.
     */
    public double getMonthScale() {
        return monthScale;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public int getPreMonthBillNum() {
        return preMonthBillNum;
    }

    public int getPreWeekBillNum() {
        return preWeekBillNum;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    /**
     * Returns an int that no other field is derived from; changing it alters no amount or other
     * count.
     */
    public int getReturnBillNum() {
        return returnBillNum;
    }

    public String getSalesRepresentativeID() {
        return salesRepresentativeID;
    }

    public String getSalesRepresentativeName() {
        return salesRepresentativeName;
    }

    public String getSalesmanID() {
        return salesmanID;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public String getSettlementWay() {
        return settlementWay;
    }

    public double getSevenAvgBillNum() {
        return sevenAvgBillNum;
    }

    public double getSevenBillAmount() {
        return sevenBillAmount;
    }

    public int getSevenBillNum() {
        return sevenBillNum;
    }

    public double getSevenDayAvgAmount() {
        return sevenDayAvgAmount;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopAdmin() {
        return shopAdmin;
    }

    public String getShopArea() {
        return shopArea;
    }

    public String getShopCity() {
        return shopCity;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopDistrict() {
        return shopDistrict;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShopProvince() {
        return shopProvince;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public double getThirtyBillAmount() {
        return thirtyBillAmount;
    }

    public int getThirtyBillNum() {
        return thirtyBillNum;
    }

    public double getThirtyDayAvgAmount() {
        return thirtyDayAvgAmount;
    }

    public double getThirtyDayAvgBillNum() {
        return thirtyDayAvgBillNum;
    }

    public double getTodayBillAmount() {
        return todayBillAmount;
    }

    public int getTodayBillNum() {
        return todayBillNum;
    }

    public double getUnsettledBillAmount() {
        return unsettledBillAmount;
    }

    public int getUnsettledBillNum() {
        return unsettledBillNum;
    }

    public double getWeekScale() {
        return weekScale;
    }

    /**
     * Returns false for a new instance until setSelect(true) is called.
     */
    public boolean isSelect() {
        return select;
    }

    /**
     * Overwrites only the flag, so toggling it leaves every amount, count and text field
     * untouched.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Each setter from here on assigns one field and nothing else; none checks for null, empty
     * text, negatives or range, and none updates a related field.
     */
    public void setAccountPeriod(String accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    public void setAccountPeriodType(String accountPeriodType) {
        this.accountPeriodType = accountPeriodType;
    }

    public void setActualSevenAvgBillNum(double actualSevenAvgBillNum) {
        this.actualSevenAvgBillNum = actualSevenAvgBillNum;
    }

    public void setAddressGaoDe(String addressGaoDe) {
        this.addressGaoDe = addressGaoDe;
    }

    public void setAgreeTime(String agreeTime) {
        this.agreeTime = agreeTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public void setCooperationActive(int cooperationActive) {
        this.cooperationActive = cooperationActive;
    }

    public void setCooperationTime(String cooperationTime) {
        this.cooperationTime = cooperationTime;
    }

    public void setCurrentAvgAmount(double currentAvgAmount) {
        this.currentAvgAmount = currentAvgAmount;
    }

    /**
     * Accepts any int, including negative values, and stores it without comparison to
     * preMonthBillNum or currentWeekBillNum.
     */
    public void setCurrentMonthBillNum(int currentMonthBillNum) {
        this.currentMonthBillNum = currentMonthBillNum;
    }

    public void setCurrentWeekBillNum(int currentWeekBillNum) {
        this.currentWeekBillNum = currentWeekBillNum;
    }

    public void setDeliveryPeriod(String deliveryPeriod) {
        this.deliveryPeriod = deliveryPeriod;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setFallFlag(int fallFlag) {
        this.fallFlag = fallFlag;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsWarehouse(int isWarehouse) {
        this.isWarehouse = isWarehouse;
    }

    public void setLastBillTime(String lastBillTime) {
        this.lastBillTime = lastBillTime;
    }

    public void setLastVisitTime(String lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    /**
     * Stores the text without checking that it is numeric, so a malformed coordinate only surfaces
     * where a caller later parses it.
     */
    public void setLatGaoDe(String latGaoDe) {
        this.latGaoDe = latGaoDe;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLonGaoDe(String lonGaoDe) {
        this.lonGaoDe = lonGaoDe;
    }

    public void setManageTime(String manageTime) {
        this.manageTime = manageTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMonthScale(double monthScale) {
        this.monthScale = monthScale;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public void setPreMonthBillNum(int preMonthBillNum) {
        this.preMonthBillNum = preMonthBillNum;
    }

    public void setPreWeekBillNum(int preWeekBillNum) {
        this.preWeekBillNum = preWeekBillNum;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setReturnBillNum(int returnBillNum) {
        this.returnBillNum = returnBillNum;
    }

    public void setSalesRepresentativeID(String salesRepresentativeID) {
        this.salesRepresentativeID = salesRepresentativeID;
    }

    public void setSalesRepresentativeName(String salesRepresentativeName) {
        this.salesRepresentativeName = salesRepresentativeName;
    }

    public void setSalesmanID(String salesmanID) {
        this.salesmanID = salesmanID;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public void setSettlementWay(String settlementWay) {
        this.settlementWay = settlementWay;
    }

    public void setSevenAvgBillNum(double sevenAvgBillNum) {
        this.sevenAvgBillNum = sevenAvgBillNum;
    }

    /**
     * Leaves sevenDayAvgAmount and sevenBillNum as they were; a caller that changes this amount
     * must set any related field itself.
     */
    public void setSevenBillAmount(double sevenBillAmount) {
        this.sevenBillAmount = sevenBillAmount;
    }

    public void setSevenBillNum(int sevenBillNum) {
        this.sevenBillNum = sevenBillNum;
    }

    public void setSevenDayAvgAmount(double sevenDayAvgAmount) {
        this.sevenDayAvgAmount = sevenDayAvgAmount;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopAdmin(String shopAdmin) {
        this.shopAdmin = shopAdmin;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopDistrict(String shopDistrict) {
        this.shopDistrict = shopDistrict;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setShopProvince(String shopProvince) {
        this.shopProvince = shopProvince;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThirtyBillAmount(double thirtyBillAmount) {
        this.thirtyBillAmount = thirtyBillAmount;
    }

    /**
     * Setting this count does not touch thirtyDayAvgBillNum or thirtyBillAmount, so, for example,
     * setting 30 here leaves an earlier average of 2.5 in place.
     */
    public void setThirtyBillNum(int thirtyBillNum) {
        this.thirtyBillNum = thirtyBillNum;
    }

    public void setThirtyDayAvgAmount(double thirtyDayAvgAmount) {
        this.thirtyDayAvgAmount = thirtyDayAvgAmount;
    }

    public void setThirtyDayAvgBillNum(double thirtyDayAvgBillNum) {
        this.thirtyDayAvgBillNum = thirtyDayAvgBillNum;
    }

    public void setTodayBillAmount(double todayBillAmount) {
        this.todayBillAmount = todayBillAmount;
    }

    public void setTodayBillNum(int todayBillNum) {
        this.todayBillNum = todayBillNum;
    }

    /**
     * Keeps the double as passed, with no link to unsettledBillNum; both must be set separately.
     */
    public void setUnsettledBillAmount(double unsettledBillAmount) {
        this.unsettledBillAmount = unsettledBillAmount;
    }

    public void setUnsettledBillNum(int unsettledBillNum) {
        this.unsettledBillNum = unsettledBillNum;
    }

    /**
     * Accepts any double, with the same lack of bounds as setMonthScale.
     */
    public void setWeekScale(double weekScale) {
        this.weekScale = weekScale;
    }

}

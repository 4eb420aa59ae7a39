/*
 * Holds a shop's details split into four nested groups (authorization, base, decoration and home
 * data). Each group is a plain holder of getters and setters with no checks, so unset strings and
 * lists stay null and unset numbers stay 0 or false. The one piece of logic is convert2Info, which
 * copies five values from the base group and three from the home group into a new
 * SupplierDetailResp. The authorization and decoration groups take no part in that conversion.
 * Callers must set base and home data before converting, because nothing in the class fills them.
 */
package com.pelvatix.citymall.bean.shop;

import com.pelvatix.citymall.bean.supplier.SupplierDetailResp;

import java.util.List;

/**
 * Each of the four group fields starts null and is filled only through its setter, so any getter
 * here may return null.
 */
public class ShopInfoBean {
    private AuthInfoBean authInfo;
    /**
     * Source of five of the eight values convert2Info copies; it must be non-null before that
     * call.
     */
    private BaseInfoBean baseInfo;
    private DecorationInfoBean decorationInfo;
    /**
     * Source of the group ID and the two business hours in convert2Info; it must be non-null
     * before that call.
     */
    private HomeInfoBean homeInfo;

    /**
     * Returns the stored group object itself, so changes made through it show up in this bean.
     */
    public AuthInfoBean getAuthInfo() {
        return authInfo;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public DecorationInfoBean getDecorationInfo() {
        return decorationInfo;
    }

    public HomeInfoBean getHomeInfo() {
        return homeInfo;
    }

    public void setAuthInfo(AuthInfoBean authInfo) {
        this.authInfo = authInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setDecorationInfo(DecorationInfoBean decorationInfo) {
        this.decorationInfo = decorationInfo;
    }

    public void setHomeInfo(HomeInfoBean homeInfo) {
        this.homeInfo = homeInfo;
    }

    /**
     * Builds a new SupplierDetailResp on each call by copying fields across one to one, with no
     * trimming or defaults, so a null source string arrives as null in the result. It throws
     * NullPointerException if baseInfo or homeInfo is null. For example, the base group's
     * shopAdmin and shopPhone become the result's linkman and mobile.
     */
    public SupplierDetailResp convert2Info(){
        SupplierDetailResp info=new SupplierDetailResp();
        // The base group's groupName, not the decoration group's shopName, becomes the result's
        // name.
        info.setName(baseInfo.getGroupName());
        // The group ID comes from the home group's supplyGroupID, since the base group holds no
        // ID.
        info.setGroupID(homeInfo.getSupplyGroupID());
        info.setGroupCity(baseInfo.getShopCity());
        info.setLinkman(baseInfo.getShopAdmin());
        info.setMobile(baseInfo.getShopPhone());
        info.setGroupAddress(baseInfo.getShopAddress());
        // Business hours pass through as the strings they were set as; nothing here parses or
        // range-checks them.
        info.setBusinessStartTime(homeInfo.getBusinessStartTime());
        info.setBusinessEndTime(homeInfo.getBusinessEndTime());
        // The result is a new object each call, so editing it does not alter this bean, though it
        // holds the same string references.
        return info;
    }

    /**
     * Authorization data held as plain values; start and end times are kept as strings, and the
     * int fields carry whatever number was set, or 0 when never set.
     */
    public static class AuthInfoBean {
        private String businessEntity;
        private String businessNo;
        private String endTime;
        /**
         * Kept separately from HomeInfoBean's groupActiveLabel; setting one does not change the
         * other.
         */
        private int groupActiveLabel;
        private String groupAddress;
        private String groupName;
        private int groupType;
        private int isCertified;
        private int isOnline;
        private String startTime;

        public String getBusinessEntity() {
            return businessEntity;
        }

        public String getBusinessNo() {
            return businessNo;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getGroupActiveLabel() {
            return groupActiveLabel;
        }

        public String getGroupAddress() {
            return groupAddress;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getGroupType() {
            return groupType;
        }

        public int getIsCertified() {
            return isCertified;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setBusinessEntity(String businessEntity) {
            this.businessEntity = businessEntity;
        }

        public void setBusinessNo(String businessNo) {
            this.businessNo = businessNo;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGroupActiveLabel(int groupActiveLabel) {
            this.groupActiveLabel = groupActiveLabel;
        }

        public void setGroupAddress(String groupAddress) {
            this.groupAddress = groupAddress;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public void setIsCertified(int isCertified) {
            this.isCertified = isCertified;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Basic shop data; groupName, shopCity, shopAdmin, shopPhone and shopAddress are what
     * convert2Info copies, while businessModel, mainProduct and platSelf are only held here.
     */
    public static class BaseInfoBean {
        private int businessModel;
        private String groupName;
        private String mainProduct;
        private int platSelf;
        private String shopAddress;
        private String shopAdmin;
        private String shopCity;
        private String shopPhone;

        public int getBusinessModel() {
            return businessModel;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getMainProduct() {
            return mainProduct;
        }

        public int getPlatSelf() {
            return platSelf;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopAdmin() {
            return shopAdmin;
        }

        public String getShopCity() {
            return shopCity;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setBusinessModel(int businessModel) {
            this.businessModel = businessModel;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setMainProduct(String mainProduct) {
            this.mainProduct = mainProduct;
        }

        public void setPlatSelf(int platSelf) {
            this.platSelf = platSelf;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopAdmin(String shopAdmin) {
            this.shopAdmin = shopAdmin;
        }

        public void setShopCity(String shopCity) {
            this.shopCity = shopCity;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }
    }

    /**
     * Display data for the shop; adList holds AdInfoBean entries and is null when never set, so
     * readers should check it before iterating.
     */
    public static class DecorationInfoBean {
        private List<AdInfoBean> adList;
        private int adSwitch;
        private String backgroundImg;
        private int isDecoration;
        private int shopForm;
        private String shopLogoImg;
        private String shopName;

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<AdInfoBean> getAdList() {
            return adList;
        }

        public int getAdSwitch() {
            return adSwitch;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public int getIsDecoration() {
            return isDecoration;
        }

        public int getShopForm() {
            return shopForm;
        }

        public String getShopLogoImg() {
            return shopLogoImg;
        }

        public String getShopName() {
            return shopName;
        }

        public void setAdList(List<AdInfoBean> adList) {
            this.adList = adList;
        }

        public void setAdSwitch(int adSwitch) {
            this.adSwitch = adSwitch;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setIsDecoration(int isDecoration) {
            this.isDecoration = isDecoration;
        }

        public void setShopForm(int shopForm) {
            this.shopForm = shopForm;
        }

        public void setShopLogoImg(String shopLogoImg) {
            this.shopLogoImg = shopLogoImg;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }

    /**
     * One advertisement entry; sort is a plain int stored as given, and nothing in this class
     * orders adList by it.
     */
    public static class AdInfoBean {
        private String adImg;
        private String productID;
        private int sort;

        public String getAdImg() {
            return adImg;
        }

        public String getProductID() {
            return productID;
        }

        public int getSort() {
            return sort;
        }

        public void setAdImg(String adImg) {
            this.adImg = adImg;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Home-page data; supplyGroupID, businessStartTime and businessEndTime feed convert2Info. The
     * two boolean flags are read through isIsOpen and isIsWareHourse rather than through getters
     * starting with get.
     */
    public static class HomeInfoBean {
        private String businessEndTime;
        private String businessStartTime;
        private String categoryID;
        private int collection;
        private int cooperationShopStatus;
        private int cooperationStatus;
        /**
         * An int held apart from the boolean isWareHourse; this class never keeps the two in step.
         */
        private int fetchIsWareHourse;
        private int groupActiveLabel;
        private int isActive;
        private int isCollected;
        /**
         * Stays false until setIsOpen is called.
         */
        private boolean isOpen;
        private boolean isWareHourse;
        private String logoUrl;
        private String supplyGroupID;
        private String supplyShopID;
        private String supplyShopName;

        public String getBusinessEndTime() {
            return businessEndTime;
        }

        public String getBusinessStartTime() {
            return businessStartTime;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public int getCollection() {
            return collection;
        }

        public int getCooperationShopStatus() {
            return cooperationShopStatus;
        }

        public int getCooperationStatus() {
            return cooperationStatus;
        }

        public int getFetchIsWareHourse() {
            return fetchIsWareHourse;
        }

        public int getGroupActiveLabel() {
            return groupActiveLabel;
        }

        public int getIsActive() {
            return isActive;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getSupplyGroupID() {
            return supplyGroupID;
        }

        public String getSupplyShopID() {
            return supplyShopID;
        }

        public String getSupplyShopName() {
            return supplyShopName;
        }

        public boolean isIsOpen() {
            return isOpen;
        }

        public boolean isIsWareHourse() {
            return isWareHourse;
        }

        public void setBusinessEndTime(String businessEndTime) {
            this.businessEndTime = businessEndTime;
        }

        public void setBusinessStartTime(String businessStartTime) {
            this.businessStartTime = businessStartTime;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public void setCooperationShopStatus(int cooperationShopStatus) {
            this.cooperationShopStatus = cooperationShopStatus;
        }

        public void setCooperationStatus(int cooperationStatus) {
            this.cooperationStatus = cooperationStatus;
        }

        public void setFetchIsWareHourse(int fetchIsWareHourse) {
            this.fetchIsWareHourse = fetchIsWareHourse;
        }

        public void setGroupActiveLabel(int groupActiveLabel) {
            this.groupActiveLabel = groupActiveLabel;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }

        public void setIsCollected(int isCollected) {
            this.isCollected = isCollected;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public void setIsWareHourse(boolean isWareHourse) {
            this.isWareHourse = isWareHourse;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setSupplyGroupID(String supplyGroupID) {
            this.supplyGroupID = supplyGroupID;
        }

        public void setSupplyShopID(String supplyShopID) {
            this.supplyShopID = supplyShopID;
        }

        public void setSupplyShopName(String supplyShopName) {
            this.supplyShopName = supplyShopName;
        }
    }
}

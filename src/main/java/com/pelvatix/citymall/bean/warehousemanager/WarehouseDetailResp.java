/*
 * Carries a warehouse access-request detail as a Parcelable so it can be passed between Android
 * components. It holds a top-level status, a group record, a purchaser record and a list of shops.
 * Each of the three types writes its fields in writeToParcel and reads them back in its Parcel
 * constructor in the same order, so each such pair must always change together. The outer class
 * hands its nested objects to the CREATOR of ShopsBean and GroupInfoBean, and GroupInfoBean also
 * maps business-model codes to display labels.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WarehouseDetailResp implements Parcelable {

    /**
     * Codes for the status field; the field's default of -1 matches none of them, so a never-set
     * status can be told apart from STATUS_WAIT (0).
     */
    public static final int STATUS_REJECT = 1;//不同意接入
    public static final int STATUS_AGREE = 2;//同意接入
    public static final int STATUS_WAIT = 0;//等待接入

    /**
     * status:1,//不同意接入
     * status:2,//同意接入
     * status:0,//等待接入
     */
    private int status = -1;

    /**
     * Both groupInfo and purchaserInfo are GroupInfoBean, so they share one field set and one
     * parcel layout.
     */
    private GroupInfoBean groupInfo;
    private GroupInfoBean purchaserInfo;
    /**
     * May be null: writeTypedList records a null list and createTypedArrayList restores it as null
     * rather than as an empty list.
     */
    private List<ShopsBean> shops;

    /**
     * Reads in exactly the order writeToParcel writes: status, shops, groupInfo, purchaserInfo.
     * Any mismatch shifts every later read onto the wrong bytes.
     */
    protected WarehouseDetailResp(Parcel in) {
        status = in.readInt();
        shops = in.createTypedArrayList(ShopsBean.CREATOR);
        // The class loader lets readParcelable resolve the nested GroupInfoBean class recorded in
        // the parcel; a null written by writeParcelable comes back as null.
        groupInfo = in.readParcelable(GroupInfoBean.class.getClassLoader());
        purchaserInfo = in.readParcelable(GroupInfoBean.class.getClassLoader());
    }

    /**
     * Leaves status at -1 and every reference null until the setters fill them.
     */
    public WarehouseDetailResp() {

    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected Parcel
     * constructor, and newArray only allocates an empty array.
     */
    public static final Creator<WarehouseDetailResp> CREATOR = new Creator<WarehouseDetailResp>() {
        @Override
        public WarehouseDetailResp createFromParcel(Parcel in) {
            return new WarehouseDetailResp(in);
        }

        @Override
        public WarehouseDetailResp[] newArray(int size) {
            return new WarehouseDetailResp[size];
        }
    };

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public GroupInfoBean getPurchaserInfo() {
        return purchaserInfo;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object and in what
     * writeToParcel later writes.
     */
    public List<ShopsBean> getShops() {
        return shops;
    }

    public int getStatus() {
        return status;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setPurchaserInfo(GroupInfoBean purchaserInfo) {
        this.purchaserInfo = purchaserInfo;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, only ints, strings and nested beans
        // of the same kind.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay in step with WarehouseDetailResp(Parcel); flags passes through to the
        // nested beans unchanged.
        dest.writeInt(status);
        dest.writeTypedList(shops);
        dest.writeParcelable(groupInfo, flags);
        dest.writeParcelable(purchaserInfo, flags);
    }

    /**
     * One shop entry of eight string fields, each of which may be null, since writeString and
     * readString carry null through.
     */
    public static class ShopsBean implements Parcelable {

        private String shopArea;
        private String mobile;
        private String shopName;
        private String id;
        private String shopAddress;
        private String linkman;
        private String logoUrl;
        private String groupID;

        /**
         * Reads the eight strings in the same order writeToParcel writes them.
         */
        protected ShopsBean(Parcel in) {
            shopArea = in.readString();
            mobile = in.readString();
            shopName = in.readString();
            id = in.readString();
            shopAddress = in.readString();
            linkman = in.readString();
            logoUrl = in.readString();
            groupID = in.readString();
        }

        public ShopsBean() {
        }

        public static final Creator<ShopsBean> CREATOR = new Creator<ShopsBean>() {
            @Override
            public ShopsBean createFromParcel(Parcel in) {
                return new ShopsBean(in);
            }

            @Override
            public ShopsBean[] newArray(int size) {
                return new ShopsBean[size];
            }
        };

        public String getGroupID() {
            return groupID;
        }

        public String getId() {
            return id;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopArea() {
            return shopArea;
        }

        public String getShopName() {
            return shopName;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopArea(String shopArea) {
            this.shopArea = shopArea;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order mirrors ShopsBean(Parcel); a new field has to be added at the same position in
            // both methods.
            dest.writeString(shopArea);
            dest.writeString(mobile);
            dest.writeString(shopName);
            dest.writeString(id);
            dest.writeString(shopAddress);
            dest.writeString(linkman);
            dest.writeString(logoUrl);
            dest.writeString(groupID);
        }
    }

    /**
     * Group or purchaser record, mixing string fields with three int fields: businessModel,
     * warehouseActive and status.
     */
    public static class GroupInfoBean implements Parcelable {

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Thirteen values with ints and strings interleaved. The order must match
            // GroupInfoBean(Parcel) exactly, because readInt and readString simply take whatever
            // comes next.
            dest.writeString(groupName);
            dest.writeString(shopNum);
            dest.writeInt(businessModel);
            dest.writeInt(warehouseActive);
            dest.writeString(groupID);
            dest.writeString(mobile);
            dest.writeString(groupNum);
            dest.writeString(groupArea);
            dest.writeString(linkman);
            dest.writeString(logoUrl);
            dest.writeInt(status);
            dest.writeString(actionType);
            dest.writeString(warehouseID);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field initializers run before this body, so status is briefly -1 and is then replaced by
         * the parceled value, which may itself be -1.
         */
        protected GroupInfoBean(Parcel in) {
            groupName = in.readString();
            shopNum = in.readString();
            businessModel = in.readInt();
            warehouseActive = in.readInt();
            groupID = in.readString();
            mobile = in.readString();
            groupNum = in.readString();
            groupArea = in.readString();
            linkman = in.readString();
            logoUrl = in.readString();
            status = in.readInt();
            actionType = in.readString();
            warehouseID = in.readString();
        }

        public GroupInfoBean() {

        }

        public static final Creator<GroupInfoBean> CREATOR = new Creator<GroupInfoBean>() {
            @Override
            public GroupInfoBean createFromParcel(Parcel in) {
                return new GroupInfoBean(in);
            }

            @Override
            public GroupInfoBean[] newArray(int size) {
                return new GroupInfoBean[size];
            }
        };

        /**
         * Static lookup from a businessModel code to a display label: 1, 2 and 3 each give a fixed
         * label, and any other value, including the default 0, gives an empty string. For example,
         * calling it with getBusinessModel() on a bean whose model was never set returns an empty
         * string.
         */
        public static String getBusinessModelString(int businessModel) {
            if (businessModel == 1) {
                return "单店";
            }

            if (businessModel == 2) {
                return "多店";
            }

            if (businessModel == 3) {
                return "弱连锁";
            }

            return "";
        }

        /**
         * Defaults to -1, unlike businessModel and warehouseActive, which stay 0 until set.
         */
        private int status = -1;
        private String actionType;
        private String groupName;
        private String shopNum;
        private int businessModel;
        private int warehouseActive;
        private String groupID;
        private String mobile;
        private String groupNum;
        private String groupArea;
        private String linkman;
        private String logoUrl;
        private String warehouseID;

        public String getActionType() {
            return actionType;
        }

        public int getBusinessModel() {
            return businessModel;
        }

        public String getGroupArea() {
            return groupArea;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupNum() {
            return groupNum;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getShopNum() {
            return shopNum;
        }

        public int getStatus() {
            return status;
        }

        public int getWarehouseActive() {
            return warehouseActive;
        }

        public String getWarehouseID() {
            return warehouseID;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setBusinessModel(int businessModel) {
            this.businessModel = businessModel;
        }

        public void setGroupArea(String groupArea) {
            this.groupArea = groupArea;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWarehouseActive(int warehouseActive) {
            this.warehouseActive = warehouseActive;
        }

        public void setWarehouseID(String warehouseID) {
            this.warehouseID = warehouseID;
        }
    }
}

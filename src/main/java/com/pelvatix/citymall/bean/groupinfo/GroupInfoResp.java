/*
 * Holds one group's profile and certification data and moves it between screens through Android's
 * Parcel mechanism. The Parcel constructor and writeToParcel handle the same 24 fields in the same
 * order. The nested OtherLicensesBean list is written and read as a typed list, using that class's
 * own CREATOR. Many fields have a getter but no setter here, so within this class they get values
 * only from the Parcel constructor; the fields with setters are the ones that can be changed
 * before the object is passed on.
 */
package com.pelvatix.citymall.bean.groupinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Group details as loaded for the group info screens (base info and certification). Parcelable, so
 * the licence edit screens receive it under "parcelable" and return it under "content". It is also
 * the body that submits the certification form. isCertified: 0 not certified, 1 under review,
 * 2 certified, 3 rejected. Validity dates are yyyyMMdd; "99991231" marks a long-term licence.
 */
public class GroupInfoResp implements Parcelable {

    /**
     * Android uses this to rebuild an instance from a Parcel and to size arrays of this type;
     * Parcelable requires it to be public, static and named CREATOR.
     */
    public static final Creator<GroupInfoResp> CREATOR = new Creator<GroupInfoResp>() {
        @Override
        public GroupInfoResp createFromParcel(Parcel in) {
            return new GroupInfoResp(in);
        }

        @Override
        public GroupInfoResp[] newArray(int size) {
            return new GroupInfoResp[size];
        }
    };
    private String businessEntity;
    private String businessNo;
    /**
     * endTime and startTime are plain strings; nothing in this class parses or checks their date
     * format.
     */
    private String endTime;
    private String entityIDNo;
    private String fax;
    private String frontImg;
    private String groupAddress;
    private String groupCity;
    private String groupCityCode;
    private String groupDistrict;
    private String groupDistrictCode;
    private String groupLogoUrl;
    private String groupMail;
    private String groupName;
    private String groupPhone;
    private String groupProvince;
    private String groupProvinceCode;
    /**
     * Held as an int, so it is 0 when never set, the same value as not certified.
     */
    private int isCertified;
    private String licencePhotoUrl;
    private String licenseName;
    private String linkman;
    /**
     * Read and written with the typed-list calls; a null list comes back as null and an empty list
     * as an empty list.
     */
    private List<OtherLicensesBean> otherLicenses;
    private String startTime;
    private String supplierShopName;

    public GroupInfoResp() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so one read out of place shifts every later value; for example, swapping the first
     * two readString calls would put businessNo into businessEntity and the reverse.
     */
    protected GroupInfoResp(Parcel in) {
        businessEntity = in.readString();
        businessNo = in.readString();
        endTime = in.readString();
        entityIDNo = in.readString();
        fax = in.readString();
        frontImg = in.readString();
        groupAddress = in.readString();
        groupCity = in.readString();
        groupCityCode = in.readString();
        groupDistrict = in.readString();
        groupDistrictCode = in.readString();
        groupLogoUrl = in.readString();
        groupMail = in.readString();
        groupName = in.readString();
        groupPhone = in.readString();
        groupProvince = in.readString();
        groupProvinceCode = in.readString();
        // The only int among the outer class's values, so it must stay between groupProvinceCode
        // and licencePhotoUrl on both the read and the write side.
        isCertified = in.readInt();
        licencePhotoUrl = in.readString();
        licenseName = in.readString();
        linkman = in.readString();
        // Needs OtherLicensesBean.CREATOR to build each element; the list that comes back is a new
        // ArrayList, not the sender's list.
        otherLicenses = in.createTypedArrayList(OtherLicensesBean.CREATOR);
        startTime = in.readString();
        supplierShopName = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getBusinessEntity() {
        return businessEntity;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEntityIDNo() {
        return entityIDNo;
    }

    public String getFax() {
        return fax;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public String getGroupAddress() {
        return groupAddress;
    }

    public String getGroupCity() {
        return groupCity;
    }

    public String getGroupCityCode() {
        return groupCityCode;
    }

    public String getGroupDistrict() {
        return groupDistrict;
    }

    public String getGroupDistrictCode() {
        return groupDistrictCode;
    }

    public String getGroupLogoUrl() {
        return groupLogoUrl;
    }

    public String getGroupMail() {
        return groupMail;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupPhone() {
        return groupPhone;
    }

    public String getGroupProvince() {
        return groupProvince;
    }

    public String getGroupProvinceCode() {
        return groupProvinceCode;
    }

    public int getIsCertified() {
        return isCertified;
    }

    public String getLicencePhotoUrl() {
        return licencePhotoUrl;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public String getLinkman() {
        return linkman;
    }

    public List<OtherLicensesBean> getOtherLicenses() {
        return otherLicenses;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSupplierShopName() {
        return supplierShopName;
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

    public void setEntityIDNo(String entityIDNo) {
        this.entityIDNo = entityIDNo;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }

    public void setLicencePhotoUrl(String licencePhotoUrl) {
        this.licencePhotoUrl = licencePhotoUrl;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen
     * here.
     */
    public void setOtherLicenses(List<OtherLicensesBean> otherLicenses) {
        this.otherLicenses = otherLicenses;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSupplierShopName(String supplierShopName) {
        this.supplierShopName = supplierShopName;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; a new field has to go at
     * the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessEntity);
        dest.writeString(businessNo);
        dest.writeString(endTime);
        dest.writeString(entityIDNo);
        dest.writeString(fax);
        dest.writeString(frontImg);
        dest.writeString(groupAddress);
        dest.writeString(groupCity);
        dest.writeString(groupCityCode);
        dest.writeString(groupDistrict);
        dest.writeString(groupDistrictCode);
        dest.writeString(groupLogoUrl);
        dest.writeString(groupMail);
        dest.writeString(groupName);
        dest.writeString(groupPhone);
        dest.writeString(groupProvince);
        dest.writeString(groupProvinceCode);
        dest.writeInt(isCertified);
        dest.writeString(licencePhotoUrl);
        dest.writeString(licenseName);
        dest.writeString(linkman);
        // Writes the list element by element through OtherLicensesBean.writeToParcel.
        dest.writeTypedList(otherLicenses);
        dest.writeString(startTime);
        dest.writeString(supplierShopName);
    }

    /**
     * One other licence. otherLicenseType: 1 tax registration, 2 catering service permit, 3 food
     * business permit, 4 organisation code, 5 private non-enterprise unit, 6 other. The image link
     * travels in otherLicenseName.
     */
    public static class OtherLicensesBean implements Parcelable {

        /**
         * The outer class's createTypedArrayList uses this to rebuild each list element.
         */
        public static final Creator<OtherLicensesBean> CREATOR = new Creator<OtherLicensesBean>() {
            @Override
            public OtherLicensesBean createFromParcel(Parcel in) {
                return new OtherLicensesBean(in);
            }

            @Override
            public OtherLicensesBean[] newArray(int size) {
                return new OtherLicensesBean[size];
            }
        };
        private String otherLicenseName;
        /**
         * 0 when unset, which is none of the listed types 1 to 6.
         */
        private int otherLicenseType;

        public OtherLicensesBean() {
        }

        /**
         * Reads the name and then the type, the same order writeToParcel uses below.
         */
        protected OtherLicensesBean(Parcel in) {
            otherLicenseName = in.readString();
            otherLicenseType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getOtherLicenseName() {
            return otherLicenseName;
        }

        public int getOtherLicenseType() {
            return otherLicenseType;
        }

        public void setOtherLicenseName(String otherLicenseName) {
            this.otherLicenseName = otherLicenseName;
        }

        public void setOtherLicenseType(int otherLicenseType) {
            this.otherLicenseType = otherLicenseType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(otherLicenseName);
            dest.writeInt(otherLicenseType);
        }
    }
}

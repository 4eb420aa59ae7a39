/*
 * Carries one shop's details and lets them travel between Android components as a Parcelable. The
 * details include name, contact and address strings, coordinates held as strings, a nested area
 * block, employee IDs and stalls. writeToParcel writes every field in a fixed order, and the
 * Parcel constructor reads them back in that same order. This is the rule the class depends on:
 * adding, removing or reordering a field on one side without the other shifts every later value.
 * The nested area block follows the same pattern on its own, and CREATOR is what the platform uses
 * to rebuild instances.
 */
package com.pelvatix.citymall.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.citymall.bean.greendao.StallsBean;

import java.util.List;

public class ShopInfoResp implements Parcelable {

    public static final int ORG_TYPE_SHOP = 1;
    public static final int ORG_TYPE_DC = 4;
    public static final int ORG_TYPE_CHAIN_SHOP = 15;
    public static final int ORG_TYPE_JOIN_SHOP = 16;

    /**
     * 城市名称
     */
    private String shopCity;

    /**
     * 地址的高德地址
     */
    private String addressGaoDe;

    /**
     * 图像地址
     */
    private String imagePath;

    /**
     * 地址
     */
    private ShopAreaDtoBean shopAreaDto;

    private String shopName;
    private String shopOpenTime;

    /**
     * 是否营业
     */
    private int isActive;
    private String shopAddress;

    /**
     * 类型
     */
    private int orgType;
    /**
     * Latitude and longitude are kept as strings, so any numeric use must parse them and handle
     * null or malformed text.
     */
    private String latGaoDe;
    private String shopAdmin;
    private String lonGaoDe;
    private String shopID;
    private String shopPhone;
    /**
     * Both lists may be null; writeStringList and writeTypedList record a null list, so it comes
     * back as null rather than as an empty list.
     */
    private List<String> employeeIdList;
    /**
     * Each StallsBean is written with its own writeToParcel and rebuilt with StallsBean.CREATOR,
     * so that class must keep its own read and write order in step.
     */
    private List<StallsBean> stallsList;

    /**
     * No-argument constructor for ordinary creation; fields start null or 0 until set.
     */
    public ShopInfoResp() {
    }

    public String getAddressGaoDe() {
        return addressGaoDe;
    }

    public List<String> getEmployeeIdList() {
        return employeeIdList;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getLatGaoDe() {
        return latGaoDe;
    }

    public String getLonGaoDe() {
        return lonGaoDe;
    }

    public int getOrgType() {
        return orgType;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopAdmin() {
        return shopAdmin;
    }

    public ShopAreaDtoBean getShopAreaDto() {
        return shopAreaDto;
    }

    public String getShopCity() {
        return shopCity;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopOpenTime() {
        return shopOpenTime;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public List<StallsBean> getStallsList() {
        return stallsList;
    }

    public void setAddressGaoDe(String addressGaoDe) {
        this.addressGaoDe = addressGaoDe;
    }

    public void setEmployeeIdList(List<String> employeeIdList) {
        this.employeeIdList = employeeIdList;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setLatGaoDe(String latGaoDe) {
        this.latGaoDe = latGaoDe;
    }

    public void setLonGaoDe(String lonGaoDe) {
        this.lonGaoDe = lonGaoDe;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopAdmin(String shopAdmin) {
        this.shopAdmin = shopAdmin;
    }

    public void setShopAreaDto(ShopAreaDtoBean shopAreaDto) {
        this.shopAreaDto = shopAreaDto;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopOpenTime(String shopOpenTime) {
        this.shopOpenTime = shopOpenTime;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setStallsList(List<StallsBean> stallsList) {
        this.stallsList = stallsList;
    }

    /**
     * Rebuilds an instance from a Parcel, where each read must match the write at the same
     * position in writeToParcel. For example, shopPhone is read before shopID because it was
     * written before it, and swapping only one side would put the phone number into shopID.
     */
    protected ShopInfoResp(Parcel in) {
        shopCity = in.readString();
        addressGaoDe = in.readString();
        imagePath = in.readString();
        // The area block is read with ShopAreaDtoBean's class loader so its CREATOR can be found;
        // a null block written by writeParcelable comes back as null.
        shopAreaDto = in.readParcelable(ShopAreaDtoBean.class.getClassLoader());
        shopName = in.readString();
        shopOpenTime = in.readString();
        // isActive and orgType are ints, so they are read with readInt at the positions where
        // writeInt wrote them; reading them as strings would misalign every field after them.
        isActive = in.readInt();
        shopAddress = in.readString();
        orgType = in.readInt();
        latGaoDe = in.readString();
        shopAdmin = in.readString();
        lonGaoDe = in.readString();
        shopPhone = in.readString();
        shopID = in.readString();
        employeeIdList = in.createStringArrayList();
        stallsList = in.createTypedArrayList(StallsBean.CREATOR);
    }

    /**
     * The platform uses this to rebuild instances and arrays of them; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<ShopInfoResp> CREATOR = new Creator<ShopInfoResp>() {
        @Override
        public ShopInfoResp createFromParcel(Parcel in) {
            return new ShopInfoResp(in);
        }

        @Override
        public ShopInfoResp[] newArray(int size) {
            return new ShopInfoResp[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract for the constructor above, so both must list the fields
        // in the same order.
        dest.writeString(shopCity);
        dest.writeString(addressGaoDe);
        dest.writeString(imagePath);
        // flags are passed on so the nested block is written under the same flags as its parent.
        dest.writeParcelable(shopAreaDto, flags);
        dest.writeString(shopName);
        dest.writeString(shopOpenTime);
        dest.writeInt(isActive);
        dest.writeString(shopAddress);
        dest.writeInt(orgType);
        dest.writeString(latGaoDe);
        dest.writeString(shopAdmin);
        dest.writeString(lonGaoDe);
        dest.writeString(shopPhone);
        dest.writeString(shopID);
        dest.writeStringList(employeeIdList);
        dest.writeTypedList(stallsList);
    }

    /**
     * Province, city and district names with their codes, all held as strings; its six fields are
     * written and read in one fixed order.
     */
    public static class ShopAreaDtoBean implements Parcelable {
        /**
         * shopCity : 上海市
         * shopDistrict : 徐汇区
         * shopCityCode : 310100
         * shopDistrictCode : 310104
         * shopProvince : 上海市
         * shopProvinceCode : 310000
         */

        private String shopCity;
        private String shopDistrict;
        private String shopCityCode;
        private String shopDistrictCode;
        private String shopProvince;
        private String shopProvinceCode;

        public ShopAreaDtoBean() {
        }

        public String getShopCity() {
            return shopCity;
        }

        public String getShopCityCode() {
            return shopCityCode;
        }

        public String getShopDistrict() {
            return shopDistrict;
        }

        public String getShopDistrictCode() {
            return shopDistrictCode;
        }

        public String getShopProvince() {
            return shopProvince;
        }

        public String getShopProvinceCode() {
            return shopProvinceCode;
        }

        public void setShopCity(String shopCity) {
            this.shopCity = shopCity;
        }

        public void setShopCityCode(String shopCityCode) {
            this.shopCityCode = shopCityCode;
        }

        public void setShopDistrict(String shopDistrict) {
            this.shopDistrict = shopDistrict;
        }

        public void setShopDistrictCode(String shopDistrictCode) {
            this.shopDistrictCode = shopDistrictCode;
        }

        public void setShopProvince(String shopProvince) {
            this.shopProvince = shopProvince;
        }

        public void setShopProvinceCode(String shopProvinceCode) {
            this.shopProvinceCode = shopProvinceCode;
        }


        /**
         * Reads the six strings in the order writeToParcel writes them: city, district, city code,
         * district code, province, province code.
         */
        protected ShopAreaDtoBean(Parcel in) {
            shopCity = in.readString();
            shopDistrict = in.readString();
            shopCityCode = in.readString();
            shopDistrictCode = in.readString();
            shopProvince = in.readString();
            shopProvinceCode = in.readString();
        }

        public static final Creator<ShopAreaDtoBean> CREATOR = new Creator<ShopAreaDtoBean>() {
            @Override
            public ShopAreaDtoBean createFromParcel(Parcel in) {
                return new ShopAreaDtoBean(in);
            }

            @Override
            public ShopAreaDtoBean[] newArray(int size) {
                return new ShopAreaDtoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the constructor above; a null string is written as null and
            // read back as null.
            dest.writeString(shopCity);
            dest.writeString(shopDistrict);
            dest.writeString(shopCityCode);
            dest.writeString(shopDistrictCode);
            dest.writeString(shopProvince);
            dest.writeString(shopProvinceCode);
        }
    }
}

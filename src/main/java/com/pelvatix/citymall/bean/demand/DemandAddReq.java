/*
 * Holds one purchase request: purchaser, supplier, a place given as province and city names with
 * codes, product details, and a list of nested DemandBean entries. Android can pass the whole
 * object between components as a Parcel. Getters and setters fill and read the fields.
 * writeToParcel flattens them in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. DemandBean is parcelable too, so the list travels
 * inside the outer parcel through its own CREATOR; no method checks or defaults any value.
 */
package com.pelvatix.citymall.bean.demand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The order in writeToParcel and in the Parcel constructor is the parcel layout, not the
 * declaration order, so a new field needs one write and one read at the same position in both.
 */
public class DemandAddReq implements Parcelable {
    /**
     * id : id
     * purchaserID : 采购商id
     * purchaserName : 采购商name
     * purchaserPhone : 采购商手机号
     * supplyID : 供应商id
     * supplyName : 供应商name
     * placeProvince : 省份
     * placeProvinceCode : 省code
     * placeCity : 市
     * placeCityCode : 市code
     * productName : 商品名称
     * productBrief : 描述
     * packMethod : 包装方式
     * marketPrice : 市场价格
     * specContent : 规格内容
     * producer : 生产商
     * productBrand : 品牌
     * imgUrl	: 	图片
     * demandList : 求购信息集合
     */

    private String id;
    private String purchaserID;
    private String purchaserName;
    private String purchaserPhone;
    private String supplyID;
    private String supplyName;
    private String placeProvince;
    private String placeProvinceCode;
    private String placeCity;
    private String placeCityCode;
    private String productName;
    private String productBrief;
    private String packMethod;
    private String marketPrice;
    private String specContent;
    private String producer;
    private String productBrand;
    private String imgUrl;
    /**
     * May be null; a null list survives a parcel round trip as null rather than as an empty list.
     */
    private List<DemandBean> demandList;

    public List<DemandBean> getDemandList() {
        return demandList;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getPackMethod() {
        return packMethod;
    }

    public String getPlaceCity() {
        return placeCity;
    }

    public String getPlaceCityCode() {
        return placeCityCode;
    }

    public String getPlaceProvince() {
        return placeProvince;
    }

    public String getPlaceProvinceCode() {
        return placeProvinceCode;
    }

    public String getProducer() {
        return producer;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public String getProductBrief() {
        return productBrief;
    }

    public String getProductName() {
        return productName;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getPurchaserPhone() {
        return purchaserPhone;
    }

    public String getSpecContent() {
        return specContent;
    }

    public String getSupplyID() {
        return supplyID;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setDemandList(List<DemandBean> demandList) {
        this.demandList = demandList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPackMethod(String packMethod) {
        this.packMethod = packMethod;
    }

    public void setPlaceCity(String placeCity) {
        this.placeCity = placeCity;
    }

    public void setPlaceCityCode(String placeCityCode) {
        this.placeCityCode = placeCityCode;
    }

    public void setPlaceProvince(String placeProvince) {
        this.placeProvince = placeProvince;
    }

    public void setPlaceProvinceCode(String placeProvinceCode) {
        this.placeProvinceCode = placeProvinceCode;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public void setProductBrief(String productBrief) {
        this.productBrief = productBrief;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setPurchaserPhone(String purchaserPhone) {
        this.purchaserPhone = purchaserPhone;
    }

    public void setSpecContent(String specContent) {
        this.specContent = specContent;
    }

    public void setSupplyID(String supplyID) {
        this.supplyID = supplyID;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    /**
     * One entry of the request list: a content string, a type string, a URL string and an int id,
     * parcelled in that order. DemandListBean also uses this class and its CREATOR, so changing
     * this parcel layout changes both outer types.
     */
    public static class DemandBean implements Parcelable {

        private String demandContent;
        private String demandType;
        private String demandUrl;
        /**
         * Unlike the outer ids this one is an int, so an entry whose id was never set parcels and
         * reads back as 0 rather than null.
         */
        private int id;

        public String getDemandContent() {
            return demandContent;
        }

        public String getDemandType() {
            return demandType;
        }

        public String getDemandUrl() {
            return demandUrl;
        }

        public int getId() {
            return id;
        }

        public void setDemandContent(String demandContent) {
            this.demandContent = demandContent;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public void setDemandUrl(String demandUrl) {
            this.demandUrl = demandUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three strings go out before the int, and the protected constructor below must
            // read them in exactly this sequence or each value lands in the wrong field.
            dest.writeString(this.demandContent);
            dest.writeString(this.demandType);
            dest.writeString(this.demandUrl);
            dest.writeInt(this.id);
        }

        /**
         * Lets code build an entry through the setters; strings start null and id starts at 0.
         */
        public DemandBean() {
        }

        protected DemandBean(Parcel in) {
            this.demandContent = in.readString();
            this.demandType = in.readString();
            this.demandUrl = in.readString();
            this.id = in.readInt();
        }

        /**
         * Android finds this static field by name to rebuild entries. createFromParcel delegates
         * to the Parcel constructor, and newArray only allocates an empty array of the requested
         * length.
         */
        public static final Creator<DemandBean> CREATOR = new Creator<DemandBean>() {
            @Override
            public DemandBean createFromParcel(Parcel source) {
                return new DemandBean(source);
            }

            @Override
            public DemandBean[] newArray(int size) {
                return new DemandBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in this exact sequence, with purchaserPhone after specContent, and the
        // list comes last. writeString accepts null and readString returns it, so unset fields
        // round-trip unchanged.
        dest.writeString(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.marketPrice);
        dest.writeString(this.packMethod);
        dest.writeString(this.placeCity);
        dest.writeString(this.placeCityCode);
        dest.writeString(this.placeProvince);
        dest.writeString(this.placeProvinceCode);
        dest.writeString(this.producer);
        dest.writeString(this.productBrand);
        dest.writeString(this.productBrief);
        dest.writeString(this.productName);
        dest.writeString(this.purchaserID);
        dest.writeString(this.purchaserName);
        dest.writeString(this.supplyID);
        dest.writeString(this.supplyName);
        dest.writeString(this.specContent);
        dest.writeString(this.purchaserPhone);
        // writeTypedList writes the element count and then each DemandBean through its own
        // writeToParcel, so the constructor must read the list last.
        dest.writeTypedList(this.demandList);
    }

    /**
     * All fields stay null until a setter is called.
     */
    public DemandAddReq() {
    }

    /**
     * Mirrors writeToParcel read for read, so each readString returns the field written at the
     * same position.
     */
    protected DemandAddReq(Parcel in) {
        this.id = in.readString();
        this.imgUrl = in.readString();
        this.marketPrice = in.readString();
        this.packMethod = in.readString();
        this.placeCity = in.readString();
        this.placeCityCode = in.readString();
        this.placeProvince = in.readString();
        this.placeProvinceCode = in.readString();
        this.producer = in.readString();
        this.productBrand = in.readString();
        this.productBrief = in.readString();
        this.productName = in.readString();
        this.purchaserID = in.readString();
        this.purchaserName = in.readString();
        this.supplyID = in.readString();
        this.supplyName = in.readString();
        this.specContent = in.readString();
        this.purchaserPhone = in.readString();
        // Rebuilds each entry through DemandBean.CREATOR into an ArrayList, or returns null when a
        // null list was written.
        this.demandList = in.createTypedArrayList(DemandBean.CREATOR);
    }

    /**
     * Android looks this field up by name when unparcelling and routes to the protected Parcel
     * constructor.
     */
    public static final Creator<DemandAddReq> CREATOR = new Creator<DemandAddReq>() {
        @Override
        public DemandAddReq createFromParcel(Parcel source) {
            return new DemandAddReq(source);
        }

        @Override
        public DemandAddReq[] newArray(int size) {
            return new DemandAddReq[size];
        }
    };
}

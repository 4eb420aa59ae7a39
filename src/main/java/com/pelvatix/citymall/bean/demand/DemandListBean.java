/*
 * Describes one purchase request as a list row. It has the same purchaser, supplier, place and
 * product fields as DemandAddReq, plus a reply text, supplier phone, creator, creation time, a
 * requesting user id, int status and source codes, and the same nested DemandBean list. It is
 * parcelable, so a whole row can be handed to another Android component. writeToParcel and the
 * protected Parcel constructor, reached through CREATOR, keep one shared field order. Four static
 * numbers from 1 to 4 name the status values.
 */
package com.pelvatix.citymall.bean.demand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DemandListBean implements Parcelable {

    /**
     * productReply : 产品回复
     * supplyName : 供应商名称
     * marketPrice : 市场价格
     * purchaserPhone : 采购商手机号
     * placeProvince : 省
     * productBrand : 产品品牌
     * supplyPhone : 供应商手机号
     * productName : 产品名称
     * purchaserName : 采购商名称
     * imgUrl : 图片
     * createBy : 求购创建人
     * packMethod : 包装方式
     * purchaserID : 采购商id
     * placeCityCode : 地市code
     * productBrief : 产品简介
     * createTime : 求购创建时间
     * supplyID : 供应商id
     * purchaserUserID : 申请该求购的采购商的userid
     * placeCity : 地市
     * producer : 生产商
     * id : id
     * placeProvinceCode : 省代码
     * specContent : 规格内容
     * status : 求购状态
     * demandList : 求购集合
     */

    private String productReply;
    private String supplyName;
    private String marketPrice;
    private String purchaserPhone;
    private String placeProvince;
    private String productBrand;
    private String supplyPhone;
    private String productName;
    private String purchaserName;
    private String imgUrl;
    private String createBy;
    private String packMethod;
    private String purchaserID;
    private String placeCityCode;
    private String productBrief;
    /**
     * Held as a plain String; any parsing of the time is left to callers.
     */
    private String createTime;
    private String supplyID;
    private String purchaserUserID;
    private String placeCity;
    private String producer;
    private String id;
    private String placeProvinceCode;
    private String specContent;
    private int status;
    /**
     * Written and read as an int right after status; the shown code gives it no named values.
     */
    private int source;
    //待回复
    public static int STATUS_REPLY_WAIT = 1;
    //确认采用
    public static int STATUS_REPLY_SUCCESS = 2;
    //已重新所要
    public static int STATUS_REPLY_PUT = 3;
    //取消
    public static int STATUS_CANCEL = 4;

    /**
     * The element type is DemandAddReq.DemandBean, so this list is parcelled with that class's
     * CREATOR and shares its field layout.
     */
    private List<DemandAddReq.DemandBean> demandList;

    /**
     * Reads twenty-three strings, then status and source as ints, then the list, matching
     * writeToParcel position for position. Reordering either side without the other shifts every
     * later value into the wrong field.
     */
    protected DemandListBean(Parcel in) {
        productReply = in.readString();
        supplyName = in.readString();
        marketPrice = in.readString();
        purchaserPhone = in.readString();
        placeProvince = in.readString();
        productBrand = in.readString();
        supplyPhone = in.readString();
        productName = in.readString();
        purchaserName = in.readString();
        imgUrl = in.readString();
        createBy = in.readString();
        packMethod = in.readString();
        purchaserID = in.readString();
        placeCityCode = in.readString();
        productBrief = in.readString();
        createTime = in.readString();
        supplyID = in.readString();
        purchaserUserID = in.readString();
        placeCity = in.readString();
        producer = in.readString();
        id = in.readString();
        placeProvinceCode = in.readString();
        specContent = in.readString();
        status = in.readInt();
        source = in.readInt();
        // Returns null when a null list was parcelled; otherwise returns a new ArrayList with each
        // entry rebuilt by DemandBean.CREATOR.
        demandList = in.createTypedArrayList(DemandAddReq.DemandBean.CREATOR);
    }

    /**
     * Android locates this static field by name. createFromParcel passes the parcel to the
     * protected constructor, and newArray only allocates.
     */
    public static final Creator<DemandListBean> CREATOR = new Creator<DemandListBean>() {
        @Override
        public DemandListBean createFromParcel(Parcel in) {
            return new DemandListBean(in);
        }

        @Override
        public DemandListBean[] newArray(int size) {
            return new DemandListBean[size];
        }
    };

    /**
     * Lets rows be created empty and filled through setters, alongside the Parcel constructor;
     * strings start null, and status and source start at 0.
     */
    public DemandListBean() {

    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<DemandAddReq.DemandBean> getDemandList() {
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

    public String getProductReply() {
        return productReply;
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

    public String getPurchaserUserID() {
        return purchaserUserID;
    }

    public int getSource() {
        return source;
    }

    public String getSpecContent() {
        return specContent;
    }

    /**
     * Returns the raw int, to be compared with STATUS_REPLY_WAIT through STATUS_CANCEL.
     */
    public int getStatus() {
        return status;
    }

    public String getSupplyID() {
        return supplyID;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public String getSupplyPhone() {
        return supplyPhone;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandList(List<DemandAddReq.DemandBean> demandList) {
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

    public void setProductReply(String productReply) {
        this.productReply = productReply;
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

    public void setPurchaserUserID(String purchaserUserID) {
        this.purchaserUserID = purchaserUserID;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpecContent(String specContent) {
        this.specContent = specContent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplyID(String supplyID) {
        this.supplyID = supplyID;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public void setSupplyPhone(String supplyPhone) {
        this.supplyPhone = supplyPhone;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout the constructor above depends on. It is not the order
        // DemandAddReq uses, so the two layouts must be kept up separately.
        dest.writeString(productReply);
        dest.writeString(supplyName);
        dest.writeString(marketPrice);
        dest.writeString(purchaserPhone);
        dest.writeString(placeProvince);
        dest.writeString(productBrand);
        dest.writeString(supplyPhone);
        dest.writeString(productName);
        dest.writeString(purchaserName);
        dest.writeString(imgUrl);
        dest.writeString(createBy);
        dest.writeString(packMethod);
        dest.writeString(purchaserID);
        dest.writeString(placeCityCode);
        dest.writeString(productBrief);
        dest.writeString(createTime);
        dest.writeString(supplyID);
        dest.writeString(purchaserUserID);
        dest.writeString(placeCity);
        dest.writeString(producer);
        dest.writeString(id);
        dest.writeString(placeProvinceCode);
        dest.writeString(specContent);
        // status and source are written as ints after all the strings, and readInt must fetch them
        // in this same order.
        dest.writeInt(status);
        dest.writeInt(source);
        // The list goes last, as its element count followed by each entry's fields; a null list is
        // written as a marker that reads back as null.
        dest.writeTypedList(demandList);
    }
}

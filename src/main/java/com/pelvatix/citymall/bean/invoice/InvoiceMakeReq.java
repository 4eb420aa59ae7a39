/*
 * Collects the fields of an invoice request and carries them between screens as a Parcelable, with
 * each screen adding the values it knows through the setters. Some fields have a setter but no
 * getter, so they can be written here but not read back through this class. The Parcel constructor
 * and writeToParcel cover all 23 fields in one fixed order, including the two ID lists as string
 * lists and the amount as a double, so the two methods must change together.
 */
package com.pelvatix.citymall.bean.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 开具发票的请求（103133），在选择供应商、门店、订单和填写抬头的各页之间传递，逐页补全。
 * invoiceType：1 增值税普通发票，2 增值税专用发票；titleType：1 企业，2 个人。
 */
public class InvoiceMakeReq implements Parcelable {
    private String userID;
    private String purchaserID;
    private String purchaserName;
    private String groupID;
    private String groupName;
    private String supplyShopID;
    private String supplyShopName;
    private String supplyShopImagePath;
    private String businessBeginDate;
    private String businessEndDate;
    /**
     * The setters store both ID lists by reference, so later changes the caller makes to the same
     * list are seen here.
     */
    private List<String> shopIDList;
    private List<String> billIDList;
    /**
     * A double and 0.0 until set; sums of doubles such as 0.1 + 0.2 give 0.30000000000000004, so
     * rounding is needed before display.
     */
    private double invoiceAmount;
    /**
     * invoiceType and titleType are 0 until set, which matches none of the codes above.
     */
    private int invoiceType;
    private int titleType;
    private String invoiceTitle;
    private String identifier;
    private String account;
    private String bank;
    private String address;
    private String receiver;
    private String telephone;
    private String remark;

    public InvoiceMakeReq() {
    }

    /**
     * userID has no getter; after being set here it leaves the object only through writeToParcel.
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    public void setSupplyShopImagePath(String supplyShopImagePath) {
        this.supplyShopImagePath = supplyShopImagePath;
    }

    public String getBusinessBeginDate() {
        return businessBeginDate;
    }

    public void setBusinessBeginDate(String businessBeginDate) {
        this.businessBeginDate = businessBeginDate;
    }

    public String getBusinessEndDate() {
        return businessEndDate;
    }

    public void setBusinessEndDate(String businessEndDate) {
        this.businessEndDate = businessEndDate;
    }

    public List<String> getShopIDList() {
        return shopIDList;
    }

    public void setShopIDList(List<String> shopIDList) {
        this.shopIDList = shopIDList;
    }

    public void setBillIDList(List<String> billIDList) {
        this.billIDList = billIDList;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel carries no field names.
     * One read out of place shifts every later value; for example, reading titleType before
     * invoiceType would swap the two codes.
     */
    protected InvoiceMakeReq(Parcel in) {
        userID = in.readString();
        purchaserID = in.readString();
        purchaserName = in.readString();
        groupID = in.readString();
        groupName = in.readString();
        supplyShopID = in.readString();
        supplyShopName = in.readString();
        supplyShopImagePath = in.readString();
        businessBeginDate = in.readString();
        businessEndDate = in.readString();
        // Each list comes back as a new ArrayList, not the sender's list; a null list written by
        // writeStringList comes back as null.
        shopIDList = in.createStringArrayList();
        billIDList = in.createStringArrayList();
        invoiceAmount = in.readDouble();
        invoiceType = in.readInt();
        titleType = in.readInt();
        invoiceTitle = in.readString();
        identifier = in.readString();
        account = in.readString();
        bank = in.readString();
        address = in.readString();
        receiver = in.readString();
        telephone = in.readString();
        remark = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances and to create
     * arrays of this type.
     */
    public static final Creator<InvoiceMakeReq> CREATOR = new Creator<InvoiceMakeReq>() {
        @Override
        public InvoiceMakeReq createFromParcel(Parcel in) {
            return new InvoiceMakeReq(in);
        }

        @Override
        public InvoiceMakeReq[] newArray(int size) {
            return new InvoiceMakeReq[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes all 23 fields in the order the Parcel constructor reads them; a new field must go at
     * the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(purchaserID);
        dest.writeString(purchaserName);
        dest.writeString(groupID);
        dest.writeString(groupName);
        dest.writeString(supplyShopID);
        dest.writeString(supplyShopName);
        dest.writeString(supplyShopImagePath);
        dest.writeString(businessBeginDate);
        dest.writeString(businessEndDate);
        dest.writeStringList(shopIDList);
        dest.writeStringList(billIDList);
        // The amount is written as a double, so it comes back exactly, bit for bit.
        dest.writeDouble(invoiceAmount);
        dest.writeInt(invoiceType);
        dest.writeInt(titleType);
        dest.writeString(invoiceTitle);
        dest.writeString(identifier);
        dest.writeString(account);
        dest.writeString(bank);
        dest.writeString(address);
        dest.writeString(receiver);
        dest.writeString(telephone);
        dest.writeString(remark);
    }
}

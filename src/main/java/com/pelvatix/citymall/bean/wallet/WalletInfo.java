/*
 * Holds the wallet's identity, company, person, operator, bank, license and image fields, along
 * with its balances and status codes, mostly as strings. Setters let a caller fill the form a
 * field at a time, and the object travels between screens as a Parcelable. For that reason the
 * Parcel constructor and writeToParcel must list all 55 fields in the same order, with matching
 * read and write types. Balances have getters but no setters, so they keep whatever the reply or
 * Parcel supplied, while several codes and names have setters but no getters.
 */
package com.pelvatix.citymall.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wallet (settle unit) of the group: its opening status, the authentication form that the
 * auth steps fill in and submit, and the balances. Dates are yyyyMMdd, 99991231 meaning long-term.
 * openPayStatus: 0 not opened, 1 opened, 2 under audit, 3 audit rejected. lpCardType -1 means no
 * card type chosen yet.
 */
public class WalletInfo implements Parcelable {

    private String auditLimitDate;
    /**
     * The three amounts are doubles and are the only fields with getters but no setters, so they
     * never change here after the object is built or unparceled.
     */
    private double availableBalance;
    /**
     * balance, availableBalance and frozenAmount are independent; nothing here checks that they
     * add up.
     */
    private double balance;
    /**
     * Bank account, name and number each have their own setter; nothing keeps bankName and bankNo
     * in step, so both must be set together to stay matched.
     */
    private String bankAccount;
    private String bankName;
    private String bankNo;
    private String businessAddress;
    /**
     * businessCategoryName has a setter but no getter; within this class only writeToParcel reads
     * it.
     */
    private String businessCategoryName;
    /**
     * Date fields such as these begin and end dates are plain strings; setters store them as
     * given, without checking the yyyyMMdd form.
     */
    private String busiPermissionBeginDate;
    private String busiPermissionEndDate;
    private String busiScope;
    /**
     * cityCode, districtCode and provinceCode have setters but no getters, and within this class
     * only writeToParcel reads them.
     */
    private String cityCode;
    private String companyName;
    private String companyNameShort;
    /**
     * contactIDCardNo and lpIDCardNo are separate numbers, and nothing copies one to the other.
     */
    private String contactIDCardNo;
    private String districtCode;
    private double frozenAmount;
    /**
     * groupID has both accessors, while groupName can only be set.
     */
    private String groupID;
    private String groupName;
    /**
     * Each img field holds one string for an uploaded picture; each has its own setter, and none
     * is checked here.
     */
    private String imgAccountProof;
    private String imgBusiCounter;
    private String imgBusiDoor;
    private String imgBusiEnv;
    private String imgBusiPermission;
    /**
     * imgLPIDCardBack and imgLPIDCardFront share names with the OcrImageResp fields but are
     * separate strings; nothing here copies between them.
     */
    private String imgLicense;
    private String imgLPIDCardBack;
    private String imgLPIDCardFront;
    /**
     * industryCode can only be set, while industryName has both accessors; nothing keeps the two
     * matched.
     */
    private String industryCode;
    private String industryName;
    /**
     * isImgBusiPermission is an int, 0 until set.
     */
    private int isImgBusiPermission;
    private String licenseAddress;
    private String licenseBeginDate;
    /**
     * licenseCode is held as a string, so leading zeros or letters are kept.
     */
    private String licenseCode;
    /**
     * licensePeriod and lpIDCardPeriod are strings kept apart from the begin dates; nothing here
     * derives one from the other.
     */
    private String licensePeriod;
    /**
     * The -1 initializer holds only for the no-argument constructor. The Parcel constructor
     * overwrites it with the stored int, so a parceled object keeps whatever card type it carried,
     * -1 included.
     */
    private int lpCardType = -1;
    private String lpIDCardNo;
    private String lpIDCardPeriod;
    private String lpIDCardPeriodBeginDate;
    private String lpName;
    private String lpPhone;
    /**
     * normalStageStatus, openPayStatus, syncBankStatus, unitType and userType are ints that start
     * at 0; for openPayStatus, that means not opened until a reply or setter changes it.
     */
    private int normalStageStatus;
    private int openPayStatus;
    /**
     * Operator name, mobile and email are set one by one, with no format checks.
     */
    private String operatorEmail;
    private String operatorMobile;
    private String operatorName;
    private String outUserID;
    private String provinceCode;
    private String realAddress;
    /**
     * receiverName and realAddress are plain strings with setters; neither is checked.
     */
    private String receiverName;
    /**
     * settleUnitID and settleUnitName are separate fields; nothing keeps them matched.
     */
    private String settleUnitID;
    private String settleUnitName;
    private String spMerchantNo;
    private int syncBankStatus;
    private int unitType;
    private int userType;

    /**
     * Leaves every string null, every number 0 and lpCardType at -1.
     */
    public WalletInfo() {
    }

    /**
     * Reads 55 values in the exact order writeToParcel writes them, switching to readDouble for
     * the three amounts and readInt for the seven int fields. One read of the wrong type or in the
     * wrong place shifts every later field; for example, reading frozenAmount with readString
     * instead of readDouble would throw off groupID and every field after it.
     */
    protected WalletInfo(Parcel in) {
        auditLimitDate = in.readString();
        availableBalance = in.readDouble();
        balance = in.readDouble();
        bankAccount = in.readString();
        bankName = in.readString();
        bankNo = in.readString();
        businessAddress = in.readString();
        businessCategoryName = in.readString();
        busiPermissionBeginDate = in.readString();
        busiPermissionEndDate = in.readString();
        busiScope = in.readString();
        cityCode = in.readString();
        companyName = in.readString();
        companyNameShort = in.readString();
        contactIDCardNo = in.readString();
        districtCode = in.readString();
        // frozenAmount is the third double, read between districtCode and groupID.
        frozenAmount = in.readDouble();
        groupID = in.readString();
        groupName = in.readString();
        imgAccountProof = in.readString();
        imgBusiCounter = in.readString();
        imgBusiDoor = in.readString();
        imgBusiEnv = in.readString();
        imgBusiPermission = in.readString();
        imgLicense = in.readString();
        imgLPIDCardBack = in.readString();
        imgLPIDCardFront = in.readString();
        industryCode = in.readString();
        industryName = in.readString();
        // isImgBusiPermission and lpCardType are read with readInt inside the run of strings,
        // matching their writeInt calls.
        isImgBusiPermission = in.readInt();
        licenseAddress = in.readString();
        licenseBeginDate = in.readString();
        licenseCode = in.readString();
        licensePeriod = in.readString();
        lpCardType = in.readInt();
        lpIDCardNo = in.readString();
        lpIDCardPeriod = in.readString();
        lpIDCardPeriodBeginDate = in.readString();
        lpName = in.readString();
        lpPhone = in.readString();
        // From here, the ints normalStageStatus and openPayStatus come back to back, then strings
        // follow until the last three ints.
        normalStageStatus = in.readInt();
        openPayStatus = in.readInt();
        operatorEmail = in.readString();
        operatorMobile = in.readString();
        operatorName = in.readString();
        outUserID = in.readString();
        provinceCode = in.readString();
        realAddress = in.readString();
        receiverName = in.readString();
        settleUnitID = in.readString();
        settleUnitName = in.readString();
        spMerchantNo = in.readString();
        syncBankStatus = in.readInt();
        unitType = in.readInt();
        userType = in.readInt();
    }

    /**
     * Android rebuilds WalletInfo through this field when it comes back from a Parcel, so it must
     * stay public static final and be named CREATOR.
     */
    public static final Creator<WalletInfo> CREATOR = new Creator<WalletInfo>() {
        @Override
        public WalletInfo createFromParcel(Parcel in) {
            return new WalletInfo(in);
        }

        @Override
        public WalletInfo[] newArray(int size) {
            // Allocates an array of nulls for the caller to fill.
            return new WalletInfo[size];
        }
    };

    public String getAuditLimitDate() {
        return auditLimitDate;
    }

    /**
     * Each setter stores its argument as given, with no trimming, checks or null handling.
     */
    public void setAuditLimitDate(String auditLimitDate) {
        this.auditLimitDate = auditLimitDate;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public double getBalance() {
        return balance;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public void setBusinessCategoryName(String businessCategoryName) {
        this.businessCategoryName = businessCategoryName;
    }

    public String getBusiPermissionBeginDate() {
        return busiPermissionBeginDate;
    }

    public void setBusiPermissionBeginDate(String busiPermissionBeginDate) {
        this.busiPermissionBeginDate = busiPermissionBeginDate;
    }

    public String getBusiPermissionEndDate() {
        return busiPermissionEndDate;
    }

    public void setBusiPermissionEndDate(String busiPermissionEndDate) {
        this.busiPermissionEndDate = busiPermissionEndDate;
    }

    public String getBusiScope() {
        return busiScope;
    }

    public void setBusiScope(String busiScope) {
        this.busiScope = busiScope;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNameShort() {
        return companyNameShort;
    }

    public void setCompanyNameShort(String companyNameShort) {
        this.companyNameShort = companyNameShort;
    }

    public String getContactIDCardNo() {
        return contactIDCardNo;
    }

    public void setContactIDCardNo(String contactIDCardNo) {
        this.contactIDCardNo = contactIDCardNo;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public double getFrozenAmount() {
        return frozenAmount;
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

    public String getImgAccountProof() {
        return imgAccountProof;
    }

    public void setImgAccountProof(String imgAccountProof) {
        this.imgAccountProof = imgAccountProof;
    }

    public String getImgBusiCounter() {
        return imgBusiCounter;
    }

    public void setImgBusiCounter(String imgBusiCounter) {
        this.imgBusiCounter = imgBusiCounter;
    }

    public String getImgBusiDoor() {
        return imgBusiDoor;
    }

    public void setImgBusiDoor(String imgBusiDoor) {
        this.imgBusiDoor = imgBusiDoor;
    }

    public String getImgBusiEnv() {
        return imgBusiEnv;
    }

    public void setImgBusiEnv(String imgBusiEnv) {
        this.imgBusiEnv = imgBusiEnv;
    }

    public String getImgBusiPermission() {
        return imgBusiPermission;
    }

    public void setImgBusiPermission(String imgBusiPermission) {
        this.imgBusiPermission = imgBusiPermission;
    }

    public String getImgLicense() {
        return imgLicense;
    }

    public void setImgLicense(String imgLicense) {
        this.imgLicense = imgLicense;
    }

    public String getImgLPIDCardBack() {
        return imgLPIDCardBack;
    }

    public void setImgLPIDCardBack(String imgLPIDCardBack) {
        this.imgLPIDCardBack = imgLPIDCardBack;
    }

    public String getImgLPIDCardFront() {
        return imgLPIDCardFront;
    }

    public void setImgLPIDCardFront(String imgLPIDCardFront) {
        this.imgLPIDCardFront = imgLPIDCardFront;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public int getIsImgBusiPermission() {
        return isImgBusiPermission;
    }

    public void setIsImgBusiPermission(int isImgBusiPermission) {
        this.isImgBusiPermission = isImgBusiPermission;
    }

    public String getLicenseAddress() {
        return licenseAddress;
    }

    public void setLicenseAddress(String licenseAddress) {
        this.licenseAddress = licenseAddress;
    }

    public String getLicenseBeginDate() {
        return licenseBeginDate;
    }

    public void setLicenseBeginDate(String licenseBeginDate) {
        this.licenseBeginDate = licenseBeginDate;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public String getLicensePeriod() {
        return licensePeriod;
    }

    public void setLicensePeriod(String licensePeriod) {
        this.licensePeriod = licensePeriod;
    }

    public int getLpCardType() {
        return lpCardType;
    }

    /**
     * Any int is accepted, including -1 to clear the choice.
     */
    public void setLpCardType(int lpCardType) {
        this.lpCardType = lpCardType;
    }

    public String getLpIDCardNo() {
        return lpIDCardNo;
    }

    public void setLpIDCardNo(String lpIDCardNo) {
        this.lpIDCardNo = lpIDCardNo;
    }

    public String getLpIDCardPeriod() {
        return lpIDCardPeriod;
    }

    public void setLpIDCardPeriod(String lpIDCardPeriod) {
        this.lpIDCardPeriod = lpIDCardPeriod;
    }

    public String getLpIDCardPeriodBeginDate() {
        return lpIDCardPeriodBeginDate;
    }

    public void setLpIDCardPeriodBeginDate(String lpIDCardPeriodBeginDate) {
        this.lpIDCardPeriodBeginDate = lpIDCardPeriodBeginDate;
    }

    public String getLpName() {
        return lpName;
    }

    public void setLpName(String lpName) {
        this.lpName = lpName;
    }

    public String getLpPhone() {
        return lpPhone;
    }

    public void setLpPhone(String lpPhone) {
        this.lpPhone = lpPhone;
    }

    public int getNormalStageStatus() {
        return normalStageStatus;
    }

    /**
     * Any int is stored; nothing limits the range.
     */
    public void setNormalStageStatus(int normalStageStatus) {
        this.normalStageStatus = normalStageStatus;
    }

    public int getOpenPayStatus() {
        return openPayStatus;
    }

    /**
     * Accepts any int; values other than 0 to 3 are stored as given.
     */
    public void setOpenPayStatus(int openPayStatus) {
        this.openPayStatus = openPayStatus;
    }

    public String getOperatorEmail() {
        return operatorEmail;
    }

    public void setOperatorEmail(String operatorEmail) {
        this.operatorEmail = operatorEmail;
    }

    public String getOperatorMobile() {
        return operatorMobile;
    }

    public void setOperatorMobile(String operatorMobile) {
        this.operatorMobile = operatorMobile;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOutUserID() {
        return outUserID;
    }

    public void setOutUserID(String outUserID) {
        this.outUserID = outUserID;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getRealAddress() {
        return realAddress;
    }

    public void setRealAddress(String realAddress) {
        this.realAddress = realAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSettleUnitID() {
        return settleUnitID;
    }

    public void setSettleUnitID(String settleUnitID) {
        this.settleUnitID = settleUnitID;
    }

    public String getSettleUnitName() {
        return settleUnitName;
    }

    public void setSettleUnitName(String settleUnitName) {
        this.settleUnitName = settleUnitName;
    }

    public String getSpMerchantNo() {
        return spMerchantNo;
    }

    public void setSpMerchantNo(String spMerchantNo) {
        this.spMerchantNo = spMerchantNo;
    }

    public int getSyncBankStatus() {
        return syncBankStatus;
    }

    public void setSyncBankStatus(int syncBankStatus) {
        this.syncBankStatus = syncBankStatus;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 55 fields in declaration order, using writeDouble for the amounts and
        // writeInt for the ints. Adding a field means adding it at the same place here and in the
        // Parcel constructor.
        dest.writeString(auditLimitDate);
        dest.writeDouble(availableBalance);
        dest.writeDouble(balance);
        dest.writeString(bankAccount);
        dest.writeString(bankName);
        dest.writeString(bankNo);
        dest.writeString(businessAddress);
        dest.writeString(businessCategoryName);
        dest.writeString(busiPermissionBeginDate);
        dest.writeString(busiPermissionEndDate);
        dest.writeString(busiScope);
        dest.writeString(cityCode);
        dest.writeString(companyName);
        dest.writeString(companyNameShort);
        dest.writeString(contactIDCardNo);
        dest.writeString(districtCode);
        // The third double, written between districtCode and groupID to match the read side.
        dest.writeDouble(frozenAmount);
        dest.writeString(groupID);
        dest.writeString(groupName);
        dest.writeString(imgAccountProof);
        dest.writeString(imgBusiCounter);
        dest.writeString(imgBusiDoor);
        dest.writeString(imgBusiEnv);
        dest.writeString(imgBusiPermission);
        dest.writeString(imgLicense);
        dest.writeString(imgLPIDCardBack);
        dest.writeString(imgLPIDCardFront);
        dest.writeString(industryCode);
        dest.writeString(industryName);
        dest.writeInt(isImgBusiPermission);
        dest.writeString(licenseAddress);
        dest.writeString(licenseBeginDate);
        dest.writeString(licenseCode);
        dest.writeString(licensePeriod);
        // lpCardType is written even when it is still -1, so the unset state survives the round
        // trip.
        dest.writeInt(lpCardType);
        dest.writeString(lpIDCardNo);
        dest.writeString(lpIDCardPeriod);
        dest.writeString(lpIDCardPeriodBeginDate);
        dest.writeString(lpName);
        dest.writeString(lpPhone);
        dest.writeInt(normalStageStatus);
        dest.writeInt(openPayStatus);
        // Strings written here may be null; Parcel.writeString accepts null, and readString
        // returns it as null.
        dest.writeString(operatorEmail);
        dest.writeString(operatorMobile);
        dest.writeString(operatorName);
        dest.writeString(outUserID);
        dest.writeString(provinceCode);
        dest.writeString(realAddress);
        dest.writeString(receiverName);
        dest.writeString(settleUnitID);
        dest.writeString(settleUnitName);
        dest.writeString(spMerchantNo);
        // The last three values are ints: syncBankStatus, unitType and userType.
        dest.writeInt(syncBankStatus);
        dest.writeInt(unitType);
        dest.writeInt(userType);
    }
}

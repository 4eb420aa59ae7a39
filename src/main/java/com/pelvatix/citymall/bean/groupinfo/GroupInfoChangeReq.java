/*
 * Holds the string fields of a group-information change request as a mutable bean with no logic
 * beyond getters and setters. Location is kept as name-plus-code pairs for province, city and
 * district, next to contact, identity, logo and groupID fields. GroupAreaDto repeats exactly those
 * six area fields under the same names. Neither type converts to the other, so moving an area from
 * one to the other means calling the six setters one by one. Every field starts as null, and no
 * setter checks its argument.
 */
package com.pelvatix.citymall.bean.groupinfo;

/**
 * Seven setter names here appear verbatim as mathodName strings in
 * ChangeGroupInfoParams.ChangeContent: setGroupAddress, setLinkman, setGroupPhone, setFax,
 * setGroupMail, setEntityIDNo and setBusinessEntity. Renaming one of these setters breaks that
 * correspondence.
 */
public class GroupInfoChangeReq {

    private String businessEntity;
    private String entityIDNo;
    private String fax;
    private String groupAddress;
    /**
     * Each area name field has a matching code field, and the setters treat them independently.
     * Updating a name without its code, or the other way round, leaves the pair describing
     * different places.
     */
    private String groupCity;
    private String groupCityCode;
    private String groupDistrict;
    private String groupDistrictCode;
    /**
     * groupID is a plain string like the other fields, and nothing in this class requires it to be
     * set before or alongside the others.
     */
    private String groupID;
    private String groupLogoUrl;
    private String groupMail;
    private String groupPhone;
    private String groupProvince;
    private String groupProvinceCode;
    private String linkman;

    public String getBusinessEntity() {
        return businessEntity;
    }

    public String getEntityIDNo() {
        return entityIDNo;
    }

    public String getFax() {
        return fax;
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

    public String getGroupID() {
        return groupID;
    }

    public String getGroupLogoUrl() {
        return groupLogoUrl;
    }

    public String getGroupMail() {
        return groupMail;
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

    public String getLinkman() {
        return linkman;
    }

    public void setBusinessEntity(String businessEntity) {
        this.businessEntity = businessEntity;
    }

    public void setEntityIDNo(String entityIDNo) {
        this.entityIDNo = entityIDNo;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setGroupAddress(String groupAddress) {
        this.groupAddress = groupAddress;
    }

    public void setGroupCity(String groupCity) {
        this.groupCity = groupCity;
    }

    public void setGroupCityCode(String groupCityCode) {
        this.groupCityCode = groupCityCode;
    }

    public void setGroupDistrict(String groupDistrict) {
        this.groupDistrict = groupDistrict;
    }

    public void setGroupDistrictCode(String groupDistrictCode) {
        this.groupDistrictCode = groupDistrictCode;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupLogoUrl(String groupLogoUrl) {
        this.groupLogoUrl = groupLogoUrl;
    }

    public void setGroupMail(String groupMail) {
        this.groupMail = groupMail;
    }

    public void setGroupPhone(String groupPhone) {
        this.groupPhone = groupPhone;
    }

    public void setGroupProvince(String groupProvince) {
        this.groupProvince = groupProvince;
    }

    public void setGroupProvinceCode(String groupProvinceCode) {
        this.groupProvinceCode = groupProvinceCode;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    /**
     * The class is static, so it can be created without an enclosing GroupInfoChangeReq. Its six
     * fields match the outer area fields name for name, so code written against those getter and
     * setter names reads the same on both types.
     */
    public static class GroupAreaDto {
        private String groupCity;
        private String groupCityCode;
        private String groupDistrict;
        private String groupDistrictCode;
        private String groupProvince;
        private String groupProvinceCode;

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

        public String getGroupProvince() {
            return groupProvince;
        }

        public String getGroupProvinceCode() {
            return groupProvinceCode;
        }

        public void setGroupCity(String groupCity) {
            this.groupCity = groupCity;
        }

        public void setGroupCityCode(String groupCityCode) {
            this.groupCityCode = groupCityCode;
        }

        public void setGroupDistrict(String groupDistrict) {
            this.groupDistrict = groupDistrict;
        }

        /**
         * The argument is stored into groupDistrictCode, the same effect as the outer class's
         * setGroupDistrictCode.
         */
        public void setGroupDistrictCode(String groupDistrictCde) {
            this.groupDistrictCode = groupDistrictCde;
        }

        public void setGroupProvince(String groupProvince) {
            this.groupProvince = groupProvince;
        }

        public void setGroupProvinceCode(String groupProvinceCode) {
            this.groupProvinceCode = groupProvinceCode;
        }
    }
}

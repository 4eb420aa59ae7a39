/*
 * Wraps either a CouponBean as a list item or a String title as a header, using the imported
 * SectionEntity base, and adds an end flag plus logo, group and shop fields for each entry.
 */
package com.pelvatix.citymall.bean.discount;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DiscountSectionEntity extends SectionEntity<DiscountListResp.CouponBean> {

    private boolean isEnd;
    private String logoUrl;
    private String groupID;
    private String shopID;


    /**
     * Item constructor: sets isEnd only; logoUrl, groupID and shopID stay null until their setters
     * run.
     */
    public DiscountSectionEntity(DiscountListResp.CouponBean couponBean, boolean isEnd) {
        super(couponBean);
        this.isEnd = isEnd;
    }

    /**
     * Header constructor: isEnd stays false and the three extra fields stay null unless set later.
     */
    public DiscountSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);

    }


    public String getGroupID() {
        return groupID;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getShopID() {
        return shopID;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }


}

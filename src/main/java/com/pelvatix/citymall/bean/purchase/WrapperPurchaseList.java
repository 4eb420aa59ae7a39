/*
 * Wraps purchase items for a sectioned list adapter. One constructor makes an item row around a
 * PurchaseListResp, and the other makes a header row with its text.
 */
package com.pelvatix.citymall.bean.purchase;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * 采购单
 */
public class WrapperPurchaseList extends SectionEntity<PurchaseListResp> {
    /**
     * Neither constructor sets this field or list, so both stay null until their setters are
     * called.
     */
    private String                  productCategoryID;
    private List<PurchaseListResp> list;

    public WrapperPurchaseList(PurchaseListResp purchaseListResp) {
        super(purchaseListResp);
    }

    public WrapperPurchaseList(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public List<PurchaseListResp> getList() {
        return list;
    }

    public String getProductCategoryID() {
        return productCategoryID;
    }

    public void setList(List<PurchaseListResp> list) {
        this.list = list;
    }

    public void setProductCategoryID(String productCategoryID) {
        this.productCategoryID = productCategoryID;
    }
}

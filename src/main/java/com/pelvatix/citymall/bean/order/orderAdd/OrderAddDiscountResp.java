/*
 * Holds the discount calculation answer: a list of DiscountPlanBean entries under groupCalList,
 * which is null unless set.
 */
package com.pelvatix.citymall.bean.order.orderAdd;

import com.pelvatix.citymall.bean.cart.DiscountPlanBean;

import java.util.List;

public class OrderAddDiscountResp {

    private List<DiscountPlanBean> groupCalList;

    public List<DiscountPlanBean> getGroupCalList() {
        return groupCalList;
    }

    public void setGroupCalList(List<DiscountPlanBean> groupCalList) {
        this.groupCalList = groupCalList;
    }

}

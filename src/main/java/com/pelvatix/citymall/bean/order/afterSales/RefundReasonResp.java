/*
 * Wraps the list of refund reason entries from a response; getList returns the stored list itself,
 * which is null until setList is called.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import java.util.List;

public class RefundReasonResp {

    /**
     * list : [{"reasonName":"收货不对","id":101},{"reasonName":"暂时不需要了","id":102},{"reasonName":"少货/漏发","id":103},{"reasonName":"收货不对","id":104}]
     */

    private List<RefundReasonBean> list;

    public List<RefundReasonBean> getList() {
        return list;
    }

    public void setList(List<RefundReasonBean> list) {
        this.list = list;
    }
}

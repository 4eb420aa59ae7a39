/*
 * Holds the payment types returned for a refund as a list of type ID and type name pairs, read and
 * replaced whole through getList and setList; the list stays null until set.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import java.util.List;

public class RefundPayListResp {


    /**
     * list : [{"typeID":"0","typeName":"会员充值卡"},{"typeID":"0","typeName":"余额支付"},{"typeID":"0","typeName":"微信支付"},{"typeID":"0","typeName":"支付宝支付"},{"typeID":"0","typeName":"POS刷卡"},{"typeID":"0","typeName":"汇通财务通支付"}]
     */

    private List<RefundPayBean> list;

    public List<RefundPayBean> getList() {
        return list;
    }

    public void setList(List<RefundPayBean> list) {
        this.list = list;
    }

    /**
     * As a static nested class, each entry can be created on its own without an enclosing
     * response, with both fields null until set.
     */
    public static class RefundPayBean {
        /**
         * typeID : 0
         * typeName : 会员充值卡
         */

        private String typeID;
        private String typeName;

        public String getTypeID() {
            return typeID;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeID(String typeID) {
            this.typeID = typeID;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}

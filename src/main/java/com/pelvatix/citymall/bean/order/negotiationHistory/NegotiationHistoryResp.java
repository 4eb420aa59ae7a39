/*
 * Read-only response wrapping the negotiation entries of a bill, each recording who handled it,
 * when, and what was logged. handleTime and showLog arrive as raw strings, and parsing the time
 * and splitting the lines are left to whoever displays them.
 */
package com.pelvatix.citymall.bean.order.negotiationHistory;

import java.util.List;

/**
 * 售后单的协商记录，按处理时间排列。
 */
public class NegotiationHistoryResp {

    /**
     * Has no default, so it stays null unless filled.
     */
    private List<NegotiationHistoryBean> list;

    public List<NegotiationHistoryBean> getList() {
        return list;
    }

    public static class NegotiationHistoryBean {
        private String logoUrl;
        private String groupName;
        private String handleBy;
        /**
         * 服务端时间 yyyyMMddHHmmss
         */
        private String handleTime;
        private String handleLog;
        /**
         * 多行说明，行与行之间以 "$%$" 分隔
         */
        private String showLog;

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getHandleBy() {
            return handleBy;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getHandleLog() {
            return handleLog;
        }

        public String getShowLog() {
            return showLog;
        }
    }
}

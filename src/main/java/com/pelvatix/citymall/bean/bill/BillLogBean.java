/*
 * Read-only log entry with getters alone. Every field, including createTime, is kept as the String
 * received, so nothing here parses entries or orders them by time.
 */
package com.pelvatix.citymall.bean.bill;

/**
 * One entry of a statement's operation log.
 */
public class BillLogBean {

    private String operateName;
    private String operateLog;
    private String showLog;
    private String createTime;
    private String createBy;

    public String getOperateName() {
        return operateName;
    }

    public String getOperateLog() {
        return operateLog;
    }

    public String getShowLog() {
        return showLog;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateBy() {
        return createBy;
    }
}

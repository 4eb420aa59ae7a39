/*
 * Carries one message string; the three constants are values a sender can pass and a receiver can
 * compare against getMsg(), though the constructor accepts any string.
 */
package com.pelvatix.citymall.bean.event;

public class InvoiceEvent {

    public final static String RELOAD_LIST = "reload_list";
    public final static String EXPORT = "export";
    public final static String REMOVE_ITEM = "remove_item";

    private String msg;

    public InvoiceEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

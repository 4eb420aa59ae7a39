/*
 * Read-only. data is a nested object, so getData() is null when none was filled, and
 * getData().getCode() would then throw.
 */
package com.pelvatix.citymall.bean.main;

/**
 * A scanned code holding JSON: the page to open and its data.
 */
public class QRCode {

    private String pageName;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getPageName() {
        return pageName;
    }

    public static class DataBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}

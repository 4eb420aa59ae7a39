/*
 * Holds an export result in three String fields, email, reportID and url, each null until set and
 * returned unchanged.
 */
package com.pelvatix.citymall.bean.bill;

public class ExportResp {

    /**
     * reportID : 7D243AC0A007AE645DD4A3E6DB262FAD
     * url : 文件URL
     */

    private String email;
    private String reportID;
    private String url;

    /**
     * email has no entry in the field notes above.
     */
    public String getEmail() {
        return email;
    }

    public String getReportID() {
        return reportID;
    }

    public String getUrl() {
        return url;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

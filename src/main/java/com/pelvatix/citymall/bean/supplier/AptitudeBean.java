/*
 * Holds one aptitude record as five plain strings with getters and setters. The only logic is in
 * getCheckTime, which hides a stored "0".
 */
package com.pelvatix.citymall.bean.supplier;

public class AptitudeBean {

    private String aptitudeName;
    private String aptitudeType;
    private String aptitudeUrl;
    private String checkTime;
    private String endTime;

    public String getAptitudeName() {
        return aptitudeName;
    }

    public String getAptitudeType() {
        return aptitudeType;
    }

    public String getAptitudeUrl() {
        return aptitudeUrl;
    }

    public String getCheckTime() {
        // A checkTime of exactly "0" reads back as null, so callers need only a null check. Any
        // other value, including an empty string, is returned unchanged, and the field itself
        // still holds "0".
        return "0".equals(checkTime) ? null : checkTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setAptitudeName(String aptitudeName) {
        this.aptitudeName = aptitudeName;
    }

    public void setAptitudeType(String aptitudeType) {
        this.aptitudeType = aptitudeType;
    }

    public void setAptitudeUrl(String aptitudeUrl) {
        this.aptitudeUrl = aptitudeUrl;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

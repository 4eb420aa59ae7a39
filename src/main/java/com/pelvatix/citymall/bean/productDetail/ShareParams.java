/*
 * Collects the values for a share action: title, description, image and web URLs, a boolean
 * appendPostfix, and the pageName and UrlObject.UrlData pair that also appears together in
 * UrlObject. Each field is filled only through its setter and starts null, or false for
 * appendPostfix.
 */
package com.pelvatix.citymall.bean.productDetail;

public class ShareParams {
    private String title;
    private String description;
    private String      imgUrl;
    private String webUrl;
    private boolean appendPostfix;

    private String    pageName;
    /**
     * The setter stores a reference to the given UrlData, not a copy, so changes made through that
     * object's setters after setUrlData are seen here too.
     */
    private UrlObject.UrlData urlData;

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPageName() {
        return pageName;
    }

    public String getTitle() {
        return title;
    }

    public UrlObject.UrlData getUrlData() {
        return urlData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isAppendPostfix() {
        return appendPostfix;
    }

    public void setAppendPostfix(boolean appendPostfix) {
        this.appendPostfix = appendPostfix;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlData(UrlObject.UrlData urlData) {
        this.urlData = urlData;
    }
}

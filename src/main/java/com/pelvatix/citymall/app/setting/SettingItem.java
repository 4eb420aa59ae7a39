/*
 * Mutable data for one settings row: display texts, an ItemType that picks the tap behaviour in
 * SettingActivity, and a performAction hook that anonymous subclasses override.
 */
package com.pelvatix.citymall.app.setting;

public class SettingItem {

    private String title;
    private String subtitle;
    /**
     * -1 means no result is requested; the click handler navigates for a result only when this is
     * above -1.
     */
    private int requestCode = -1;
    private String routeExtra;
    private boolean showArrow;
    private boolean enabled;
    private String value;
    /**
     * Defaults to ROUTE, so rows that never call setType are handled by the routing branch.
     */
    private ItemType type = ItemType.ROUTE;

    public static int instanceCount;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Does nothing by default; it is called for ROUTE rows whose subtitle is empty.
     */
    protected void performAction() {
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getRouteExtra() {
        return routeExtra;
    }

    public ItemType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public enum ItemType {
        ROUTE,//路由
        CLEARCACHE,//清理缓存
        VERSION, //当前版本信息
        LINK_CUSTOM, //联系客服
        AGREEMENT,//用户协议
        PRIVACY_STATEMENT,//隐私权限政策
    }
}

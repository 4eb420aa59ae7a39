/*
 * Lists the group-level settings shown on the settings screen. Each has a numeric code, a display
 * name, a description, optional enable and disable confirmation texts, and a mutable switch state.
 * Because enum constants are single shared instances, a switch state set through one reference is
 * seen by every user of that constant for the rest of the process.
 */
package com.pelvatix.citymall.app.setting.group;

public enum GroupSettingOption {
    P01(1, "开启门店模式",
            "*采购清单默认使用集团模式，开启门店模式将成为各门店拥有独立采购清单，不再是集团模式下所有门店统一采购清单；模式切换时可分别保留两种模式的数据不丢失。",
            "确认开启门店模式吗？", "确认关闭门店模式吗？"),
    P05(5, "添加我为合作采购商时需要验证",
            "*不开启需要验证时任意供应商都可以与您建立合作关系；反之则需要通过信息验证才能与您建立合作关系。",
            "确认需要验证？", "确认不需要验证？"),
    P15(16, "根据平台设置的时间，到期自动收货",
            "*开启后，将根据平台设置的时间，到期自动收货，反之需要手动收货。",
            "确认需要自动收货？", "确认不需要自动收货？"),
    P24(24, "多档口订货",
            "*启用该功能后，可按照档口进行订货");

    /**
     * P15 is declared with code 16, so this value and the ordinal or name suffix can differ.
     */
    private int code;
    private String name;
    // 1 = off, 2 = on
    private int switchState = 1;
    private String desc;
    private String enableConfirmText;
    private String detail;
    private String disableConfirmText;
    private String note;
    // false for options created without confirmation texts
    private boolean complete;

    /**
     * Delegating sets complete to true, so it is cleared afterwards; P24 is the only constant
     * built this way and so the only incomplete one.
     */
    GroupSettingOption(int code, String name, String desc) {
        this(code, name, desc, null, null, null, null);
        complete = false;
    }

    /**
     * Leaves detail and note null, so getDetail and getNote return null for P01, P05 and P15.
     */
    GroupSettingOption(int code, String name, String desc, String enableConfirmText, String disableConfirmText) {
        this(code, name, desc, enableConfirmText, null, disableConfirmText, null);
    }

    GroupSettingOption(int code, String name, String desc, String enableConfirmText, String detail, String disableConfirmText, String note) {
        this.code = code;
        this.name = name;
        this.desc = desc;
        this.enableConfirmText = enableConfirmText;
        this.detail = detail;
        this.disableConfirmText = disableConfirmText;
        this.note = note;
        complete = true;
    }

    public String getDesc() {
        return desc;
    }

    public String getNote() {
        return note;
    }

    public String getDisableConfirmText() {
        return disableConfirmText;
    }

    public String getDetail() {
        return detail;
    }

    public String getEnableConfirmText() {
        return enableConfirmText;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getSwitchState() {
        return switchState;
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * Accepts any int; the adapter treats only 2 as on, so every other value displays as off.
     */
    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }
}

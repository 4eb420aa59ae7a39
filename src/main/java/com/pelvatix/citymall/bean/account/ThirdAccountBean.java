/*
 * Display entry for a linked third-party account, whose bound flag comes from a stored preference
 * string.
 */
package com.pelvatix.citymall.bean.account;

import android.text.TextUtils;

import lib.common.prefs.PrefsUtil;

public class ThirdAccountBean {
    /**
     * 名称
     */
    private String name;
    /**
     * 类型
     */
    private int type;

    /**
     * 图标资源引用
     */
    private int icon;

    /**
     * 绑定信息key
     */
    private String bindKey;
    /**
     * 是否绑定
     */
    private boolean bound;

    public ThirdAccountBean(String name, String bindKey, int type, int icon) {
        this.name = name;
        this.bindKey = bindKey;
        // Bound is read once here: a non-empty value stored under bindKey means bound, and later
        // preference changes are not seen by this object.
        this.bound = !TextUtils.isEmpty(PrefsUtil.getString(bindKey, ""));
        this.type = type;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isBound() {
        return bound;
    }

    public void unBind() {
        // Stores an empty string instead of removing the key, which the constructor check also
        // reads as unbound.
        PrefsUtil.putString(this.bindKey, "");
        this.bound = false;
    }
}

/*
 * Pairs a display name with a value. name is fixed at construction, while value and enable can
 * change later.
 */
package com.pelvatix.citymall.bean.select;

/**
 * A selectable item: the name shown and the value sent. Items are enabled unless set otherwise.
 */
public class ItemSelectBean {
    private String name;
    private String value;
    private boolean enable = true;

    public ItemSelectBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Runs the two-argument constructor first and then overwrites enable, so new
     * ItemSelectBean("A", "1", false) ends disabled.
     */
    public ItemSelectBean(String name, String value, boolean enable) {
        this(name, value);
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}

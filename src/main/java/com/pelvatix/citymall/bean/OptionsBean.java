/*
 * Both fields are set only in the constructors, so a row never changes after it is built. The
 * label-only constructor leaves iconRes at 0.
 */
package com.pelvatix.citymall.bean;

/**
 * One row of an options menu: a label, with an icon when one is given.
 */
public class OptionsBean {
    private int iconRes;
    private String label;

    public OptionsBean(String label) {
        this.label = label;
    }

    public OptionsBean(int iconRes, String label) {
        this.iconRes = iconRes;
        this.label = label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }
}

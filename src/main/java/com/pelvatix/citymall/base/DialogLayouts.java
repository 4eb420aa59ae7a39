package com.pelvatix.citymall.base;

public final class DialogLayouts {
    /**
     * Inflated by TipsDialog as its content view.
     */
    public static final int tipsDialogLayout = 2131493064;

    public static final int dialogLayoutB = 2131493066;

    public static final int dialogLayoutC = 2131493068;
}

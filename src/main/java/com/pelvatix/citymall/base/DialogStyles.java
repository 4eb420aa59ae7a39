package com.pelvatix.citymall.base;

public final class DialogStyles {

    /**
     * Theme used by BaseDialog's one-argument constructor and by TipsDialog.Builder.
     */
    public static final int defaultDialogStyle = 2131886307;

    public static final int alternateDialogStyle = 2131886308;
}

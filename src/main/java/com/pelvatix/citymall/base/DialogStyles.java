/*
 * Dialog styles; defaultDialogStyle is the theme for BaseDialog and TipsDialog.Builder.
 */
package com.pelvatix.citymall.base;

public final class DialogStyles {

    public static final int defaultDialogStyle = R.style.BaseDialog;

    public static final int popupAnimationStyle = R.style.BasePopupAnimation;
}

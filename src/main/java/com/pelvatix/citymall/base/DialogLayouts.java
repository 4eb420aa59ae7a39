/*
 * Layout resource ids for dialogs; tipsDialogLayout is inflated as TipsDialog's content view.
 */
package com.pelvatix.citymall.base;

public final class DialogLayouts {
    public static final int tipsDialogLayout = R.layout.dialog_tips;

    public static final int dialogLayoutB = 2131493066;

    public static final int datePickerMonthLayout = R.layout.window_date_picker_month;
}

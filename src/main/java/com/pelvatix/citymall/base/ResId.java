/*
 * Collects the view ids the base dialogs look up as named aliases of the generated R ids. It holds
 * only constants and cannot be instantiated.
 */
package com.pelvatix.citymall.base;

/**
 * View ids of the base dialogs' layouts: TipsDialog (DialogLayouts.tipsDialogLayout) and
 * DatePickerPopup2 (DialogLayouts.datePickerMonthLayout).
 */
public final class ResId {

    public static final int titleText = R.id.txt_title;

    public static final int messageText = R.id.txt_message;

    /** Holds cancelButton and confirmButton. */
    public static final int doubleButtonLayout = R.id.ll_double_button;

    public static final int cancelButton = R.id.txt_cancel;

    public static final int confirmButton = R.id.txt_confirm;

    public static final int singleButton = R.id.txt_single_button;

    public static final int yearWheel = R.id.wheel_year;

    public static final int monthWheel = R.id.wheel_month;

    /**
     * Private, so the class is only used through its static fields.
     */
    private ResId() {
    }
}

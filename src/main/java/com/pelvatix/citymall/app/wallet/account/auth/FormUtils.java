/*
 * Converts between the stored yyyyMMdd validity dates and what the auth forms show, and builds the
 * certificate-type choices from one table, so the picker items and the name lookup always agree on
 * codes. formatDate and showDatePicker both check for LONG_TERM first, so it is shown as text and
 * never parsed as a date. The picker and the tips dialog only display; storing what the user
 * chooses is left to the caller's listeners.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.pelvatix.citymall.base.dialog.TipsDialog;
import com.pelvatix.citymall.base.widget.DatePickerPopup;
import com.pelvatix.citymall.bean.select.ItemSelectBean;

import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Helpers shared by the auth steps for certificate types and validity dates. Dates are stored as
 * yyyyMMdd, with 99991231 standing for long-term validity.
 */
final class FormUtils {

    /**
     * Compared with equals, so only this exact string counts as long-term; it is also a
     * well-formed yyyyMMdd value, which is why callers must test for it before parsing.
     */
    static final String LONG_TERM = "99991231";

    /**
     * Picker order of the legal person certificate types; the values are the codes stored in
     * lpCardType.
     */
    private static final String[][] CARD_TYPES = {
            {"居民身份证", "0"},
            {"外国护照", "9"},
            {"港澳居民来往内地通行证", "2"},
            {"台湾居民来往大陆通行证", "3"},
            {"外国人永久居留身份证", "4"},
    };

    private FormUtils() {
    }

    /**
     * 99991231 gives 长期有效, a yyyyMMdd date gives yyyy年MM月dd日, empty gives "".
     */
    static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        if (LONG_TERM.equals(date)) {
            return "长期有效";
        }
        // Any other non-empty value goes to DateUtils, so eight digits of year, month and day come
        // back as the 年, 月 and 日 parts in that order.
        return DateUtils.convertFormat(date, "yyyyMMdd", "yyyy年MM月dd日");
    }

    /**
     * Builds a new list on each call, in table order, with the display text as name and the code
     * as value, so callers can change the list without touching CARD_TYPES.
     */
    static List<ItemSelectBean> getCardTypeItems() {
        List<ItemSelectBean> items = new ArrayList<>();
        for (String[] type : CARD_TYPES) {
            items.add(new ItemSelectBean(type[0], type[1]));
        }
        return items;
    }

    /**
     * "" for a code not in the list, such as -1 before a type is chosen.
     */
    static String getCardTypeName(int cardType) {
        for (String[] type : CARD_TYPES) {
            // The int is turned into text and compared with the string codes, so 9 matches the
            // second row, and a negative or unknown code falls through to the empty result.
            if (type[1].equals(String.valueOf(cardType))) {
                return type[0];
            }
        }
        return "";
    }

    /**
     * Shows the picker at the bottom of the screen, set to the date already chosen for the field
     * being picked when there is one.
     */
    static void showDatePicker(Activity activity, DatePickerPopup picker, boolean beginDate, String begin, String end) {
        String current = beginDate ? begin : end;
        // Empty and long-term values leave the picker on whatever date it last held, because the
        // long-term marker is no real date to start from; a parse that yields null does the same.
        Date date = TextUtils.isEmpty(current) || LONG_TERM.equals(current) ? null : DateUtils.parse(current, "yyyyMMdd");
        if (date != null) {
            picker.setDate(date);
        }
        // Anchored to the decor view so the popup sits at the bottom of the whole window,
        // whichever view was tapped.
        picker.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks whether the validity is long-term (button 0) or a date to pick (button 1).
     */
    static void showTipsDialog(Activity activity, TipsDialog.OnButtonClickListener listener) {
        // The labels are passed in order, so reordering them would swap what the listener receives
        // for each button index.
        TipsDialog.builder(activity)
                .setTitle("证件有效期")
                .setMessage("请选择证件有效期类型")
                .setButtons(listener, "长期有效", "选择日期")
                .create()
                .show();
    }
}

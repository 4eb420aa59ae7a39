/*
 * Fills each statement row of list_item_bill and exposes static helpers that turn numeric codes
 * into display labels. The status text joins the confirm and settlement labels. The cycle text is
 * built from the account-day flag string by both the cycle and day helpers. The listType given at
 * construction decides whether the payee line and the objection tip may show.
 */
package com.pelvatix.citymall.app.billmanage.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.bill.BillListResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.List;

/**
 * 账单列表 Adapter
 */
public class BillListAdapter extends BaseQuickAdapter<BillListResp.RecordsBean, BaseViewHolder> {
    /**
     * Indexed by the day number from the flag, 0 for Sunday through 6 for Saturday.
     */
    private static String[] weekNames = {"每周日", "每周一", "每周二", "每周三", "每周四", "每周五", "每周六"};
    /**
     * Only the value 0 allows the payee line and the objection tip; any other value hides both.
     */
    private int listType;

    public BillListAdapter(@Nullable List<BillListResp.RecordsBean> data, int listType) {
        super(R.layout.list_item_bill, data);
        this.listType = listType;
    }

    public static String getConfirmText(int value) {

        // The trailing slash lets the settlement label follow directly, as in 已确认/已结算; codes other
        // than 1 and 2 give an empty string.
        switch (value) {
            case 1:
                return "未确认/";
            case 2:
                return "已确认/";
            default:
                return "";
        }
    }

    public static String getAccountCycleText(int flag) {
        switch (flag) {
            case 1:
                return "周结";
            case 2:
                return "月结";
            default:
                return "";
        }
    }

    // dayFlag: first character is the cycle (1 weekly, 2 monthly), the day follows from index 2
    public static String getAccountDayText(String dayFlag) {
        // For "1,3" the flag is 1 and the day is 3, giving 每周三; for "2,15" the result is 每月15号.
        // The character at index 1 is skipped. A weekly day outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException, non-digit text makes parseInt throw, and any other flag
        // gives an empty string.
        int flag = Integer.parseInt(dayFlag.substring(0, 1));
        int day = Integer.parseInt(dayFlag.substring(2));
        StringBuilder daytext = new StringBuilder();
        daytext.append("");
        switch (flag) {
            case 1:
                daytext.append(weekNames[day]);
                break;
            case 2:
                daytext.append("每月");
                daytext.append(day);
                daytext.append("号");
                break;
            default:
                break;
        }
        return daytext.toString();
    }

    public static String getSettlementStatusText(int value) {
        switch (value) {
            case 1:
                return "未结算";
            case 2:
                return "已结算";
            default:
                return "";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListResp.RecordsBean item) {
        ((GlideImageView) helper.getView(R.id.shop_img)).setImageURL(item.getGroupLogoUrl());
        ((TextView) helper.getView(R.id.shop_name)).setText(item.getShopName());
        ((TextView) helper.getView(R.id.supplyer_name)).setText(item.getGroupName());

        StringBuilder billStatuSb = new StringBuilder();
        TextView billStatus = helper.getView(R.id.bill_status);
        // Zero codes are skipped, so a row with neither set shows an empty status.
        if (item.getIsConfirm() != 0)
            billStatuSb.append(getConfirmText(item.getIsConfirm()));
        if (item.getSettlementStatus() != 0)
            billStatuSb.append(getSettlementStatusText(item.getSettlementStatus()));
        billStatus.setText(billStatuSb);
        ((TextView) helper.getView(R.id.create_time)).setText(DateUtils.format(DateUtils.parse(item.getBillCreateTime(), "yyyyMMdd"), "yyyy/MM/dd"));
        TextView billDate = helper.getView(R.id.bill_date);
        String dayFlag = item.getAccountDayFlag();
        // The cycle code is the first character of the same flag, so "2,15" renders as 月结,每月15号.
        int flag = Integer.parseInt(dayFlag.substring(0, 1));
        billDate.setText(getAccountCycleText(flag) + "," + getAccountDayText(dayFlag));
        ((TextView) helper.getView(R.id.bill_number)).setText(String.valueOf(item.getBillNum()));
        ((TextView) helper.getView(R.id.bill_money)).setText("¥" + CollectionUtils.formatAmount(item.getTotalAmount()));

        // setVisible hides the line without freeing its space, unlike the setGone calls. The line
        // shows only for listType 0 and statement flag 1; payee 0 selects 代仓代收 and any other value
        // 货主收款. Taps on the detail button arrive as child clicks of the row.
        helper
                .setVisible(R.id.txt_bill_type_info, listType == 0 && item.getBillStatementFlag() == 1)
                .setText(R.id.txt_bill_type_info, String.format("%s ：%s", "收款方", item.getPayee() == 0 ? "代仓代收" : "货主收款"))
                .addOnClickListener(R.id.button_detail);

        // The tip is removed from layout unless listType is 0 and an objection text exists.
        helper.setGone(R.id.objection_tip, (listType == 0 && !TextUtils.isEmpty(item.getObjection())));
    }
}

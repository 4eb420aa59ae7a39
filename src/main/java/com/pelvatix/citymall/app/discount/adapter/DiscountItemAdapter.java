/*
 * Binds a sectioned coupon list: header rows show a shop logo, a name and a tappable go-shop view,
 * and body rows show one coupon's name, status line, price and usage condition. The coupon status
 * code picks both the row background and the status text. Entities whose isEnd() is true also get
 * two of their four corner radii rounded. Text spans shrink the currency sign and enlarge the day
 * count.
 */
package com.pelvatix.citymall.app.discount.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.discount.DiscountSectionEntity;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.RoundLinearLayout;

import lib.common.base.utils.DateUtils;

import java.util.List;

public class DiscountItemAdapter extends BaseSectionQuickAdapter<DiscountSectionEntity, BaseViewHolder> {

    public DiscountItemAdapter(List<DiscountSectionEntity> data) {
        // The first layout draws coupon rows and the second draws section headers; the base
        // adapter picks one for each entity.
        super(R.layout.list_item_discount_body, R.layout.list_item_discount_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DiscountSectionEntity item) {
        ((GlideImageView) helper.getView(R.id.img_group)).setImageURL(item.getLogoUrl());
        ((TextView) helper.getView(R.id.txt_shop_name)).setText(item.header);
        // Registers the go-shop view as a child click target, so the screen's item-child click
        // listener gets taps on it along with this row's position.
        helper.addOnClickListener(R.id.txt_go_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountSectionEntity item) {

        RelativeLayout relativeLayout = helper.getView(R.id.ll_discount);
        TextView txtDiscountName = helper.getView(R.id.txt_discount_name);
        TextView txtDiscountTime = helper.getView(R.id.txt_discount_time);
        TextView txtPrice = helper.getView(R.id.txt_discount_price);
        TextView txtCondition = helper.getView(R.id.txt_discount_condition);

        // Status values other than 1, 2 and 3 leave the background and text colors unchanged.
        switch (item.t.getCouponStatus()) {
            case 1:
                relativeLayout.setBackgroundResource(R.drawable.bg_discount_item_red);
                break;
            case 2:
                relativeLayout.setBackgroundResource(R.drawable.bg_discount_item_used);
                break;
            case 3:
                relativeLayout.setBackgroundResource(R.drawable.bg_discount_item_invalid);
                // Only this status changes text colors: name and time get a darker grey than price
                // and condition.
                txtDiscountName.setTextColor(Color.parseColor("#999999"));
                txtDiscountTime.setTextColor(Color.parseColor("#999999"));
                txtPrice.setTextColor(Color.parseColor("#aeaeae"));
                txtCondition.setTextColor(Color.parseColor("#aeaeae"));
                break;
        }

        txtDiscountName.setText(item.t.getDiscountName());

        txtDiscountTime.setText(buildStatusSpan(item));
        txtPrice.setText(buildPriceSpan(item));
        txtCondition.setText(getCouponConditionText(item));

        // Sets the last two corner radii of the container to 5dp converted to pixels.
        if (item.isEnd()) {
            RoundLinearLayout linearLayout = helper.getView(R.id.round_ll_container);
            int round = DensityUtils.dp2px(5);
            linearLayout.setRound(new float[]{0, 0, round, round});
        }

    }

    private String getCouponConditionText(DiscountSectionEntity item) {
        // Condition type 1 shows a threshold, so a value of 100 reads 满100可用; any other type reads
        // as unrestricted.
        if (item.t.getCouponCondition() == 1) {
            return "满" + item.t.getCouponConditionValue() + "可用";
        } else {
            return "无使用限制";
        }
    }

    private SpannableString buildPriceSpan(DiscountSectionEntity item) {
        // For a coupon value of 20 this builds ¥20, and the span over index 0 to 1 draws only the
        // ¥ at half size.
        String priceText = "¥" + item.t.getCouponValue();

        SpannableString ss = new SpannableString(priceText);
        ss.setSpan(new RelativeSizeSpan(.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Picks the second text line by status: for 1, a countdown or the validity range; for 2, the
     * order number and use date; for 3, the validity range. Any other status yields an empty span.
     */
    private SpannableString buildStatusSpan(DiscountSectionEntity item) {

        String result;
        switch (item.t.getCouponStatus()) {
            case 1:
                // A day count of 1 shows a fixed message. Any other count up to 5, including zero
                // or negative ones, shows the count. Larger counts show the date range.
                if (item.t.getLessDays() == 1) {
                    result = "今天就要过期啦!";
                    return new SpannableString(result);
                } else if (item.t.getLessDays() <= 5) {

                    result = "只剩" + String.valueOf(item.t.getLessDays()) + "天就要过期啦!";
                    SpannableString ss = new SpannableString(result);
                    // Enlarges only the character at index 1, right after 只剩, so with 3 days left
                    // the 3 in 只剩3天就要过期啦! is drawn at 1.4 times size.
                    ss.setSpan(new RelativeSizeSpan(1.4f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return ss;
                } else {
                    // Both timestamps are read in the yyyyMMddHHmm pattern, shown as yyyy/MM/dd
                    // and joined with a hyphen.
                    String start = DateUtils.convertFormat(item.t.getValidityStartTime(), "yyyyMMddHHmm", "yyyy/MM/dd");
                    String end = DateUtils.convertFormat(item.t.getValidityEndTime(), "yyyyMMddHHmm", "yyyy/MM/dd");
                    result = start + "-" + end;
                    return new SpannableString(result);
                }
            case 2:
                // Seven spaces separate the order number from the formatted use date on one line.
                String oderNo = "订单号：" + item.t.getBusinessNo() + "       " + DateUtils.convertFormat(item.t.getUseTime(), "yyyyMMddHHmm", "yyyy/MM/dd");
                return new SpannableString(oderNo);
            case 3:
                String start = DateUtils.convertFormat(item.t.getValidityStartTime(), "yyyyMMddHHmm", "yyyy/MM/dd");
                String end = DateUtils.convertFormat(item.t.getValidityEndTime(), "yyyyMMddHHmm", "yyyy/MM/dd");
                result = start + "-" + end;
                return new SpannableString(result);
        }

        return new SpannableString("");
    }
}

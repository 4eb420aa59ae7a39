/*
 * Binds each DiscountBean to a row that shows the rule type name and one or more text lines
 * describing its rules, built as TextViews at bind time. Rule type 1 produces one line for each
 * give entry whose give type is 1. Every other rule type produces a single line joining all rule
 * names. getItemCount can cap how many rows appear.
 */
package com.pelvatix.citymall.wigdet.activityinfo;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.DiscountBean;
import com.pelvatix.citymall.common.JsonUtils;

import java.util.List;

public class ActivityInfoAdapter extends BaseQuickAdapter<DiscountBean, BaseViewHolder> {

    /**
     * The row cap read by getItemCount; it is 0 until setItemCount is called.
     */
    private int itemCount;
    private Activity activity;

    public ActivityInfoAdapter(Activity activity, @Nullable List<DiscountBean> data) {
        super(R.layout.view_activity_info_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean item) {
        TextView activityTypeName;
        LinearLayout activityContent;
        activityTypeName = helper.getView(R.id.txt_activity_type);
        activityContent = helper.getView(R.id.ll_activity_content);
        // Rows are recycled, so the lines from an earlier bind are removed before new ones are
        // appended.
        activityContent.removeAllViews();
        activityTypeName.setText(item.getDiscountRuleTypeName());
        if (item.getDiscountRuleType() == 1) {
            for (int i = 0; i < item.getRuleList().size(); i++) {
                DiscountBean.RuleListBean ruleListBean = item.getRuleList().get(i);
                List<DiscountBean.GiveList> giveList = ruleListBean.getGiveList();
                for (int j = 0; j < giveList.size(); j++) {
                    DiscountBean.GiveList giveBean = giveList.get(j);
                    GiveTarget target = new GiveTarget();
                    if (!TextUtils.isEmpty(giveBean.getGiveTargetName())) {
                        // An empty giveTargetName keeps the default GiveTarget, whose prefix and
                        // suffix are both empty strings.
                        target = JsonUtils.fromJson(giveBean.getGiveTargetName(), GiveTarget.class);
                    }
                    if (giveBean.getGiveType() == 1) {
                        TextView textView = new TextView(activity);
                        // Example: rule condition 10, prefix "X" and suffix "2" give "购买数量满  10X
                        // 赠送  2X"; the prefix is written after both numbers.
                        String text = "购买数量满  " + ruleListBean.getRuleCondition() + target.getPrefix() + "  赠送  " + target.getSuffix() + target.getPrefix();
                        textView.setText(text);
                        textView.setTextSize(10);
                        textView.setTextColor(Color.parseColor("#ED5655"));
                        activityContent.addView(textView);
                    }
                }
            }

        } else {
            StringBuilder ruleName = new StringBuilder();
            for (int i = 0; i < item.getRuleList().size(); i++) {
                DiscountBean.RuleListBean ruleListBean = item.getRuleList().get(i);
                String rName = ruleListBean.getRuleName();
                // Each name is followed by a semicolon, the last one included: rules A and B read
                // "A;B;".
                ruleName.append(rName).append(";");
            }
            TextView textView = new TextView(activity);
            textView.setTextColor(Color.parseColor("#ED5655"));
            textView.setTextSize(10);
            textView.setText(ruleName);
            activityContent.addView(textView);
        }


    }

    public void setItemCount(int itemCount) {
        // Only stores the cap; the adapter is not notified, so the new count appears on the next
        // refresh.
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        // Zero means no limit, so every data item is shown. Any other value caps the count at
        // the number of items available.
        return itemCount == 0 ? super.getItemCount() : Math.min(itemCount, super.getItemCount());
    }

    public static class GiveTarget {
        private String prefix = "";
        private String suffix = "";

        public String getSuffix() {
            return suffix;
        }

        public String getPrefix() {
            return prefix;
        }

    }
}

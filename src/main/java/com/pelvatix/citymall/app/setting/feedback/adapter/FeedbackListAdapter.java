/*
 * Binds each feedback entry to a list row showing its content, a red dot while the answer is
 * unread, and a status label with a coloured dot drawn to its left. The Activity is kept only to
 * resolve the status drawables.
 */
package com.pelvatix.citymall.app.setting.feedback.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.feedback.FeedbackListResp;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackListResp.ReedbackItem, BaseViewHolder> {
    private Activity activity;

    public FeedbackListAdapter(@Nullable List<FeedbackListResp.ReedbackItem> data, Activity activity) {
        super(R.layout.list_item_feedback, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackListResp.ReedbackItem item) {
        TextView statusTextView = helper.getView(R.id.feedback_status);
        // TextUtils.equals is null-safe, so a null read flag is not "0" and hides the dot.
        helper.getView(R.id.dot_red).setVisibility(TextUtils.equals(item.getIsAnswerRead(), "0") ? View.VISIBLE : View.GONE);
        TextView contentTextView = helper.getView(R.id.feedback_content);
        contentTextView.setText(item.getContent());
        Drawable statusDrawable;
        String statusText;
        // Only "0" means pending with a yellow dot; any other value, including null, is shown as
        // replied with a green dot.
        if (TextUtils.equals(item.getIsAnswer(), "0")) {
            statusText = "待回复";
            statusDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_dot_circle_solid_yellow);
        } else {
            statusText = "已回复";
            statusDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_dot_circle_solid_green);
        }

        statusTextView.setText(statusText);
        // setCompoundDrawables draws within the drawable's bounds, so they are set to its minimum
        // size first; without this the dot would have empty bounds.
        statusDrawable.setBounds(0, 0, statusDrawable.getMinimumWidth(), statusDrawable.getMinimumHeight());
        statusTextView.setCompoundDrawables(statusDrawable, null, null, null);
    }
}

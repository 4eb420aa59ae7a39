package com.pelvatix.citymall.app.setting.feedback.subviews.check;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hll_mall_app.R;
import com.pelvatix.citymall.common.DensityUtils;

/**
 * Footer shown under an unanswered thread. It inflates a fixed layout with a 10dp margin on each
 * side.
 */
public class FeedbackFooterView extends LinearLayout {

    public FeedbackFooterView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // The view is inflated with a null root, so the params below supply its width and margins.
        ViewGroup inflate = (ViewGroup) View.inflate(context, R.layout.view_feedback_detail_footer, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dp(10), 0, DensityUtils.dp(10), 0);
        addView(inflate, params);
    }
}

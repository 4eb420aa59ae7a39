package com.pelvatix.citymall.app.setting.feedback.subviews.check;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.feedback.FeedbackDetailResp;

/**
 * Receives the loaded feedback detail for display, only while active.
 */
public interface CheckFeedbackView extends LoadView {
    void showFeedbackDetail(FeedbackDetailResp response);
}

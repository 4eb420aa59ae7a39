/*
 * View contract that renders one page of feedback, either appended to or replacing the current
 * list.
 */
package com.pelvatix.citymall.app.setting.feedback;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.feedback.FeedbackListResp;

public interface FeedbackView extends LoadView {
    void showFeedbackList(FeedbackListResp data, boolean append);
}

package com.pelvatix.citymall.app.setting.feedback.subviews.check;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.feedback.FeedbackDetailReq;

/**
 * Loads one feedback's detail; showLoadDialog decides whether loading is shown.
 */
public interface CheckFeedbackPresenter extends Presenter<CheckFeedbackView> {
    void loadFeedbackDetail(FeedbackDetailReq feedbackReq, boolean showLoadDialog);
}

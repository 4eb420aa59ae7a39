/*
 * Operations the add-feedback screen calls: upload one picked image path, and submit a built
 * request.
 */
package com.pelvatix.citymall.app.setting.feedback.subviews.add;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.feedback.FeedbackSubmitReq;

public interface AddFeedbackPresenter extends Presenter<AddFeedbackView> {
    void uploadImage(String url);

    void submitFeedback(FeedbackSubmitReq submitReq);
}

/*
 * Callbacks the presenter uses: finish after submission and show an uploaded image.
 */
package com.pelvatix.citymall.app.setting.feedback.subviews.add;

import com.pelvatix.citymall.base.LoadView;

public interface AddFeedbackView extends LoadView {

    void onSubmitSuccess();

    void addImage(String url);
}

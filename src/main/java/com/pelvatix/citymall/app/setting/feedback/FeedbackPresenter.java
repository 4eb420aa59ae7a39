/*
 * Contract for a paged feedback-list presenter, including the page size the view uses to detect
 * further pages.
 */
package com.pelvatix.citymall.app.setting.feedback;

import com.pelvatix.citymall.base.Presenter;

public interface FeedbackPresenter extends Presenter<FeedbackView> {
    int getPageSize();

    void loadFeedbackList(boolean showLoading);

    void loadNextPage();

    void loadFirstPage();
}

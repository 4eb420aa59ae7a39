/*
 * View side of the history screen. It adds showHistory to the activity, loading and error calls
 * the presenter uses from LoadView.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check.history;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.complain.ComplainHistoryResp;

public interface HistoryView extends LoadView {
    /**
     * display history
     * @param response history resp
     */
    void showHistory(ComplainHistoryResp response);
}

/*
 * Presenter contract for the complaint history screen: a view attaches through Presenter, then
 * loadHistory starts the fetch.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check.history;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.complain.ComplainHistoryReq;

public interface HistoryPresenterContract extends Presenter<HistoryView> {
        void loadHistory(ComplainHistoryReq request);
}

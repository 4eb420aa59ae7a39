/*
 * Receives each fetched page of return history, flagged to append it or to replace the list.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryList;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.depositmanager.ReturnHistoryResp;

public interface HistoryListView extends LoadView {
    void showRecords(ReturnHistoryResp historyListResp, boolean isLoadMore);
}

package com.pelvatix.citymall.app.depositmanager.subviews.HistoryList;

import com.pelvatix.citymall.base.Presenter;

public interface HistoryListPresenter extends Presenter<HistoryListView> {
    /**
     * status is the fragment's argument value, 2 or 1. isShowLoading controls the loading
     * indicator.
     */
    void loadRecords(int status, boolean isShowLoading);

    void loadMore(int status);

    void refresh(int status);

    // number of records covered by the pages requested so far
    int getLoadedCount();
}

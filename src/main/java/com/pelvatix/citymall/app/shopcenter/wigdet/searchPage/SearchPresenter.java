/*
 * Presenter contract for a SearchFragmentView: fetching cue words for a request either in the
 * foreground or in the background, and loading, saving and deleting search history words.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.bean.search.HistoryWordsReq;

public interface SearchPresenter extends Presenter<SearchFragmentView> {
    void requestCueWords(CueWordsReq cueWordsReq, boolean b);

    void requestCueWordsInBackground(CueWordsReq cueWordsReq, boolean b);

    void loadHistoryWords(String keyword);

    void saveSearchWord(HistoryWordsReq historyWordsReq);

    void deleteHistoryWord(String s);
}

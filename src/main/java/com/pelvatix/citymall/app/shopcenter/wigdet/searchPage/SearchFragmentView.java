/*
 * Callbacks a search fragment offers its presenter: showing a hint, cue words or their empty and
 * hidden states, and reloading or showing history words.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.search.CueWordsResp;

import java.util.List;

public interface SearchFragmentView extends LoadView {
    void showHint(String hint);

    void showCueWords(List<CueWordsResp> goods);

    void showNoCueWords();

    void hideCueWords();

    void reloadHistory();

    void showHistoryWords(List<String> historyWords);
}

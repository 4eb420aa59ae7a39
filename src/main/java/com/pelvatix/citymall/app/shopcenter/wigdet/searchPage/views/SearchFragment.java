/*
 * Shows one search tab's suggestions (cue words) and saved history words, and turns a picked word
 * into either a jump to the result page or a result handed back to the calling activity.
 * createView inflates and binds the layout, attaches the presenter, reads this tab's FragmentParam
 * from the "params" argument and casts the activity to SearchHost, and every other method depends
 * on those fields being set. The host feeds typed text in through showHint. The presenter answers
 * through showCueWords, showHistoryWords and hideCueWords, which switch between the cue list, the
 * history layout and the empty-text view. selectWord writes the chosen word back into the host and
 * its shared SearchConfig.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchFragmentView;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchHost;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchPresenter;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.adapters.CueWordsAdapter;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.adapters.HistoryWordAdapter;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.presenter.SearchWordsPresenter;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.bean.search.CueWordsResp;
import com.pelvatix.citymall.bean.search.HistoryWordsReq;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseLazyFragment implements SearchFragmentView {
    /**
     * Created and attached in createView; serves cue-word requests and history load, save and
     * delete for this tab.
     */
    private SearchPresenter presenter;
    /**
     * Null until createView builds it, so bindItemClick and the cue callbacks must not run
     * earlier.
     */
    private CueWordsAdapter adapter = null;
    private Unbinder unbinder;
    @BindView(R.id.history_list) TagFlowLayout mHistoryList;
    @BindView(R.id.history_list_layout) LinearLayout mHistoryListLayout;
    @BindView(R.id.search_empty_text) TextView mSearchEmptyText;
    @BindView(R.id.cue_word_list) RecyclerView mCueWordList;
    private SearchConfig.FragmentParam fragmentParam;
    private List<String> words = new ArrayList<>();
    /**
     * Last list passed to showHistoryWords, and the same list the tag adapter shows, so a tag
     * position indexes straight into it. It starts empty, so the empty checks show the empty text
     * until history arrives; it can become null if the presenter passes null.
     */
    private List<String> historyWords = new ArrayList<>();
    /**
     * Keyword of the last showHint call, compared with the host's keyword in onVisibleToUser to
     * decide whether suggestions are stale.
     */
    private String keyword;
    /**
     * Taken from the activity in createView; the cast throws ClassCastException if the activity
     * does not implement SearchHost.
     */
    private SearchHost host;

    public SearchFragment() {

    }


    /**
     * Must run after createView has built the adapter; the lambda ignores its own adapter argument
     * and reads the field.
     */
    private void bindItemClick() {
        adapter.setOnItemClickListener((adapter, view, position) -> onCueItemClick(adapter, view, position));
    }

    /**
     * A tapped history tag is wrapped as the cue word of a new CueWordsResp, so selectWord handles
     * history words and suggestions the same way.
     */
    private void bindTagClick() {
        mHistoryList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                CueWordsResp resp = new CueWordsResp();
                resp.setCueWord(historyWords.get(position));
                selectWord(resp);
                return false;
            }
        });
    }

    /**
     * Prefers the cue word and falls back to the goods name when the cue word is null or empty;
     * for example cueWord "" with goodsName "milk" yields "milk".
     */
    private String resolveWord(CueWordsResp item) {
        String word;
        if (!TextUtils.isEmpty(item.getCueWord())) {
            word = item.getCueWord();
        } else {
            word = item.getGoodsName();
        }
        return word;
    }

    private void onCueItemClick(BaseQuickAdapter adapter, View view, int position) {
        CueWordsResp item = this.adapter.getItem(position);
        // Clicks whose item cannot be resolved are ignored.
        if (item == null) return;
        selectWord(item);
    }

    /**
     * Hides the cue list. With no history it shows a fixed no-results message; otherwise it
     * reveals the history layout and leaves the empty text's visibility unchanged.
     */
    private void showEmptyState() {
        mCueWordList.setVisibility(View.GONE);
        if (historyWords == null || historyWords.size() == 0) {
            mSearchEmptyText.setText("没有相关搜索结果哦~");
            mSearchEmptyText.setVisibility(View.VISIBLE);
        } else {
            mHistoryListLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tab's CueWordsReq object is reused and changed on every call rather than copied. A
     * request source equal to "warehourse" puts the text in the search key and calls
     * requestCueWords; any other source puts it in the search word and calls
     * requestCueWordsInBackground.
     */
    @Override
    public void showHint(String keyword) {
        this.keyword = keyword;
        CueWordsReq req = fragmentParam.getCueWordsReq();
        if (TextUtils.equals(req.getReqSource(), "warehourse")) {
            req.setSearchKey(keyword);
            presenter.requestCueWords(req, fragmentParam.isShowSearchBar());
        } else {
            req.setSearchWord(keyword);
            presenter.requestCueWordsInBackground(req, fragmentParam.isShowSearchBar());
        }
    }

    /**
     * words must be non-null because size() is called at once. An empty list is passed to the
     * adapter as null to clear it before falling back to showEmptyState.
     */
    @Override
    public void showCueWords(List<CueWordsResp> words) {
        int size = words.size();
        List<CueWordsResp> data = null;
        if (size > 0) {
            data = words;
        }
        adapter.setNewData(data);

        if (size > 0) {
            mCueWordList.setVisibility(View.VISIBLE);
            mSearchEmptyText.setVisibility(View.GONE);
            mHistoryListLayout.setVisibility(View.GONE);
        } else {
            showEmptyState();
        }
    }

    /**
     * Only saves a history word. selectWord calls it after host.setKeyword, so the saved term is
     * the word just picked.
     */
    @Override
    public void showNoCueWords() {
        // Saves the host's current keyword as a history word under this tab's title.
        HistoryWordsReq req = new HistoryWordsReq();
        req.setSearchTerm(host.getKeyword());
        req.setSearchType(fragmentParam.getTitle());
        presenter.saveSearchWord(req);
    }

    /**
     * Works like showEmptyState but shows this tab's hint instead of the no-results message.
     */
    @Override
    public void hideCueWords() {
        mCueWordList.setVisibility(View.GONE);
        if (historyWords == null || historyWords.size() == 0) {
            mSearchEmptyText.setText(fragmentParam.getHint());
            mSearchEmptyText.setVisibility(View.VISIBLE);
        } else {
            mHistoryListLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Reload suggestions when the host's keyword changed while this page was hidden
        String kw = host.getKeyword();
        // Traced cases: host "" with stored "tea" calls hideCueWords; both empty does nothing;
        // host "tea" equal to stored "tea" does nothing; host "tea" with stored "te" calls
        // showHint("tea").
        if (TextUtils.isEmpty(kw) || kw.equals(keyword)) {
            if (!TextUtils.isEmpty(keyword) && TextUtils.isEmpty(kw)) {
                hideCueWords();
            }
        } else {
            showHint(kw);
        }
    }

    @Override
    public void reloadHistory() {
        // Loads the history words saved under this tab's title.
        presenter.loadHistoryWords(fragmentParam.getTitle());
    }

    @Override
    public void showHistoryWords(List<String> words) {
        // Stored before the checks so tag clicks index into the list that is shown; a fresh
        // HistoryWordAdapter is built each time.
        historyWords = words;
        if (words != null && words.size() > 0) {
            mHistoryListLayout.setVisibility(View.VISIBLE);
            mSearchEmptyText.setVisibility(View.GONE);
            mHistoryList.setAdapter(new HistoryWordAdapter(getActivity(), words));
        } else {
            mHistoryListLayout.setVisibility(View.GONE);
            mSearchEmptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * History is loaded only for tabs configured to show cue words.
     */
    @Override
    protected void loadData() {
        if (fragmentParam.isShowCueWords()) {
            reloadHistory();
        }
    }

    /**
     * Only asks the presenter to delete; any change to the view here must come back through the
     * presenter's callbacks.
     */
    public void clearHistory() {
        presenter.deleteHistoryWord(fragmentParam.getTitle());
    }

    /**
     * Attached to clear_history by the view binding, through a debouncing listener.
     */
    @OnClick({
            R.id.clear_history
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_history:
                clearHistory();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }


    /**
     * Order matters: the host keyword is set before showNoCueWords reads it back. In
     * GOTO_SEARCH_PAGE mode the host's config gets this tab's position as result type and is
     * passed as a parcelable to the result page. Otherwise the picked item is returned under
     * "result" with RESULT_OK and the activity finishes.
     */
    public void selectWord(CueWordsResp item) {
        String word = resolveWord(item);
        host.setKeyword(word);
        if (fragmentParam.isShowCueWords()) {
            showNoCueWords();
        }
        SearchConfig config = host.getSearchConfig();
        config.setHint(word);
        if (config.getAction() == SearchConfig.SearchAction.GOTO_SEARCH_PAGE) {
            config.setHint(word);
            config.setResultType(fragmentParam.getPosition());
            RouterUtils.navigateWithParcelable("/activity/search/resultPage", config);
        } else {
            Activity activity = getActivity();
            Intent intent = new Intent();
            intent.putExtra("result", item);

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Binding must come before any view field is used, fragmentParam must be read before its hint
     * is shown, and the adapter must exist before bindItemClick. getArguments() must hold a
     * FragmentParam under "params".
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_page, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = SearchWordsPresenter.newInstance();
        presenter.attachView(this);
        fragmentParam = (SearchConfig.FragmentParam) getArguments().get("params");
        mSearchEmptyText.setText(fragmentParam.getHint());

        mCueWordList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new CueWordsAdapter(this, null);
        mCueWordList.setAdapter(adapter);
        host = (SearchHost) getActivity();
        bindTagClick();
        bindItemClick();
        return rootView;
    }
}

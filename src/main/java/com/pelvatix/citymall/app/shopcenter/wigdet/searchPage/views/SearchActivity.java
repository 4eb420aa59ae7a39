/*
 * Search screen configured by a SearchConfig taken from the launch intent. It builds one
 * SearchFragment tab per FragmentParam and feeds a debounced stream of typed text to the selected
 * tab's fragment as hints. On search it either opens the result page or returns the typed text to
 * the caller. The selected tab index is used to look up both the FragmentParam and the fragment,
 * so both lists must stay in the same order as set up in setupTabs. Text changes also toggle the
 * clear button and hide cue words when the box empties.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchFragmentView;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchHost;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.adapters.SearchPagerAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索界面（样式包含搜索框、tab选项卡、搜索词提示与历史搜索词）
 */
@Route(path = "/activity/searchPage")
public class SearchActivity extends BaseLoadActivity implements SearchHost {

    private Unbinder unbinder;
    @BindView(R.id.search_clear)
    ImageView mSearchClear;
    @BindView(R.id.search_text)
    EditText mSearchText;
    @BindView(R.id.search_type_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.search_page_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.search)
    TextView mSearch;
    /**
     * 异步操作需要取消
     */
    private Disposable searchDisposable;
    /**
     * 初始进入参数
     */
    @Autowired(name = "parcelable")
    SearchConfig searchConfig;
    /**
     * One fragment per FragmentParam, in the same order as tabTitles and the config list, so a tab
     * position indexes all three.
     */
    private List<SearchFragmentView> searchFragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * 为文本框设置键盘搜索动作，并在需要时监听输入变化。
     */
    private void setupSearchInput() {
        // The keyboard search action runs search(). onEditorAction returns true for every action,
        // so all IME actions are consumed.
        mSearchText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // 当前选项卡设置了提示词请求时，监听输入
        int i = mTabLayout.getSelectedTabPosition();
        // Checked once, for the tab selected at setup time. Switching tabs later neither starts
        // nor stops the text stream.
        if (searchConfig.getFragmentParams().get(i).getCueWordsReq() != null) {
            // debounce emits on a background scheduler, so observeOn moves the results back to the
            // main thread before views are touched. AutoDispose ends the subscription with the
            // activity lifecycle.
            searchDisposable = createQueryObservable()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(this::onQueryChanged);
        }
    }

    /**
     * 遍历设置参数，创建操作选项卡
     */
    private void setupTabs() {
        // params must not be empty, because get(0) below would throw.
        List<SearchConfig.FragmentParam> params = searchConfig.getFragmentParams();
        for (int i = 0; i < params.size(); i++) {
            SearchConfig.FragmentParam param = params.get(i);
            tabTitles.add(param.getKeyword());
            mTabLayout.addTab(mTabLayout.newTab().setText(param.getKeyword()));

            SearchFragment fragment = new SearchFragment();
            Bundle bundle = new Bundle();
            // The index is stored in the param before it is put in the bundle, so each fragment
            // receives its own tab position.
            param.setPosition(i);
            bundle.putParcelable("params", param);
            fragment.setArguments(bundle);
            searchFragments.add(fragment);
        }

        // 存在多个选项时，显示 Tab
        if (params.size() > 1) {
            // With a single param, the tab bar keeps the visibility set in the layout.
            mTabLayout.setVisibility(View.VISIBLE);
        }
        // 首个选项卡不需要搜索按钮时隐藏
        if (searchConfig.getFragmentParams().get(0).isShowSearchBar()) {
            // INVISIBLE keeps the button's space in the layout. onTabSelected applies the same
            // rule when the user switches tabs.
            mSearch.setVisibility(View.INVISIBLE);
        }

        mViewPager.setAdapter(
                new SearchPagerAdapter(getSupportFragmentManager(), tabTitles, searchFragments));
        // setupWithViewPager fills the tabs from the adapter's page titles, so tabTitles must
        // match the order of searchFragments.
        mTabLayout.setupWithViewPager(mViewPager);

        // 选项卡改变监听器
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (searchConfig.getFragmentParams().get(tab.getPosition()).isShowSearchBar()) {
                    mSearch.setVisibility(View.INVISIBLE);
                } else {
                    mSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initViews() {
        mSearchText.setHint(searchConfig.getKeyword());

        Window window = getWindow();
        // Asks for the soft keyboard to be shown whenever this window is displayed.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Tabs must exist first, because setupSearchInput reads the selected tab position.
        setupTabs();
        setupSearchInput();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        return true;
    }

    private void onQueryChanged(String start) throws Exception {
        dispatchSearchText(start);
    }

    /**
     * 1、文本框文本变化时触发，更新清除按钮，并发出文本内容。 2、文本框为空时，清空提示词。
     *
     * @param emitter 文本内容的发射器
     */
    private void bindTextWatcher(ObservableEmitter<String> emitter) throws Exception {
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString();
                if (newText.length() > 0) {
                    mSearchClear.setVisibility(View.VISIBLE);
                } else {
                    mSearchClear.setVisibility(View.GONE);
                }
                // Every change is emitted, including empty text; createQueryObservable filters out
                // the empty strings.
                emitter.onNext(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The empty string never passes the stream's filter, so hints are cleared here
                // directly.
                if (s.toString().length() == 0) {
                    clearSearch();
                }
            }
        };
        mSearchText.addTextChangedListener(mTextWatcher);
    }

    private Observable<String> createQueryObservable() {
        // For example, typing "a" then "ab" within 500 ms emits both, but only "ab" reaches
        // onQueryChanged after 500 ms without further input.
        return Observable.<String>create(emitter -> bindTextWatcher(emitter))
                .filter(s -> s.length() > 0)
                .debounce(500, TimeUnit.MILLISECONDS);
    }

    public void dispatchSearchText(String keyword) {
        // 将输入内容交给当前选项卡页面处理
        int selectedIdx = mTabLayout.getSelectedTabPosition();
        // The selected tab's fragment gets the text only when its param enables history.
        if (searchConfig.getFragmentParams().get(selectedIdx).isShowHistory()) {
            searchFragments
                    .get(selectedIdx)
                    .showHint(keyword);
        }
    }

    @Override
    public String getKeyword() {
        return mSearchText.getText().toString();
    }

    @Override
    public void setKeyword(String text) {
        mSearchText.setText(text);
    }

    @Override
    public SearchConfig getSearchConfig() {
        return searchConfig;
    }

    public void clearSearch() {
        mSearchClear.setVisibility(View.GONE);
        // Only the selected tab's fragment has its cue words hidden.
        int i = mTabLayout.getSelectedTabPosition();
        searchFragments
                .get(i)
                .hideCueWords();
    }

    @Override
    public void finish() {
        // The keyboard is hidden on close only when the config asked for auto focus.
        if (searchConfig.isAutoFocus()) {
            DensityUtils.hideSoftInput(this);
        }
        super.finish();
    }

    @OnClick({R.id.go_back, R.id.search_clear, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.search_clear:
                // Clearing the text also fires afterTextChanged, which calls clearSearch as well.
                mSearchText.setText("");
                clearSearch();
                break;
            case R.id.search:
                search();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Views must be bound and searchConfig injected before initViews, since setup reads both.
        unbinder = ButterKnife.bind(this);
        // Fills searchConfig from the intent extra named "parcelable".
        ARouter.getInstance().inject(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Stays null when the tab selected at setup had no cue-word request.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    /**
     * 执行搜索：跳转搜索结果页，或带上搜索内容返回
     */
    public void search() {
        String searchText = getKeyword();
        if (TextUtils.isEmpty(searchText)) {
            showToast("请输入要搜索的名称");
            return;
        }

        // 当前选项卡设置了搜索提示词
        int selectedIdx = mTabLayout.getSelectedTabPosition();
        // When the selected tab shows cue words, its fragment is switched to the no-cue-words
        // state before leaving or navigating.
        if (searchConfig.getFragmentParams().get(selectedIdx).isShowCueWords()) {
            searchFragments
                    .get(selectedIdx)
                    .showNoCueWords();
        }

        if (searchConfig.getAction() == SearchConfig.SearchAction.GOTO_SEARCH_PAGE) {
            // The shared config object is changed in place: the typed text becomes its hint and
            // the tab index its result type, and then it is passed to the result page.
            searchConfig.setHint(searchText);
            searchConfig.setResultType(mTabLayout.getSelectedTabPosition());
            RouterUtils.navigateWithParcelable("/activity/search/resultPage", searchConfig);
        } else if (searchConfig.getAction() == SearchConfig.SearchAction.GO_BACK) {
            // Returns the typed text under "search_result" with RESULT_OK. Any other action does
            // nothing after the empty-text and cue-word handling above.
            Intent intent = new Intent();
            intent.putExtra("search_result", mSearchText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

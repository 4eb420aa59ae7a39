/*
 * Shows a search box over two tabbed pages of collected items, one for suppliers and one for
 * products. Typing only toggles the clear icon. The keyboard search key, the search button and the
 * clear icon each hide the keyboard and call loadData2 on the current page, which reads the
 * trimmed text back through getKeyword. onCreate must inject the tab index and bind the views
 * before initView, because initView reads both.
 */
package com.pelvatix.citymall.app.collect.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.utils.router.RouterUtils;

import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/user/collect/search", extras = 1)
public class CollectSearchActivity extends BaseLoadActivity {
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    @BindView(R.id.tl_title)
    SlidingTabLayout mTlTitle;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Only 1 opens the product page at start; 0 and any other value leave the supplier page
     * showing.
     */
    @Autowired(name = "object")
    int tabIndex;

    public class SearchPagerAdapter extends FragmentPagerAdapter {
        private List<BaseCollectFragment> fragments;

        SearchPagerAdapter(FragmentManager fm, List<BaseCollectFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public BaseCollectFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept alive instead of being destroyed
        }
    }

    private void initView() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mImgClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        mEdtSearch.setOnEditorActionListener(this::onEditorAction);
        List<BaseCollectFragment> fragments = new ArrayList<>(2);
        fragments.add(findOrCreateFragment(0, "/fragment/user/collect/supplier"));
        fragments.add(findOrCreateFragment(1, "/fragment/user/collect/product"));
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTlTitle.setViewPager(mViewPager, new String[]{"供应商", "商品"});
        if (tabIndex == 1) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * The tag matches the one FragmentPagerAdapter gives the fragments it adds, so after the
     * activity is recreated the restored page is reused rather than a second one being built
     * through the router; this needs mViewPager to be bound already.
     */
    private BaseCollectFragment findOrCreateFragment(int position, String path) {
        BaseCollectFragment fragment = (BaseCollectFragment) getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        return fragment != null ? fragment : (BaseCollectFragment) RouterUtils.getFragment(path);
    }

    /**
     * Assigned in initView, and search depends on it being non-null by then.
     */
    private SearchPagerAdapter pagerAdapter;

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        // Returns true for every action, so the editor consumes other actions as well, not only
        // search.
        return true;
    }

    private void search() {
        DensityUtils.hideSoftInput(mEdtSearch);
        BaseCollectFragment item = pagerAdapter.getItem(mViewPager.getCurrentItem());
        // Guards against a null entry in the list of pages.
        if (item != null) {
            item.loadData2();
        }
    }

    public String getKeyword() {
        // The text is trimmed, so input made only of spaces searches with an empty keyword.
        return mEdtSearch.getText().toString().trim();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_search);
        // Injection must come before initView, which reads tabIndex.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.img_back, R.id.txt_search, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Clearing the text fires afterTextChanged, which hides the clear icon, and then
                // the fall-through search runs with an empty keyword.
                mEdtSearch.setText("");
                // falls through: clearing also searches again
            case R.id.txt_search:
                search();
                break;
            case R.id.img_back:
                finish();
                break;
            default:
        }
    }

}

/*
 * Result page opened at "/activity/search/resultPage" with a SearchConfig. It builds one tab title
 * and one page per FragmentParam, in the order of config.getFragmentParams(), so tabTitles and
 * fragments stay index-aligned. onCreate must bind views, inject config and register for events
 * before initViews, which calls buildTabs, which calls setupPager. A sticky cart-count event shows
 * or hides the cart button and badge.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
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
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.app.main.category.productList.ProductListFragment;
import com.pelvatix.citymall.app.main.category.productListForOrder.SearchResult.ProductListForOrderSearchFragment;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.adapters.SearchResultPagerAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.event.RefreshCarNumber;
import com.pelvatix.citymall.utils.router.RouterUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/search/resultPage")
public class SearchResultActivity extends BaseLoadActivity {

    @BindView(R.id.search_result_tablayout) TabLayout mSearchResultTabLayout;
    @BindView(R.id.search_result_viewpager) ViewPager mViewPager;
    @BindView(R.id.search_text) TextView mSearchText;
    @BindView(R.id.goto_car) ImageView mGotoCar;
    @BindView(R.id.txt_tips) TextView mTip;
    /**
     * Filled by ARouter injection in onCreate and null before it.
     */
    @Autowired(name = "parcelable") SearchConfig config;

    private Unbinder unbinder;
    /**
     * Pages in tab order, handed to the pager adapter together with tabTitles.
     */
    private List<Object> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    public SearchResultActivity() {
    }

    /**
     * Each page gets the config hint as its search text: product pages through setProductName on
     * their ProductListReqParams, the shop page as a plain String under "params".
     * ProductListFragment falls back to fresh params when none are given, while
     * ProductListForOrderSearchFragment needs them to be non-null. Every call appends exactly one
     * entry.
     */
    private void createFragment(SearchConfig.FragmentParam fragmentParam) {
        Fragment fragment = null;
        Bundle bundle;
        ProductListReqParams oParams;
        switch (fragmentParam.getCategoryId()) {
            case "ProductListFragment":
                fragment = new ProductListFragment();
                if (fragmentParam.getProductListReqParams() != null) {
                    // This changes the ProductListReqParams held inside the config's FragmentParam
                    // rather than a copy.
                    oParams = fragmentParam.getProductListReqParams();
                } else {
                    oParams = new ProductListReqParams();
                }
                oParams.setProductName(config.getHint());
                bundle = new Bundle();
                bundle.putParcelable("params", oParams);
                fragment.setArguments(bundle);
                break;
            case "ShopListFragment":
                fragment = new ShopListFragment();
                bundle = new Bundle();
                bundle.putString("params", config.getHint());
                fragment.setArguments(bundle);
                break;
            case "ProductListForOrderSearchFragment":
                fragment = new ProductListForOrderSearchFragment();
                bundle = new Bundle();
                oParams = fragmentParam.getProductListReqParams();
                oParams.setProductName(config.getHint());
                bundle.putParcelable("params", oParams);
                fragment.setArguments(bundle);
                break;
            default:
                break;
        }
        fragments.add(fragment);
    }

    /**
     * resultType must be a valid tab index; for example the value 1 that SearchFragment sets for
     * its second tab selects the second page.
     */
    private void setupPager() {
        for (SearchConfig.FragmentParam fragmentParam : config.getFragmentParams()) {
            createFragment(fragmentParam);
        }
        PagerAdapter adapter = new SearchResultPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter, replacing the ones
        // buildTabs added.
        mSearchResultTabLayout.setupWithViewPager(mViewPager);
        mSearchResultTabLayout.getTabAt(config.getResultType()).select();
    }

    /**
     * The tab strip is only made visible here when there are two or more tabs.
     */
    private void buildTabs() {
        for (SearchConfig.FragmentParam fragmentParam : config.getFragmentParams()) {
            tabTitles.add(fragmentParam.getKeyword());
            mSearchResultTabLayout.addTab(mSearchResultTabLayout.newTab().setText(fragmentParam.getKeyword()));
        }
        if (tabTitles.size() > 1) {
            mSearchResultTabLayout.setVisibility(View.VISIBLE);
        }
        setupPager();
    }

    private void initViews() {
        mSearchText.setText(config.getHint());
        // When opened from home, the cart button and count badge stay hidden, and onListenEvent
        // keeps them hidden.
        if (config.isFromHome()) {
            mGotoCar.setVisibility(View.GONE);
            mTip.setVisibility(View.GONE);
        }
        buildTabs();
    }

    @OnClick({
        R.id.go_back, R.id.search_text, R.id.goto_car
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goto_car:
                RouterUtils.navigate("/activity/home/cart");
                break;
            // Tapping the search text closes this page just like the back button.
            case R.id.search_text:
            case R.id.go_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Registration comes after binding and injection because a stored sticky event can be
        // delivered right away, and its handler reads both config and the views.
        EventBus.getDefault().register(this);
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so the latest RefreshCarNumber is delivered on registration too. The cart count text
     * must parse as an int or NumberFormatException is thrown; a count of "3" outside the home
     * flow shows the cart button and a badge reading "3".
     */
    @Subscribe(sticky = true)
    public void onListenEvent(RefreshCarNumber event) {
        if (Integer.parseInt(CartUtil.CartCache.countText()) > 0 && !config.isFromHome()) {
            mGotoCar.setVisibility(View.VISIBLE);
            mTip.setVisibility(View.VISIBLE);
            mTip.setText(CartUtil.CartCache.countText());
        } else {
            mTip.setVisibility(View.GONE);
            mGotoCar.setVisibility(View.GONE);
        }
    }

}

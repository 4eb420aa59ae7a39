/*
 * Lists union products for a selected tab and a selected first-level category, with paging, cart
 * edits and a search entry. The activity builds its views first, then attaches itself to
 * UnionProductPresenter and starts it. The presenter reads the current tab id and category id
 * through UnionView and sends back pages through showProducts. Changing a tab or a category, or
 * pulling to refresh, reloads the first page, and load-more asks for the next one. Spec changes in
 * the list go back to CartListUtils or the presenter.
 */
package com.pelvatix.citymall.app.main.home.union;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.collect.product.adapter.CollectProductListAdapter;
import com.pelvatix.citymall.app.main.cart.CartListUtils;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.greendao.ProductCategoryDao;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.pelvatix.citymall.wigdet.TipsTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 联盟商品Activity
 */
@Route(path = "/activity/home/main/union")
public class UnionActivity extends BaseLoadActivity implements UnionView, ListAdapter.OnSpecChangeListener {
    /**
     * Tab id by tab position, matching the ten titles and icons in initTabs. Position 0 ("all")
     * maps to null, and position 2 maps to "4".
     */
    private static final String[] tabIds = {null, "3", "4", "5", "6", "7", "8", "9", "10", "11"};

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tips_sum)
    TipsTextView mTipsSum;
    @BindView(R.id.tl_tab)
    CommonTabLayout mTabLayout;
    @BindView(R.id.rcl_catogary)
    RecyclerView mCatogaryList;

    private UnionProductPresenter presenter;
    private CollectProductListAdapter productAdapter;

    private EmptyView emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union);
        ButterKnife.bind(this);
        // Views and adapters are built before the presenter is created and started. This way the
        // tab layout and adapters that getTabId, getCategoryId and showProducts read already exist
        // when the presenter starts.
        initViews();
        presenter = UnionProductPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases resources the product adapter holds, such as the keyboard watcher it was given.
        if (productAdapter != null) productAdapter.release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recounts the tip and redraws the list when the user returns to this screen.
        notifyDataChanged();
    }

    private void initViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up and pull-down both pass false to the presenter. Tab and category changes
                // pass true.
                presenter.loadNextPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.reloadFirstPage(false);
            }
        });

        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        emptyView = builder.build();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // The adapter gets this activity as its spec listener, so spec selection, increase and
        // removal in list rows arrive at the OnSpecChangeListener methods below.
        productAdapter = new CollectProductListAdapter(this, null, new KeyboardStateWatcher(findViewById(android.R.id.content)), this, null);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductBean bean = (ProductBean) adapter.getItem(position);
            // Rows without an item at that position are ignored; otherwise the product id opens
            // the detail page.
            if (bean != null)
                RouterUtils.navigateWithObject("/activity/product/productDetail", bean.getProductID());
        });
        mRecyclerView.setAdapter(productAdapter);

        initTabs();
        initCategoryList();
    }

    private void initTabs() {
        String[] mTitles = new String[]{"全部类别", "中餐", "西餐", "日式料理", "火锅", "烘培", "西式快餐", "烧烤", "团膳食", "外卖"};
        int[] mIconUnselectIds = {
                R.drawable.ic_union_label, R.drawable.ic_union_label3,
                R.drawable.ic_union_label4, R.drawable.ic_union_label5,
                R.drawable.ic_union_label6, R.drawable.ic_union_label7,
                R.drawable.ic_union_label8, R.drawable.ic_union_label9,
                R.drawable.ic_union_label10, R.drawable.ic_union_label11};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Each anonymous entry captures finalI, so tab i always reports title i and icon i. The
        // same icon is used for the selected and unselected states.
        for (int i = 0; i < mTitles.length; i++) {
            int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return mIconUnselectIds[finalI];
                }

                @Override
                public int getTabUnselectedIcon() {
                    return mIconUnselectIds[finalI];
                }
            });
        }
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
            }

            @Override
            public void onTabSelect(int i) {
                // Any tab change restarts from page one. A reselect of the current tab does
                // nothing.
                presenter.reloadFirstPage(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends both the refresh and load-more indicators, since the finished request may have been
        // either.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public String getTabId() {
        // Translates the current tab position through tabIds. A null layout gives null, as does
        // the first tab.
        return mTabLayout != null ? tabIds[mTabLayout.getCurrentTab()] : null;
    }

    @Override
    public String getCategoryId() {
        // Returns "0" before the category list exists. After initCategoryList, the selection
        // starts as the synthetic all item, so it is also "0" until a category is clicked.
        long selectedId = categoryAdapter == null ? 0 : categoryAdapter.getSelectedCategory().getCategoryID();
        return String.valueOf(selectedId);
    }

    @Override
    public void notifyDataChanged() {
        // Guarded so a call before initViews has built the adapter does nothing.
        if (productAdapter != null) {
            mTipsSum.refreshCount();
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSpecsSelectChanged(List list) {
        CartListUtils.updateSpecs(this, list);
    }

    @Override
    public void onSpecIncrease(ProductBean.SpecsBean specsBean) {
        presenter.addToCart(specsBean);
    }

    @Override
    public void onSpecRemove(ProductBean.SpecsBean specsBean) {
        presenter.removeFromCart(specsBean);
    }

    @OnClick({R.id.img_back, R.id.fl_search, R.id.img_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_cart:
                RouterUtils.navigate("/activity/home/cart");
                break;
            case R.id.fl_search:
                openSearchPage();
                break;
        }
    }

    @Override
    public void showProducts(final List<ProductBean> data, boolean loadMore) {
        // Load-more pages are appended. Any other page replaces the list, and the empty view shows
        // when the data is empty.
        if (loadMore) {
            productAdapter.addData(data);
        } else {
            productAdapter.setNewData(data);
        }

        productAdapter.setEmptyView(emptyView);
        // Load-more stays on only after a page of exactly 20 items. For example, 20 items keep it
        // enabled, while 13 items or null data disable it.
        mRefreshLayout.setEnableLoadMore(data != null && data.size() == 20);
        mTipsSum.refreshCount();
    }

    /**
     * Opens the search page with a single product fragment. Both the cue word request and the
     * product list request are tagged with "union_module".
     */
    private void openSearchPage() {
        SearchConfig searchConfig = new SearchConfig();
        SearchConfig.FragmentParam fp = new SearchConfig.FragmentParam();
        searchConfig.setAction(SearchConfig.SearchAction.GOTO_SEARCH_PAGE);
        searchConfig.setKeyword("搜联盟商品");
        fp.setKeyword("商品");
        fp.setPosition(0);
        fp.setCategoryId("ProductListFragment");
        fp.setTitle("product");
        CueWordsReq cueWordsReq = new CueWordsReq();
        cueWordsReq.setReqSource("union_module");
        fp.setCueWordsReq(cueWordsReq);
        ProductListReqParams productListReqParams = new ProductListReqParams();
        productListReqParams.setActionType("union_module");
        fp.setProductListReqParams(productListReqParams);
        searchConfig.setFragmentParams(Collections.singletonList(fp));
        RouterUtils.navigateWithParcelable("/activity/searchPage", searchConfig);
    }

    /**
     * Holds the current category selection that getCategoryId reports.
     */
    private UnionCatogaryAdapter categoryAdapter;

    private void initCategoryList() {
        mCatogaryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Loads level-1 categories from the local cache, then prepends a synthetic item with id 0
        // that stands for all categories.
        List<ProductCategory> categories = CacheStore.queryProductCategories(ProductCategoryDao.Properties.CategoryLevel.eq(1));

        ProductCategory allCategory = new ProductCategory();
        allCategory.setCategoryID(0L);
        allCategory.setCategoryName("全部分类");
        categories.add(0, allCategory);

        categoryAdapter = new UnionCatogaryAdapter(categories);
        // Selecting the synthetic item up front keeps getSelectedCategory non-null, which
        // getCategoryId relies on.
        categoryAdapter.setSelectedCategory(allCategory);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClicked(adapter, view, position));
        mCatogaryList.setAdapter(categoryAdapter);
    }

    private void onCategoryClicked(BaseQuickAdapter adapter, View view, int position) {
        ProductCategory category = (ProductCategory) adapter.getItem(position);
        categoryAdapter.setSelectedCategory(category);
        // The whole list is redrawn so both the old and the new row change colour, and then the
        // first page is reloaded for the new category.
        adapter.notifyDataSetChanged();
        presenter.reloadFirstPage(true);
    }
}

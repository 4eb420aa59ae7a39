/*
 * Lists a category's products under four sort tabs, each a ProductListFragment in a ViewPager,
 * with a cart badge, a cart button and a search entry. onCreate injects route parameters, binds
 * views and registers for cart events. It then builds tabs, fragments and the pager in that order:
 * fragments are made per tab title, and the pager adapter needs both lists. The badge count comes
 * from CartUtil.CartCache, which is cleared on destroy.
 */
package com.pelvatix.citymall.app.main.category.productList;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.event.RefreshCarNumber;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.utils.router.RouterUtils;

import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import lib.base.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/category/productList")
public class CategoryProductListActivity extends BaseLoadActivity {

    /**
     * initFragments copies its three category ids into each tab's request, so injection must have
     * set it before that runs.
     */
    @Autowired(name = "parcelable", required = true)
    ProductListReqParams productListReqParams;
    @BindView(R.id.productListViewPager)
    ViewPager mRecyclerViewPager;
    @BindView(R.id.orderFiled)
    TabLayout mListTab;
    @BindView(R.id.img_cart)
    ImageView mImgCart;//购物车
    @BindView(R.id.txt_tips)
    TextView mTip;
    private ArrayList<String> productNames = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Matched to tab titles by index, so tab 0 sorts by integrate and tab 3 by newProduct. It
     * needs at least as many entries as productNames.
     */
    private String[] orderFields = new String[]{"integrate", "productName", "saleNum", "newProduct"};
    private SearchConfig searchConfig = new SearchConfig();

    /**
     * For tab index i, a new request gets only the three category ids plus orderFields[i]. Other
     * fields of the injected request are not carried over. The request goes to the fragment under
     * the params key.
     */
    private void initFragments() {
        for (int i = 0; i < productNames.size(); i++) {
            Bundle bundle = new Bundle();
            ProductListReqParams props = new ProductListReqParams();
            props.setCategoryID(productListReqParams.getCategoryID());
            props.setCategorySubID(productListReqParams.getCategorySubID());
            props.setCategoryThreeID(productListReqParams.getCategoryThreeID());

            props.setOrderField(orderFields[i]);
            bundle.putParcelable("params", props);

            ProductListFragment fragment = new ProductListFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    private void initTabs() {
        productNames.add("综合");
        productNames.add("名称");
        productNames.add("销量");
        productNames.add("新品");

        // setupWithViewPager later removes these tabs and rebuilds them from the pager adapter.
        for (int i = 0; i < productNames.size(); i++) {
            mListTab.addTab(mListTab.newTab().setText(productNames.get(i)));
        }
    }

    private void initViewPager() {
        // The adapter gets the same title and fragment lists, so both must stay in the same order.
        ProductListFragmentAdapter adapter = new ProductListFragmentAdapter(getSupportFragmentManager(), productNames, fragments);
        mRecyclerViewPager.setAdapter(adapter);
        mListTab.setupWithViewPager(mRecyclerViewPager);
        initSearchConfig();
        mImgCart.setOnClickListener((v) -> {
            RouterUtils.navigate("/activity/home/cart");
        });
    }

    /**
     * 初始化搜索设置
     */
    private void initSearchConfig() {
        // Sets up two search pages, products then suppliers, that share one CueWordsReq with
        // purchaser as the source. The categoryId field holds the fragment class name to show.
        List<SearchConfig.FragmentParam> params = new ArrayList<>();
        SearchConfig.FragmentParam product = new SearchConfig.FragmentParam();
        SearchConfig.FragmentParam shop = new SearchConfig.FragmentParam();
        CueWordsReq cueWordsReq = new CueWordsReq();
        cueWordsReq.setReqSource("purchaser");
        product.setKeyword("商品");
        product.setTitle("product");
        product.setCueWordsReq(cueWordsReq);
        product.setCategoryId("ProductListFragment");
        shop.setKeyword("供应商");
        shop.setTitle("shop");
        shop.setCueWordsReq(cueWordsReq);
        shop.setCategoryId("ShopListFragment");

        params.add(product);
        params.add(shop);
        searchConfig.setAction(SearchConfig.SearchAction.GOTO_SEARCH_PAGE);
        searchConfig.setKeyword("搜索您要找的商品名称、供应商名称");
        searchConfig.setFragmentParams(params);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_product_list);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // After binding: registering delivers the sticky RefreshCarNumber at once, and its handler sets mTip.
        EventBus.getDefault().register(this);
        initTabs();
        initFragments();
        initViewPager();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CartCache is shared through CartUtil, so destroying this screen empties it for every
        // other user too.
        CartUtil.CartCache.clear();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The badge reads its count from CartCache, not from the event, and hides when the parsed
     * count is 0 or less. countText must be an integer string, or parseInt throws.
     */
    @Subscribe(sticky = true)
    public void onListenEvent(RefreshCarNumber refreshCarNumber) {
        if (Integer.parseInt(CartUtil.CartCache.countText()) > 0) {
            mTip.setVisibility(View.VISIBLE);
            mTip.setText(CartUtil.CartCache.countText());
        } else {
            mTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    @OnClick({R.id.img_goback, R.id.fl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_goback:
                finish();
                break;
            case R.id.fl_search:
                RouterUtils.navigateWithParcelable("/activity/searchPage", searchConfig);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each fragment is told to stop loading products. The cast relies on fragments holding
        // only ProductListFragment instances.
        for (Fragment fragment : fragments) {
            ((ProductListFragment) fragment).setCanLoadProducts(false);
        }
    }
}

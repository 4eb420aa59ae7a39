/*
 * Runs a keyword search across the quotation and goods tabs. initTabs builds both fragments
 * through the router and opens the tab given by tabIndex. search trims the input, stores it as
 * keyword and asks every added fragment to reload. The fragments read the keyword back through
 * getKeyword; until a search runs it is empty.
 */
package com.pelvatix.citymall.app.pricemanager.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.pricemanager.BasePriceManagerFragment;
import com.pelvatix.citymall.app.pricemanager.PriceManagerActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.utils.router.RouterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议价搜索: the same two tabs as the price manager, listing what matches the keyword. The tab the
 * price manager showed is opened first.
 */
@Route(path = "/activity/user/priceManager/search", extras = 1)
public class PriceManagerSearchActivity extends BaseLoadActivity {

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    @BindView(R.id.tl_title)
    SlidingTabLayout mTlTitle;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @Autowired(name = "object")
    int tabIndex;

    private Unbinder unbinder;
    private PriceManagerActivity.PagerAdapter pagerAdapter;
    /**
     * Empty until the first search and never null, so a fragment that loads before any search
     * reads an empty keyword.
     */
    private String keyword = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_manager_search);
        // Runs after setContentView but before initTabs, which reads tabIndex.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        initTabs();
    }

    /**
     * Same order as the price manager: index 0 quotations, index 1 goods.
     */
    private void initTabs() {
        List<BasePriceManagerFragment> fragments = new ArrayList<>(2);
        // The router result is cast, so each path must give a BasePriceManagerFragment or this
        // line throws.
        fragments.add((BasePriceManagerFragment) RouterUtils.getFragment("/fragment/user/priceManager/quotation"));
        fragments.add((BasePriceManagerFragment) RouterUtils.getFragment("/fragment/user/priceManager/goods"));
        pagerAdapter = new PriceManagerActivity.PagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTlTitle.setViewPager(mViewPager, new String[]{
                "报价单",
                "商品"
        });
        // 0 opens quotations and 1 opens goods, in the order added above.
        mViewPager.setCurrentItem(tabIndex);
    }

    /**
     * The keyword of the last search; the tabs send it with their list requests.
     */
    public String getKeyword() {
        return keyword;
    }

    private void search() {
        String text = mEdtSearch.getText().toString().trim();
        // Blank or whitespace-only input shows a toast, and the last keyword and the lists stay as
        // they are.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入搜索内容");
            return;
        }
        keyword = text;
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            BasePriceManagerFragment fragment = pagerAdapter.getItem(i);
            // Fragments not yet added to the pager are skipped; only added ones are told to
            // reload.
            if (fragment.isAdded()) {
                fragment.reloadData();
            }
        }
    }

    @OnClick({R.id.img_back, R.id.img_clear, R.id.txt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_clear:
                // Clearing the field leaves keyword and the lists unchanged until the next search.
                mEdtSearch.setText("");
                break;
            case R.id.txt_search:
                search();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the activity's own teardown.
        unbinder.unbind();
        super.onDestroy();
    }
}

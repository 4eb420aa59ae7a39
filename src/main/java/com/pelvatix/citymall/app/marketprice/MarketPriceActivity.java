/*
 * Hosts the market price screen as two swipeable pages, the local price list and the country price
 * list, under a TabLayout. onCreate inflates the layout, binds the views with ButterKnife and then
 * builds the tabs. setupTabs adds the tab texts, fills the ViewPager through MarketPriceAdapter
 * and finally links the TabLayout to the pager. onDestroy releases the bindings before the base
 * class tears down.
 */
package com.pelvatix.citymall.app.marketprice;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.marketprice.fragments.CountryPrice.CountryPriceFragment;
import com.pelvatix.citymall.app.marketprice.fragments.LocalPrice.LocalPriceFragment;
import com.pelvatix.citymall.base.BaseLoadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现方法：
 * 使用TabLayout+Fragment
 */

@Route(path = "/activity/market/price", extras = 1)
public class MarketPriceActivity extends BaseLoadActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private Unbinder unbinder;
    /**
     * Shared by the tab setup and the adapter, whose getPageTitle reads it by page index, so its
     * order must match the order of fragments.
     */
    private String[] tabTitles = {"当地价格","国内价格"};
    /**
     * The fragments are held as Object and cast back to Fragment in MarketPriceAdapter.getItem, so
     * only Fragment instances may be added.
     */
    private List<Object> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_price);
        // Must run after setContentView so the bound views exist; the returned Unbinder is kept
        // for onDestroy.
        unbinder = ButterKnife.bind(this);
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    private void setupTabTitles(){
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[1]));
    }

    private void setupTabs(){
        setupTabTitles();
        setupFragments();
        // Runs after the adapter is set, because setupWithViewPager rebuilds the tabs from the
        // adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setupFragments() {
        LocalPriceFragment localPriceFragment = new LocalPriceFragment();
        CountryPriceFragment countryPriceFragment = new CountryPriceFragment();
        fragments.add(localPriceFragment);
        fragments.add(countryPriceFragment);
        mViewPager.setAdapter(new MarketPriceAdapter(getSupportFragmentManager(),fragments,tabTitles));
    }
}

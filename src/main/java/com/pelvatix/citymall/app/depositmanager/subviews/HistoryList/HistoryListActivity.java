/*
 * Hosts two tabbed pages of deposit-return history, each a HistoryListFragment that lists records
 * for one status value. Titles and fragments are kept in matching order: the first title goes with
 * status 2 and the second with status 1. setupTabsAndPager sets the pager adapter before linking
 * the tab layout, which then follows both page swipes and tab taps.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryList;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.depositmanager.subviews.HistoryList.adapter.ViewpagerAdapter;
import com.pelvatix.citymall.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/deposit/manager//history")
public class HistoryListActivity extends BaseActivity {
    private Unbinder unbinder;
    /**
     * Index order must match the order in which initFragments adds the fragments.
     */
    private String[] tabTitles = new String[]{"退款中", "已完成"};
    private List<HistoryListView> fragments = new ArrayList<>();

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private void addTabs() {
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[1]));
    }

    private void setupTabsAndPager() {
        addTabs();
        initFragments();
        // setupWithViewPager rebuilds the tab row from the pager adapter, which receives the same
        // tabTitles, so initFragments must set that adapter first.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initFragments() {
        HistoryListFragment refundingFragment = new HistoryListFragment();
        HistoryListFragment doneFragment = new HistoryListFragment();
        Bundle refundingBundle = new Bundle();
        Bundle doneBundle = new Bundle();
        // Each fragment reads this "status" argument in onCreate and keeps 0 if it is absent.
        refundingBundle.putInt("status", 2);
        refundingFragment.setArguments(refundingBundle);
        doneBundle.putInt("status", 1);
        doneFragment.setArguments(doneBundle);
        fragments.add(refundingFragment);
        fragments.add(doneFragment);
        ViewpagerAdapter adapter = new ViewpagerAdapter(this.getSupportFragmentManager(), tabTitles, fragments);
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refurn_deposit_history);
        unbinder = ButterKnife.bind(this);
        setupTabsAndPager();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}

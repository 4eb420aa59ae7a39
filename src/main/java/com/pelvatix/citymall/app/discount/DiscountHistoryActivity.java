/*
 * Shows two coupon lists in tabs, each a DiscountFragment with its own status, so each tab fetches
 * and refreshes on its own. This activity does not implement DiscountCountListener, so the count
 * each list receives is not displayed.
 */
package com.pelvatix.citymall.app.discount;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.discount.adapter.DiscountHistoryViewAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 优惠券历史记录
 */
@Route(path = "/activity/discount/history")
public class DiscountHistoryActivity extends BaseLoadActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTab;
    @BindView(R.id.vp_discount)
    ViewPager mViewPager;

    private Unbinder unbinder;

    /**
     * The order matches the fragments list: the first title labels the status 2 list and the
     * second labels the status 3 list.
     */
    private String[] tabTitles = new String[]{"已使用", "已失效"};
    private List<Fragment> fragments = new ArrayList<>();

    private void initViewPager() {

        Bundle bundle = new Bundle();
        bundle.putInt("status", 2);
        DiscountFragment fragment = new DiscountFragment();
        fragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("status", 3);
        DiscountFragment fragment1 = new DiscountFragment();
        fragment1.setArguments(bundle1);

        // Added in tab order; each fragment's bundle is set before the fragment is handed to the
        // pager adapter.
        fragments.add(fragment);
        fragments.add(fragment1);
        DiscountHistoryViewAdapter adapter = new DiscountHistoryViewAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the pager's pages and titles.
        mTab.setupWithViewPager(mViewPager);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_history);
        unbinder = ButterKnife.bind(this);
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}

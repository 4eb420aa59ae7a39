/*
 * Hosts the two price manager tabs, a quotation page and a goods page, in a ViewPager paired with
 * a sliding tab strip. A page already restored in the FragmentManager is reused; otherwise it is
 * fetched by route path. The add menu's export action goes to whichever page is showing. The
 * search button opens the search screen with the current tab index. The activity also keeps a
 * supplier group list that pages read and write, so one list can be shared between pages.
 */
package com.pelvatix.citymall.app.pricemanager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.pricemanager.PriceManagerAddWindow;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/user/priceManager", extras = 1)
public class PriceManagerActivity extends BaseLoadActivity {
    @BindView(R.id.tl_title)
    SlidingTabLayout mTlTitle;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private PagerAdapter pagerAdapter;

    private List<QuotationSupplierResp.GroupListBean> supplierGroups;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_manager);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since it uses mViewPager and mTlTitle.
        initTabs();
    }

    private void initTabs() {
        // List order fixes the tab positions: index 0 is quotation and index 1 is goods. This must
        // match the two titles given to the tab strip and the positions used in the lookup tags.
        List<BasePriceManagerFragment> fragments = new ArrayList<>(2);
        BasePriceManagerFragment quotationFragment = findOrCreateFragment(0, "/fragment/user/priceManager/quotation");
        fragments.add(quotationFragment);
        BasePriceManagerFragment goodsFragment = findOrCreateFragment(1, "/fragment/user/priceManager/goods");
        fragments.add(goodsFragment);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTlTitle.setViewPager(mViewPager, new String[]{
                "报价单",
                "商品"
        });
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". After
     * recreation the FragmentManager already holds those pages, so reusing them avoids adding a
     * fresh instance the adapter would never attach. For example, position 1 looks up
     * "android:switcher:<id>:1".
     */
    private BasePriceManagerFragment findOrCreateFragment(int position, String path) {
        BasePriceManagerFragment fragment = (BasePriceManagerFragment) getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        return fragment != null ? fragment : (BasePriceManagerFragment) RouterUtils.getFragment(path);
    }

    /**
     * Hands a null recipient to the showing page's sendEmailExport; what a null address means is
     * left to that page's presenter.
     */
    private void refreshCurrentPage() {
        BasePriceManagerFragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment != null) {
            fragment.sendEmailExport(null);
        }
    }

    private void showAddMenu() {
        PriceManagerAddWindow window = new PriceManagerAddWindow(this);
        window.setOnExportListener(() -> refreshCurrentPage());
        window.showAsDropDownWithGravity(findViewById(R.id.img_add), Gravity.END);
    }

    @OnClick({R.id.img_back, R.id.img_add, R.id.fl_search})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            finish();
        } else if (i == R.id.img_add) {
            showAddMenu();
        } else if (i == R.id.fl_search) {
            // Passes the current tab index, 0 or 1, to the search route.
            RouterUtils.navigateWithObject("/activity/user/priceManager/search", mViewPager.getCurrentItem());
        }
    }

    public static class PagerAdapter extends FragmentPagerAdapter {
        private List<BasePriceManagerFragment> fragments;

        public PagerAdapter(FragmentManager fm, List<BasePriceManagerFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public BasePriceManagerFragment getItem(int i) {
            return fragments.get(i);
        }

        /**
         * The empty override keeps pages from being detached when swiped out of range, so each
         * page keeps its view and filter state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    public List<QuotationSupplierResp.GroupListBean> getSupplierGroups() {
        return supplierGroups;
    }

    public void setSupplierGroups(List<QuotationSupplierResp.GroupListBean> supplierGroups) {
        this.supplierGroups = supplierGroups;
    }
}

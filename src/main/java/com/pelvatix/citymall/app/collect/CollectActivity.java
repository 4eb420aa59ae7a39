/*
 * Hosts the user's collected items as two swipeable tabs, each a fragment looked up by route path.
 * The supplier tab comes first and the product tab second. onCreate inflates the layout, binds
 * views and then builds the tabs. The back button closes the screen, and the search button opens
 * the collect search screen with the index of the current tab.
 */
package com.pelvatix.citymall.app.collect;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.utils.router.RouterUtils;

import java.util.ArrayList;

@Route(path = "/activity/user/collect", extras = 1)
public class CollectActivity extends BaseLoadActivity {

    @BindView(R.id.tl_title) SlidingTabLayout mTlTitle;
    @BindView(R.id.viewPager) ViewPager mViewPager;

    /**
     * The list order fixes the tab indices: the supplier fragment is 0 and the product fragment is
     * 1, matching the titles array position by position.
     */
    private void initTabs() {

        ArrayList<Fragment> fragments = new ArrayList<>(2);
        fragments.add(RouterUtils.getFragment("/fragment/user/collect/supplier"));
        fragments.add(RouterUtils.getFragment("/fragment/user/collect/product"));
        mTlTitle.setViewPager(mViewPager, new String[]{"供应商","商品"}, this, fragments);
    }


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Binding must come before initTabs, because initTabs uses mTlTitle and mViewPager.
        ButterKnife.bind(this);

        initTabs();
    }

    @OnClick({
            R.id.img_back,
            R.id.img_search,
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                // Passes the selected page index as the route's object argument, e.g. 1 while the
                // product tab is showing.
                RouterUtils.navigateWithObject("/activity/user/collect/search",
                        mViewPager.getCurrentItem());
                break;
        }
    }
}

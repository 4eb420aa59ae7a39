/*
 * Shows group or personal info in a view pager whose pages depend on the cached user's account
 * type. Type 0 gets two tabbed pages, base info and certification; any other type gets a single
 * page with the tabs hidden. onCreate fixes the order: tabs and titles first, then the pager, then
 * the presenter load, whose result is pushed into the pages. Edits made on other screens come back
 * through onActivityResult, where the request code picks which page gets the returned value.
 */
package com.pelvatix.citymall.app.groupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.groupinfo.adapter.ViewPagerAdapter;
import com.pelvatix.citymall.app.groupinfo.fragments.BaseInfoFragment;
import com.pelvatix.citymall.app.groupinfo.fragments.CertifyInfoFragment;
import com.pelvatix.citymall.app.groupinfo.fragments.SubAcountInfoFragment;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;

import lib.common.base.utils.CollectionUtils;
import lib.image.picker.ImagePickerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 集团信息页
 */
@Route(path = "/activity/group/info", extras = 1)
public class GroupInfoActivity extends BaseLoadActivity implements GroupInfoDetailView {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.header_bar)
    HeaderBar mHeaderBar;

    private Unbinder unbinder;
    private GroupInfoDetailPresenter presenter;
    private List<String> titles = new ArrayList<>();
    /**
     * Indexes line up with titles: for type 0, index 0 is the base info page and index 1 the
     * certification page, and the result handling below relies on that order.
     */
    private List<GroupInfoUpdatable> fragments = new ArrayList<>();

    /**
     * Read once from the cached user in onCreate; 0 selects the two-page group layout and any
     * other value the single page.
     */
    private int accountType;
    @Autowired(name = "object")
    int initialTab;

    private void setupViewPager() {

        if (accountType == 0) {
            BaseInfoFragment baseInfoFragment = new BaseInfoFragment();
            CertifyInfoFragment certifyInfoFragment = new CertifyInfoFragment();
            fragments.add(baseInfoFragment);
            fragments.add(certifyInfoFragment);
            // Links the tab layout to the pager, so tab selection and page swipes stay in step.
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            SubAcountInfoFragment subAcountInfoFragment = new SubAcountInfoFragment();
            mTabLayout.setVisibility(View.GONE);
            fragments.add(subAcountInfoFragment);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(adapter);
        // ViewPager clamps an initialTab beyond the page count to the last page.
        mViewPager.setCurrentItem(initialTab);
    }

    private void setupTabs() {

        if (accountType == 0) {
            titles.add("基本信息");
            titles.add("认证");
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
            mHeaderBar.setHeaderTitle("集团信息");
        } else {
            // The single page still gets one title entry, so titles and fragments keep the same
            // length.
            titles.add("");
            mHeaderBar.setHeaderTitle("个人信息");
        }
    }

    /**
     * Opens this screen through the router with the given tab index, which the injector reads back
     * into initialTab.
     */
    public static void start(int initialTab) {
        RouterUtils.navigateWithObject("/activity/group/info", initialTab);
    }

    @Override
    public void showGroupInfo(GroupInfoResp data) {
        // Only the two-page group layout gets the loaded data; the single personal page is not
        // updated here.
        if (accountType == 0) {
            fragments.get(0).showGroupInfo(data);
            fragments.get(1).showGroupInfo(data);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Codes 99 and 100 bring edited text for page 0 and page 1, codes 102 and 103 bring a
            // parcelable for page 1, and code 258 brings picked image paths.
            case 99:
                fragments.get(0).showValue(data.getStringExtra("content"));
                break;
            case 100:
                fragments.get(1).showValue(data.getStringExtra("content"));
                break;
            case 102:
            case 103:
                fragments.get(1).showValue(data.getParcelableExtra("content"));
                break;
            case 258:
                List<String> paths = ImagePickerUtils.getImagePaths(data);
                // Only the first picked path is passed on, and an empty selection changes nothing.
                if (!CollectionUtils.isEmpty(paths)) {
                    ((EditTextView) fragments.get(0)).saveText(paths.get(0));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // A cached user is dereferenced here, and accountType must be set before setupTabs and
        // setupViewPager, which both branch on it.
        UserBean userBean = CacheStore.getCurrentUser();
        accountType = userBean.getAccountType();
        setupTabs();
        setupViewPager();

        // The presenter starts loading only after the pages exist, because showGroupInfo forwards
        // its result to them.
        presenter = GroupInfoPresenterImpl.create();
        presenter.attachView(this);
        presenter.loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}

/*
 * Shows one coupon list fragment with status 1 and puts that list's count in the header. The
 * fragment's presenter fetches the coupons. On each success the fragment calls back into this
 * activity through DiscountCountListener to update the title. A new intent delivered to this
 * activity reloads the same fragment, and the header's right button opens the history screen.
 */
package com.pelvatix.citymall.app.discount;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;

/**
 * @Desc 优惠券首页
 * */
@Route(path = "/activity/discount/unused", extras = 1)
public class DiscountActivity extends BaseLoadActivity implements DiscountCountListener {
    private Unbinder unbinder;
    @BindView(R.id.header_bar)
    HeaderBar mHeaderBar;
    private DiscountFragment fragment;

    private void initFragment(){

        fragment = new DiscountFragment();
        Bundle bundle = new Bundle();
        // The fragment reads this key in its own onCreate, so the bundle must be set before the
        // transaction runs.
        bundle.putInt("status",1);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // a list the manager restored after recreation is replaced, not overlapped
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.ll_list);
        if (restored != null) transaction.remove(restored);
        transaction.add(R.id.ll_list,fragment).commitAllowingStateLoss();
        // the lazy list loads once shown; a hide and show in the same transaction no longer tells it so
        fragment.setUserVisibleHint(true);

        mHeaderBar.setRightBtnClick(v->{
            RouterUtils.navigate("/activity/discount/history");
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_list);
        // Binding must come before initFragment, which sets a click handler on mHeaderBar.
        unbinder = ButterKnife.bind(this);
        initFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads through the same path as the first lazy load, so the loading view is shown
        // again.
        if (fragment!=null){
            fragment.loadData();
        }

    }

    @Override
    public void showUnUseCount(int count) {
        // With a count of 3 the title ends in "(3)".
        mHeaderBar.setHeaderTitle("我的优惠券("+String.valueOf(count)+")");
    }
}

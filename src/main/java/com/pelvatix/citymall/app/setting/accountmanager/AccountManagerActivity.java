/*
 * Shows the account settings menu and opens another screen, by route path, for whichever row is
 * tapped. onCreate inflates the layout, binds the views with ButterKnife and only then runs
 * initGroupViews, which needs those bound fields. initGroupViews subscribes to EventBus and shows
 * either the unbind-group row or the change-phone row, based on the cached user's role name. A
 * Logout event closes the screen, and onDestroy releases the bindings and unsubscribes.
 */
package com.pelvatix.citymall.app.setting.accountmanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.Logout;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.RouterUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/account/manager", extras = 1)
public class AccountManagerActivity extends BaseLoadActivity {
    @BindView(R.id.change_phone_number)
    LinearLayout mChangePhoneNumber;
    @BindView(R.id.change_login_psw)
    LinearLayout mChangeLoginPSW;
    @BindView(R.id.unbind_group)
    LinearLayout mUnbindGroup;

    /**
     * Holds the binding made in onCreate so that onDestroy can release it.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        unbinder = ButterKnife.bind(this);
        initGroupViews();
    }

    private void initGroupViews() {
        // EventBus throws if the same subscriber registers twice, so the check guards any second
        // call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        UserBean bean = CacheStore.getCurrentUser();
        // Users with a group role may unbind the group; others may change their phone number instead
        if (null == bean || TextUtils.isEmpty(bean.getRoleName())) {
            mUnbindGroup.setVisibility(View.GONE);
            mChangePhoneNumber.setVisibility(View.VISIBLE);
        } else {
            mUnbindGroup.setVisibility(View.VISIBLE);
            mChangePhoneNumber.setVisibility(View.GONE);
        }
    }

    /**
     * The binding class attaches this handler to four views, and the switch routes the click by
     * view id.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.unbind_group:
                RouterUtils.navigate("/activity/unbind/group");
                break;
            case R.id.change_phone_number:
                RouterUtils.navigate("/activity/change/group/phone");
                break;
            case R.id.change_login_psw:
                RouterUtils.navigate("/activity/change/group/pwd");
                break;
            // This row has no field and is bound only for clicks.
            case R.id.third_account_manage:
                RouterUtils.navigate("/activity/account/third");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
        // Unregistering here ends Logout delivery, so a closed screen is not finished a second
        // time.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, a Logout posted with postSticky before registration
     * still reaches this method on register.
     */
    @Subscribe(sticky = true)
    public void onSubscribe(Logout event) {
        finish();
    }
}

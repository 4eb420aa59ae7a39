/*
 * Builds and runs a settings screen. A list of SettingItem rows is assembled once, shown through
 * SettingOptionsAdapter, and each tap is dispatched on the row's ItemType. The result can be
 * routing, a local web page, a phone call, a Bugly upgrade check or a background cache wipe. A
 * logout footer appears only for a logged-in user, and tapping it asks SettingPresenter to log
 * out. Both the presenter's success and a sticky Logout event from EventBus end in onLogout, which
 * clears the session and closes the screen with result 1.
 */
package com.pelvatix.citymall.app.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.setting.adapters.SettingOptionsAdapter;
import com.pelvatix.citymall.app.setting.group.GroupSettingActivity;
import com.pelvatix.citymall.app.web.WebActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.bean.event.Logout;
import com.pelvatix.citymall.common.CacheConfig;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.network.ApiConfig;
import com.pelvatix.citymall.utils.glide.GlideLoader;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lib.common.base.AppHolder;
import lib.common.base.utils.AppUtils;
import lib.common.base.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/setting")
public class SettingActivity extends BaseLoadActivity implements SettingView {
    @BindView(R.id.setting_options)
    RecyclerView mOptionsList;

    private Unbinder unbinder;
    private SettingPresenter presenter;

    private SettingOptionsAdapter optionsAdapter;
    private TextView footerView;

    /**
     * The same list object is handed to the adapter in initViews; refreshCacheSize edits rows
     * inside it and then notifies the adapter.
     */
    private List<SettingItem> items = new ArrayList<>();

    private String getVersionName() {
        return "v" + AppUtils.getVersionName(AppHolder.context);
    }

    /**
     * Fills items in display order. A row with a subtitle routes to that path. A row without one
     * falls through to performAction in the click listener, which the anonymous subclasses
     * override. Example: the account row has subtitle /activity/account/manager and the default
     * type ROUTE, so tapping it navigates there.
     */
    private void buildSettingItems() {
        SettingItem accountManager = new SettingItem();
        accountManager.setTitle("账号管理");
        accountManager.setShowArrow(true);
        accountManager.setSubtitle("/activity/account/manager");
        items.add(accountManager);

        //采购模板设置
        SettingItem puchaseSetting = new SettingItem() {
            @Override
            protected void performAction() {
                // getTitle() here resolves to the SettingItem's own title, because the enclosing
                // item class declares that method. getString still comes from the activity. The
                // trailing numbers are passed to GroupSettingActivity as they are.
                GroupSettingActivity.startWithRights(getTitle(), getString(R.string.right_set_purchase_query),
                        getString(R.string.right_set_purchase_update), 1);
            }
        };
        puchaseSetting.setTitle("采购模板设置");
        items.add(puchaseSetting);

        SettingItem bussSetting = new SettingItem() {
            @Override
            protected void performAction() {
                GroupSettingActivity.start(getTitle(), 5);
            }
        };

        bussSetting.setTitle("合作供应商设置");
        items.add(bussSetting);

        SettingItem autoSetting = new SettingItem() {
            @Override
            protected void performAction() {
                GroupSettingActivity.start(getTitle(), 16);
            }
        };
        autoSetting.setTitle("自动收货设置");
        items.add(autoSetting);

        SettingItem orderSetting = new SettingItem() {
            @Override
            protected void performAction() {
                GroupSettingActivity.start(getTitle(), 24);
            }
        };
        orderSetting.setTitle("订货设置");
        items.add(orderSetting);

        //清除缓存
        SettingItem clearCache = new SettingItem();
        clearCache.setTitle("清除缓存");
        clearCache.setShowArrow(true);
        // Measured once while the list is built; after a clear, refreshCacheSize reads it again.
        clearCache.setValue(readCacheSize());
        clearCache.setType(SettingItem.ItemType.CLEARCACHE);
        items.add(clearCache);

        SettingItem version = new SettingItem();
        version.setTitle("版本信息");
        version.setValue(getVersionName());
        version.setType(SettingItem.ItemType.VERSION);
        items.add(version);

        SettingItem customer = new SettingItem();
        customer.setTitle("联系客服");
        customer.setType(SettingItem.ItemType.LINK_CUSTOM);
        customer.setValue(getString(R.string.customer_phone));
        items.add(customer);

        // On the odm channel the separate agreement row is left out, and the privacy row below
        // takes a combined title. This matches the combined page opened in onItemClick.
        if (!isOdmChannel()) {
            SettingItem userAgreement = new SettingItem();
            userAgreement.setTitle("用户服务协议");
            userAgreement.setType(SettingItem.ItemType.AGREEMENT);
            items.add(userAgreement);
        }
        SettingItem privacy = new SettingItem();
        privacy.setTitle(isOdmChannel() ? "隐私政策和用户协议" : "隐私权政策");
        privacy.setType(SettingItem.ItemType.PRIVACY_STATEMENT);
        items.add(privacy);
    }

    /**
     * Must run after ButterKnife.bind, which injects mOptionsList. It must also run after the
     * presenter is attached, because the footer's click calls presenter.logout.
     */
    private void initViews() {
        buildSettingItems();
        optionsAdapter = new SettingOptionsAdapter(this, items);
        mOptionsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mOptionsList.setAdapter(optionsAdapter);
        mOptionsList.addItemDecoration(new LineItemDecoration(LinearLayoutManager.VERTICAL));
        optionsAdapter.setOnItemClickListener(new ItemClickListener(this));
        // The footer is added only while a session is logged in; otherwise the list has no footer.
        if (UserSession.isLoggedIn()) {
            footerView = new TextView(this);
            // The footer is 40dp tall and full width. lp is the same object passed to
            // setLayoutParams, so the 15dp side margins and 20dp top and bottom margins set on it
            // below travel with it.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(40));
            footerView.setLayoutParams(lp);
            lp.leftMargin = lp.rightMargin = DensityUtils.dp2px(15);
            lp.topMargin = lp.bottomMargin = DensityUtils.dp2px(20);
            footerView.setBackgroundResource(R.drawable.bg_button_large_white_solid);
            footerView.setGravity(Gravity.CENTER);
            footerView.setTextColor(ContextCompat.getColor(this, R.color.text_222));
            footerView.setTextSize(13);
            footerView.setOnClickListener(v -> onFooterClick(v));
            footerView.setText("退出登录");
            optionsAdapter.setFooterView(footerView);
        }

    }

    private boolean isOdmChannel() {
        // Compares the build's channel string resource with "odm". It is checked both when rows
        // are built and when the privacy row is tapped.
        return TextUtils.equals(getString(R.string.channel), "odm");
    }

    private void onFooterClick(View view){
        presenter.logout();
    }

    /**
     * Sums the size of CacheConfig.CACHE_DIR and formats it. Any exception is printed and the
     * fixed fallback text is returned instead, so the row always gets a string.
     */
    public String readCacheSize() {
        try {
            return FileUtils.formatSize(FileUtils.getFolderSize(new File(CacheConfig.CACHE_DIR)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "获取失败";
    }

    /**
     * Only the first CLEARCACHE row is updated, and then the whole adapter is redrawn. It is
     * called from ClearCacheTask.onPostExecute.
     */
    public void refreshCacheSize() {
        for (SettingItem item : items) {
            if (item.getType().equals(SettingItem.ItemType.CLEARCACHE)) {
                item.setValue(readCacheSize());
                break;
            }
        }
        optionsAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        unbinder = ButterKnife.bind(this);
        presenter = SettingPresenterImpl.create();
        presenter.attachView(this);
        initViews();
        // Registered last because a sticky Logout is delivered during register. onLogout then uses
        // optionsAdapter, which initViews has just created.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate. unbind then clears the injected list and the
        // long-click listener on see_host.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Because the subscription is sticky, a Logout posted before this screen opened is still
     * delivered when it registers, and the screen closes straight away.
     */
    @Subscribe(sticky = true)
    public void onSubscribe(Logout logout) {
        onLogout();
    }

    @Override
    public void onLogout() {
        UserSession.logout();
        optionsAdapter.removeAllFooterView();
        setResult(1);
        finish();
    }


    /**
     * A non-static inner class, so it can reach isOdmChannel and SettingActivity.this as well as
     * the stored activity.
     */
    private class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        private SettingActivity activity;

        public ItemClickListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            SettingItem item = (SettingItem) adapter.getItem(position);
            String title, url;
            switch (item.getType()) {
                case VERSION:
                    Beta.checkUpgrade(true, false);
                    break;

                case CLEARCACHE:
                    // Each tap starts a new task; see ClearCacheTask.
                    new ClearCacheTask(activity).execute();
                    break;

                case ROUTE:
                    // SettingItem has no setters for requestCode or routeExtra, so they stay -1
                    // and null. A row with a subtitle therefore goes through RouterUtils.navigate,
                    // and one without calls its performAction.
                    if (!TextUtils.isEmpty(item.getSubtitle())) {
                        if (item.getRequestCode() > -1) {
                            if (item.getRouteExtra() == null) {
                                RouterUtils.navigateForResult(item.getSubtitle(), SettingActivity.this, item.getRequestCode());
                            } else {
                                RouterUtils.navigateWithObjectForResult(item.getSubtitle(), SettingActivity.this, item.getRequestCode(), item.getRouteExtra());
                            }
                        } else {
                            if (item.getRouteExtra() == null) {
                                RouterUtils.navigate(item.getSubtitle());
                            } else {
                                RouterUtils.navigateWithObject(item.getSubtitle(), item.getRouteExtra());
                            }
                        }
                    } else {
                        item.performAction();
                    }
                    break;

                case LINK_CUSTOM:
                    // value holds the customer_phone string set when the row was built.
                    DensityUtils.callPhone(item.getValue());
                    break;

                case AGREEMENT:
                    title = "用户服务协议";
                    url = "file:////android_asset/userAgreement.html";
                    WebActivity.start(title, url);
                    break;

                case PRIVACY_STATEMENT:
                    // Same channel check as in buildSettingItems, so the opened page matches the
                    // row's title.
                    if (isOdmChannel()) {
                        title = "隐私政策和用户协议";
                        url = "file:////android_asset/sealprotocol.html";
                    } else {
                        title = "隐私权政策";
                        url = "file:////android_asset/privacyPolicy.html";
                    }
                    WebActivity.start(title, url);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static with a WeakReference, so a running task does not keep the activity alive. Each UI
     * callback re-checks the reference and isActive before touching the screen.
     */
    static class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        private WeakReference<SettingActivity> activityRef;

        public ClearCacheTask(SettingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (activityRef.get() != null) {
                // Runs on the background thread, which Glide requires for clearing its disk cache.
                GlideLoader.getInstance(activityRef.get()).clearDiskCache();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work starts.
            if (activityRef.get() != null && activityRef.get().isActive()) {
                activityRef.get().showLoading2();
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // If the screen has gone away meanwhile, the result is dropped without feedback,
            // though the cache was still cleared.
            if (activityRef.get() == null || !activityRef.get().isActive()) {
                return;
            }
            activityRef.get().hideLoading();
            activityRef.get().showToast("清除成功");
            activityRef.get().refreshCacheSize();
        }
    }

    /**
     * Wired by the generated binding to the see_host view and shows the current API host.
     * Returning true consumes the long press, so no click follows.
     */
    @OnLongClick(R.id.see_host)
    boolean longClick() {
        showToast(ApiConfig.getHost());
        return true;
    }
}

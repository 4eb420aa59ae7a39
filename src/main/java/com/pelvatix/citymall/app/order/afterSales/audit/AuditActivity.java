/*
 * Shows after-sales bills awaiting audit on one ViewPager page per refund status, and turns shop,
 * date, export and bill-update events into broadcasts to those pages. Every event goes through
 * billNotifier, a java.util.Observable. A page is registered as an observer when the adapter
 * instantiates it and removed when it is destroyed, and a newly registered page is handed the
 * current filter at once. The filter object is changed in place, and the same instance is
 * published on every change.
 */
package com.pelvatix.citymall.app.order.afterSales.audit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.afterSales.common.AfterSalesTexts;
import com.pelvatix.citymall.app.submit.ReturnTarget;
import com.pelvatix.citymall.app.submit.ReturnTargetProvider;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.widget.DatePickerPopup;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.widgets.order.afterSales.AfterSalesExportWindow;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.TriangleView;
import com.pelvatix.citymall.wigdet.collect.CollectAllPopup;

import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 退货审核：按退款状态分页签的售后单列表，可按门店和日期筛选、导出。
 * 筛选条件（AuditFilter）、变更后的单据和 "export" 命令都通过 billNotifier 发给各页的 AuditFragment。
 */
@Route(path = "/activity/afterSales/check")
public class AuditActivity extends BaseLoadActivity implements ReturnTargetProvider {

    /**
     * 页签对应的退款状态，0 表示全部。
     */
    private static final int[] TAB_STATUS = {0, 1, 4, 5, 6};

    @BindView(R.id.asc_header)
    HeaderBar mHeader;
    @BindView(R.id.asc_tab)
    SlidingTabLayout mTab;
    @BindView(R.id.asc_shop)
    TextView mShop;
    @BindView(R.id.asc_date)
    TextView mDate;
    @BindView(R.id.asc_pager)
    ViewPager mPager;
    @BindView(R.id.asc_shop_arrow)
    TriangleView mShopArrow;
    @BindView(R.id.asc_date_arrow)
    TriangleView mDateArrow;

    /**
     * Changed in place by the shop and date pickers. This one instance is what every page
     * receives, both on each change and when the page is first registered.
     */
    private final AuditFilter filter = new AuditFilter();
    private final BillNotifier billNotifier = new BillNotifier();
    /**
     * Starts empty and stays empty when no user is cached; the shop picker then offers only the
     * all-shops entry.
     */
    private List<PurchaseShop> shops = new ArrayList<>();
    private CollectAllPopup<String> shopPicker;
    private DatePickerPopup datePicker;
    private Unbinder unbinder;

    /**
     * 以 CLEAR_TOP 回到已打开的审核列表时，reload 为 true 会让各页重新加载。
     */
    public static void start(Context context, boolean reload) {
        // CLEAR_TOP with SINGLE_TOP reuses a running instance of this screen, so in that case the
        // reload flag arrives through onNewIntent rather than onCreate.
        ARouter.getInstance()
                .build("/activity/afterSales/check")
                .withBoolean("reload", reload)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .setProvider(new LoginInterceptor())
                .navigation(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_check);
        unbinder = ButterKnife.bind(this);
        UserBean user = CacheStore.getCurrentUser();
        if (user != null) {
            shops = user.getPurchaseShops();
        }
        mHeader.setHeaderTitle("退货审核");
        mHeader.setLeftBtnClick(v -> onBackPressed());
        mHeader.setRightBtnClick(this::showExportWindow);
        mPager.setAdapter(new AuditPagerAdapter(getSupportFragmentManager()));
        // With the limit equal to the page count, no page is destroyed while swiping. Every page
        // therefore stays registered with billNotifier and receives every filter change.
        mPager.setOffscreenPageLimit(TAB_STATUS.length);
        mTab.setViewPager(mPager);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reload is requested by publishing the current, unchanged filter to every registered
        // page.
        if (intent.getBooleanExtra("reload", false)) {
            billNotifier.publish(filter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 售后详情返回时带回最新的单据
        if (requestCode == 1331 && resultCode == RESULT_OK && data != null) {
            // The detail screen returns the updated record under "parcelable"; a missing record is
            // ignored.
            OrderListResp.RecordsBean record = data.getParcelableExtra("parcelable");
            if (record != null) {
                notifyBillChanged(record);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Package-visible, so code in this package can push one updated bill to every page; records
     * returned from the detail screen also come through here.
     */
    void notifyBillChanged(OrderListResp.RecordsBean bill) {
        billNotifier.publish(bill);
    }

    private void showExportWindow(View view) {
        // The export window only triggers the command: every registered page receives the string
        // "export" as the argument.
        AfterSalesExportWindow window = new AfterSalesExportWindow(this, v -> billNotifier.publish("export"));
        window.showAsDropDownWithGravity(view, Gravity.END);
    }

    @OnClick(R.id.asc_shop_btn)
    public void selectShop(View view) {
        // The picker and its name list are built on the first open only, so it shows the shop list
        // captured in onCreate for the life of the screen.
        if (shopPicker == null) {
            List<String> names = new ArrayList<>();
            // Index 0 is the no-filter entry and starts selected.
            names.add("全部门店");
            for (PurchaseShop shop : shops) {
                names.add(shop.getShopName());
            }
            shopPicker = new CollectAllPopup<>(this, String::toString);
            shopPicker.setItems(names);
            shopPicker.setSelectedItem(names.get(0));
            shopPicker.setSelectionCallback(this::onShopSelected);
        }
        shopPicker.showBelowView(view);
    }

    private void onShopSelected(String name) {
        mShop.setText(name);
        // "全部门店" 不在门店列表中，shopId 保持 null 即不按门店筛选
        filter.setShopId(null);
        // Matches by display name; if two shops share a name, the first one wins.
        for (PurchaseShop shop : shops) {
            if (shop.getShopName().equals(name)) {
                filter.setShopId(shop.getShopID());
                break;
            }
        }
        billNotifier.publish(filter);
    }

    @OnClick(R.id.asc_date_btn)
    public void selectDate(View view) {
        if (datePicker == null) {
            datePicker = new DatePickerPopup(this);
            datePicker.setOnDateSelectedListener(this::onDateSelected);
        }
        // Reopening shows the last chosen date. The parse expects the stored string in yyyy-MM-dd
        // form, so formatRequestTime output must stay in that form.
        datePicker.setDate(filter.getDate() == null ? new Date() : DateUtils.parse(filter.getDate(), "yyyy-MM-dd"));
        datePicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void onDateSelected(Date date) {
        // The one formatted string is both the request value and the label, so the label shows
        // exactly what is sent.
        filter.setDate(DateUtils.formatRequestTime(date));
        mDate.setText(filter.getDate());
        billNotifier.publish(filter);
    }

    @Override
    public ReturnTarget getReturnTarget() {
        return ReturnTarget.AFTER_SALES_CHECK_LIST;
    }

    /**
     * FragmentPagerAdapter keeps fragments in the FragmentManager, so getItem runs only for pages
     * that do not exist yet; observer registration therefore lives in instantiateItem.
     */
    private class AuditPagerAdapter extends FragmentPagerAdapter {
        AuditPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return AuditFragment.newInstance(TAB_STATUS[position]);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // 恢复的页面不经过 getItem，所以在这里登记观察者并交给它当前的筛选条件
            Object fragment = super.instantiateItem(container, position);
            // Each page fragment must implement java.util.Observer, or this cast throws.
            Observer observer = (Observer) fragment;
            // Observable ignores an observer that is already added, so instantiating the same page
            // again does not register it twice.
            billNotifier.addObserver(observer);
            observer.update(billNotifier, filter);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            // Unregistered after the page is destroyed, so a removed page stops receiving
            // broadcasts.
            billNotifier.deleteObserver((Observer) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Status 0 is the catch-all tab; every other status takes its label from
            // AfterSalesTexts.
            return TAB_STATUS[position] == 0 ? "全部" : AfterSalesTexts.statusText(TAB_STATUS[position], true);
        }

        @Override
        public int getCount() {
            return TAB_STATUS.length;
        }
    }

    /**
     * notifyObservers does nothing unless the Observable is marked changed, so publish sets that
     * flag on every call. The argument is an AuditFilter, a RecordsBean or the string "export".
     */
    private static class BillNotifier extends Observable {
        void publish(Object arg) {
            setChanged();
            notifyObservers(arg);
        }
    }
}

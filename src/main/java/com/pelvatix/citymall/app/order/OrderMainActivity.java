/*
 * Shows orders in a tab pager with one OrderListFragment per OrderTab constant, plus shop, keyword
 * and date filters and order export. All filter state lives in the single orderQuery object.
 * Changes reach every attached fragment through orderNotifier, which publishes orderQuery after a
 * filter change, null from notifyOrdersUpdated, or one OrderResp from notifyOrderChanged.
 * Fragments join the notifier when the pager instantiates them and leave when it destroys them.
 * Export goes through the presenter, which answers through showExportSuccess, showError or
 * showSessionExpired.
 */
package com.pelvatix.citymall.app.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.inspection.list.InspectionListActivity;
import com.pelvatix.citymall.app.order.inspection.upload.InspectionUploadActivity;
import com.pelvatix.citymall.app.order.search.OrderSearchActivity;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.app.staffmanager.edit.StaffManagerEditActivity;
import com.pelvatix.citymall.app.submit.ReturnTarget;
import com.pelvatix.citymall.app.submit.ReturnTargetProvider;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.OptionsBean;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.OrderExportReq;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.widgets.DatePickerDialog;
import com.pelvatix.citymall.widgets.SearchView;
import com.pelvatix.citymall.wigdet.ContextOptionsWindow;
import com.pelvatix.citymall.wigdet.ExportDialog;
import com.pelvatix.citymall.wigdet.collect.CollectAllPopup;

import lib.common.base.utils.DateUtils;
import lib.base.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Same path that both start methods navigate to.
 */
@Route(extras = 1, path = "/activity/order/main")
public class OrderMainActivity extends BaseLoadActivity
    implements OrderExportView, ReturnTargetProvider, BaseQuickAdapter.OnItemClickListener {

  /**
   * Opens the activity on a given tab. The tab travels as the "serializable" extra that the
   * autowired injector copies into the field.
   */
  public static void start(OrderTab serializable) {
    ARouter.getInstance()
        .build("/activity/order/main")
        .withSerializable("serializable", serializable)
        .setProvider(new LoginInterceptor())
        .navigation();
  }

  /**
   * CLEAR_TOP together with SINGLE_TOP makes an instance already in the back stack receive
   * onNewIntent with the "reload" flag instead of starting a new instance.
   */
  public static void start(Context context, boolean refresh) {
    ARouter.getInstance()
        .build("/activity/order/main")
        .withBoolean("reload", refresh)
        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .setProvider(new LoginInterceptor())
        .navigation(context);
  }

  /**
   * One shared instance: it is passed to new pages and published by reference, and
   * buildExportRequest reads it, so every mutation is seen everywhere.
   */
  private final OrderSearchParams orderQuery = new OrderSearchParams();
  private final DataObservable orderNotifier = new DataObservable();

  @Autowired(name = "serializable")
  public OrderTab serializable = OrderTab.ALL;
  /**
   * Holds the last requested export type (0 or 1) so a retry from the email dialog resends the
   * same type.
   */
  private int exportFilterType;
  /**
   * Stays null when no user is cached, since loadUserData assigns it only for a non-null user.
   */
  private List<PurchaseShop> shops = null;

  private CollectAllPopup<String> shopPicker;
  private ContextOptionsWindow optionsWindow;
  private ContextOptionsWindow filterWindow;
  private OrderExportPresenterContract presenter;
  /**
   * Stays 0 until the presenter calls showInspectionCount.
   */
  private int inspectionCount;
  private SearchConfig searchConfig;

  @BindView(R.id.aol_shop_search)
  SearchView mShopSearch;
  @BindView(R.id.aol_order_search)
  SearchView mOrderSearch;
  @BindView(R.id.aol_shop_text)
  TextView mShopText;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.aol_shop_group)
  ViewGroup mHeaderShopGroup;
  @BindView(R.id.tl_title)
  SlidingTabLayout tlTitle;
  @BindView(R.id.img_plus)
  ImageView mImgPlus;

  /**
   * Serves both the options window and the filter window and dispatches on the option's label
   * text, so these cases must match the labels added in showOptionsWindow and showFilterWindow
   * exactly.
   */
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
    OptionsBean option = (OptionsBean) adapter.getItem(index);
    if (option == null) return;

    // Both windows share this listener, so both are dismissed rather than tracking which one
    // raised the tap.
    if (optionsWindow != null) optionsWindow.dismiss();
    if (filterWindow != null) filterWindow.dismiss();

    switch (option.getLabel()) {
      case "上传验货单":
        // When inspection records exist their list opens; otherwise the upload screen opens
        // directly.
        if (inspectionCount > 0) {
          InspectionListActivity.start();
        } else {
          InspectionUploadActivity.launch();
        }
        break;
      case "导出订单":
      case "导出订单明细":
        // Stored first so that onEmailBindConfirmed can reuse the same type if the presenter asks
        // for an email.
        exportFilterType = exportTypeOf(option.getLabel());
        // The first attempt passes no email, so the request carries isBindEmail 0.
        presenter.exportOrders(buildExportRequest(exportFilterType, null));
        break;
      case "按下单时间筛选":
      case "按要求到货时间筛选":
      case "按签收时间筛选":
        // filterTypeOf turns the label into 0, 1 or 2, and showDateFilter uses that number for the
        // title, the hour picker and the upper date bound.
        showDateFilter(filterTypeOf(option.getLabel()));
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_order_list);

    // Injection must come before initViews, which reads serializable through getInitialTabIndex,
    // and views must be bound before initViews touches them.
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);

    initViews();
    loadUserData();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Acts only for intents sent by start(Context, true). The "item" extra chooses a null publish;
    // without it the current query is republished.
    if (intent.getBooleanExtra("reload", false)) {
      if (intent.getBooleanExtra("item", false)) {
        notifyOrdersUpdated();
      } else {
        refreshOrders();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      // 1011 is the request code used for the shop search page in initViews.
      switch (requestCode) {
        case 1:
          if (data != null && data.getBooleanExtra("result", false)) {
            notifyOrdersUpdated();
          }
          break;
        case 35:
          if (data != null) {
            // Forwards the single changed order so observers receive that object instead of the
            // query.
            notifyOrderChanged(data.getParcelableExtra("parcelable"));
          }
          break;
        case 563:
          notifyOrdersUpdated();
          break;
        case 18:
          if (data != null) {
            // Copies the returned keyword, sub-bill type (default 0) and supplying shop (default
            // -1) into orderQuery and shows the keyword; this method itself publishes nothing.
            orderQuery.setSearchWords(data.getStringExtra("search_key"));
            orderQuery.setSubBillType(data.getIntExtra("search_type_key", 0));
            orderQuery.setSupplyShopId(data.getIntExtra("search_shop_id", -1));
            mOrderSearch.setSearchText(orderQuery.getSearchWords());
          }
          break;
        case 1011:
          // Only writes the chosen text into the shop search box; orderQuery is not changed here.
          mShopSearch.setSearchText(data.getStringExtra("search_result"));
          break;
      }
    }
  }

  private void loadUserData() {
    UserBean user = CacheStore.getCurrentUser();
    if (user != null) {
      shops = user.getPurchaseShops();
    }
    // The view is attached before loadInspectionCount so the count can come back through
    // showInspectionCount.
    presenter = OrderExportPresenter.newInstance();
    presenter.attachView(this);
    presenter.loadInspectionCount();
  }

  private void initViews() {
    mViewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
    // Pages within two positions of the current one stay instantiated, and so stay registered with
    // orderNotifier.
    mViewPager.setOffscreenPageLimit(2);
    tlTitle.setViewPager(mViewPager);
    // The tab index follows OrderTab declaration order, because the adapter maps position n to
    // OrderTab.values()[n].
    mViewPager.setCurrentItem(getInitialTabIndex());
    mOrderSearch.setOnSearchListener(
        new SearchView.OnSearchListener() {
          @Override
          public void onTextChange(String keywords) {
            // Emptying the box first clears the query's search part. Any other text change
            // republishes the query unchanged.
            if (TextUtils.isEmpty(keywords)) {
              orderQuery.clearSearch();
            }
            refreshOrders();
          }

          @Override
          public void onSearch(String keywords) {
            openOrderSearch();
          }
        });
    mShopSearch.setOnSearchListener(
        new SearchView.OnSearchListener() {
          @Override
          public void onTextChange(String keywords) {
            // Relies on shopPicker already existing; it is created in showShopPicker, which is
            // also where this box is made visible.
            shopPicker.setItems(buildShopNames(mShopSearch.getSearchContent()));
          }

          @Override
          public void onSearch(String keywords) {
            // The picked result returns to onActivityResult under request code 1011.
            RouterUtils.navigateWithParcelableForResult(
                "/activity/searchPage", OrderMainActivity.this, 1011, buildShopSearchConfig());
          }
        });
  }

  void notifyOrdersUpdated() {
    orderNotifier.publish(null);
  }

  void notifyOrderChanged(OrderResp order) {
    orderNotifier.publish(order);
  }

  @OnClick(value = {R.id.aol_shop_group, R.id.img_close, R.id.img_plus, R.id.img_filter})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.aol_shop_group:
        showShopPicker();
        break;
      case R.id.img_close:
        finish();
        break;
      case R.id.img_plus:
        showOptionsWindow(view);
        break;
      case R.id.img_filter:
        showFilterWindow(view);
        break;
    }
  }

  private void showFilterWindow(View view) {
    if (filterWindow == null) {
      filterWindow = new ContextOptionsWindow(this);
      filterWindow.setOnItemClickListener(this);
    }
    List<OptionsBean> options = new ArrayList<>();

    options.add(new OptionsBean(R.drawable.ic_filter, "按下单时间筛选"));
    options.add(new OptionsBean(R.drawable.ic_filter, "按要求到货时间筛选"));

    // The third date filter is offered only on the CONFIRMED tab. statusOfTab maps the tab index
    // to a status by ordinal.
    if (statusOfTab(tlTitle.getCurrentTab()) == OrderTab.CONFIRMED) {
      options.add(new OptionsBean(R.drawable.ic_filter, "按签收时间筛选"));
    }
    filterWindow.setOptions(options);
    filterWindow.showAsDropDownWithGravity(view, Gravity.END);
  }

  /**
   * Builds one page per OrderTab constant, in declaration order.
   */
  private class OrderPagerAdapter extends FragmentPagerAdapter {
    OrderPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return OrderListFragment.newInstance(OrderTab.values()[position]);
    }

    @Override
    @NonNull
    public Object instantiateItem(ViewGroup container, int position) {
      // super may hand back an existing fragment. Registering it again adds nothing, because
      // Observable.addObserver skips observers it already holds.
      Object fragment = super.instantiateItem(container, position);
      // Every page must implement Observer, or this cast throws.
      Observer observer = (Observer) fragment;
      orderNotifier.addObserver(observer);
      // Sends the current query straight to the new page, so it starts with the active filters
      // instead of waiting for the next publish.
      observer.update(null, orderQuery);
      return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
      // Unregistering stops destroyed pages from receiving publishes and from being kept reachable
      // by orderNotifier.
      orderNotifier.deleteObserver((OrderListFragment) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return OrderTab.values()[position].getName();
    }

    @Override
    public int getCount() {
      return OrderTab.values().length;
    }
  }

  /**
   * The shop search box and the shop header are never shown together.
   */
  private void setShopSearchVisible(boolean visible) {
    mShopSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    mHeaderShopGroup.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

  private void refreshOrders() {
    orderNotifier.publish(orderQuery);
  }

  private void showShopPicker() {
    if (shopPicker == null) {
      // Built with an empty keyword, so the fixed first entry is present, and that entry starts as
      // the selection.
      List<String> shopNames = buildShopNames("");
      shopPicker = new CollectAllPopup<String>(this, String::toString);
      shopPicker.setFocusable(false);
      shopPicker.setItems(shopNames);
      shopPicker.setSelectedItem(shopNames.get(0));
      shopPicker.setSelectionCallback(this::onShopSelected);
      shopPicker.setClickHandler(this::onShopPickerDismissed);
    }
    shopPicker.showBelowView(mImgPlus);
    setShopSearchVisible(true);
  }

  private void onShopSelected(String selection) {
    // Picking the label already shown does nothing, so no refilter happens.
    if (mShopText.getText().equals(selection)) return;

    mShopText.setText(selection);
    // Reset to null first, so a choice that matches no shop name, such as the fixed first entry,
    // leaves shopId null.
    orderQuery.setShopId(null);
    // The first shop whose name matches wins, so duplicate names resolve to the earliest shop in
    // the list.
    for (PurchaseShop shop : shops) {
      if (shop.getShopName().equals(selection)) {
        orderQuery.setShopId(shop.getShopID());
        break;
      }
    }

    orderNotifier.publish(orderQuery);
    setShopSearchVisible(false);
  }

  private void onShopPickerDismissed(View content, CollectAllPopup popup) {
    popup.dismiss();
    setShopSearchVisible(false);
  }

  private List<String> buildShopNames(String keyword) {
    List<String> result = new ArrayList<>();
    // The fixed first entry is added only for an empty keyword. Otherwise names are filtered by
    // case-insensitive substring, e.g. "ab" matches "CityAB".
    if (TextUtils.isEmpty(keyword)) result.add("全部门店订单");
    for (PurchaseShop shop : shops) {
      if (!TextUtils.isEmpty(keyword)) {
        if (!shop.getShopName().toLowerCase().contains(keyword.toLowerCase())) continue;
      }
      result.add(shop.getShopName());
    }
    return result;
  }

  private void showOptionsWindow(View view) {
    if (optionsWindow == null) {
      optionsWindow = new ContextOptionsWindow(this);
      optionsWindow.setOnItemClickListener(this);
    }
    List<OptionsBean> options = new ArrayList<>();
    OrderTab currentTab = statusOfTab(tlTitle.getCurrentTab());
    // Export options appear only on tabs whose ordinal lies from TO_BE_CONFIRMED to CONFIRMED
    // inclusive. The upload option is always offered.
    if (currentTab.ordinal() >= OrderTab.TO_BE_CONFIRMED.ordinal() && currentTab.ordinal()
        <= OrderTab.CONFIRMED.ordinal()) {
      options.add(new OptionsBean(R.drawable.ic_purchase_add_export, "导出订单"));
      options.add(new OptionsBean(R.drawable.ic_purchase_add_export, "导出订单明细"));
    }
    options.add(new OptionsBean(R.drawable.ic_upload, "上传验货单"));
    optionsWindow.setOptions(options);
    optionsWindow.showAsDropDownWithGravity(view, Gravity.END);
  }

  private int filterTypeOf(String label) {
    // Any label other than the first two maps to 2.
    return "按下单时间筛选".equals(label) ? 0 : "按要求到货时间筛选".equals(label) ? 1 : 2;
  }

  private int exportTypeOf(String label) {
    // Gives 0 only for the exact order-export label; every other label gives 1.
    return !"导出订单".equals(label) ? 1 : 0;
  }

  private OrderExportReq buildExportRequest(int type, String email) {
    UserBean user = CacheStore.getCurrentUser();

    // Without a cached user no request is built, and the presenter receives null.
    if (user == null) return null;

    OrderExportReq req = new OrderExportReq();

    req.setEmail(email);
    // isBindEmail is 1 only when a non-empty email came from the bind dialog.
    req.setIsBindEmail(TextUtils.isEmpty(email) ? 0 : 1);
    req.setPurchaserIDs(user.getPurchaserID());
    // With sub-bill type 0 the text is sent as search words; any other type sends it as a sub-bill
    // number.
    if (orderQuery.getSubBillType() == 0) {
      req.setSearchWords(orderQuery.getSearchWords());
    } else {
      req.setSubBillNo(orderQuery.getSearchWords());
    }
    req.setShopId(orderQuery.getShopId());

    List<String> shopIds = new ArrayList<>();
    // The shop ID list always covers all of the user's shops, independent of the single shopId
    // filter.
    for (PurchaseShop shop : user.getPurchaseShops()) {
      shopIds.add(shop.getShopID());
    }
    req.setShopIDList(shopIds);
    // The status code comes from the tab currently shown, mapped by ordinal.
    req.setSubBillStatus(statusOfTab(tlTitle.getCurrentTab()).getCode());
    //类型，0导出订单，1导出订单明细
    req.setType(type);
    // Dates are sent only after a range was picked (createTime > 0). Type 0 uses day precision
    // (yyyyMMdd); the other types add the hour, matching setShowHour(type != 0) in showDateFilter.
    if (orderQuery.getCreateTime() > 0) {
      if (orderQuery.getDateType() == 0) {
        req.setSubBillCreateTimeStart(orderQuery.formatCreateTime("yyyyMMdd"));
        req.setSubBillCreateTimeEnd(orderQuery.formatExecuteTime("yyyyMMdd"));
      } else {
        req.setSubBillExecuteDateStart(orderQuery.formatCreateTime("yyyyMMddHH"));
        req.setSubBillExecuteDateEnd(orderQuery.formatExecuteTime("yyyyMMddHH"));
      }
    }
    return req;
  }

  private SearchConfig buildShopSearchConfig() {
    // Built once and then reused for later shop searches.
    if (searchConfig != null) return searchConfig;

    SearchConfig.FragmentParam param = new SearchConfig.FragmentParam();
    param.setKeyword("门店");
    param.setHint("您可以根据门店名称进行搜索");
    param.setShowCueWords(false);

    searchConfig = new SearchConfig();
    searchConfig.setAutoFocus(true);
    searchConfig.setAction(SearchConfig.SearchAction.GO_BACK);
    searchConfig.setKeyword("请输入门店名称");
    searchConfig.setFragmentParams(Arrays.asList(param));
    return searchConfig;
  }

  private void openOrderSearch() {
    OrderSearchActivity.start(OrderMainActivity.this, orderQuery.getSearchWords(), orderQuery.getSubBillType());
  }

  /**
   * 给出界面tab 的初始索引
   */
  public int getInitialTabIndex() {
    // Returns -1 when serializable is not a constant, for example when injection set it to null.
    return Arrays.asList(OrderTab.values()).indexOf(serializable);
  }

  private OrderTab statusOfTab(int index) {
    // Assumes the tab index equals the OrderTab ordinal, which holds because OrderPagerAdapter
    // builds its pages in values() order.
    return OrderTab.values()[index];
  }

  public void resetSearchAndRefresh() {
    // Only the date range is cleared; the keyword and shop filters stay in the query that is
    // republished.
    orderQuery.resetDates();
    refreshOrders();
  }

  public void showDateFilter(int type) {
    long createDate, executeDate;
    // The previous range is preselected only when the same filter type was the last one applied.
    // Otherwise both ends start at the current time.
    if (orderQuery.getCreateTime() > 0 && orderQuery.getDateType() == type) {
      createDate = orderQuery.getCreateTime();
      executeDate = orderQuery.getExecuteTime();
    } else {
      createDate = System.currentTimeMillis();
      executeDate = createDate;
    }
    Calendar maxDate = Calendar.getInstance();
    // Type 1 allows picking up to three years ahead; the other types end at the current time.
    if (type == 1) {
      maxDate.set((Calendar.YEAR), maxDate.get(Calendar.YEAR) + 3);
    }
    DatePickerDialog.Builder builder = DatePickerDialog.newBuilder(this);
    builder.setBeginTime(DateUtils.parse("20170101", "yyyyMMdd").getTime());
    builder.setEndTime(maxDate.getTimeInMillis());
    builder.setSelectBeginTime(createDate);
    builder.setSelectEndTime(executeDate);
    builder.setTitle(
        type == 0 ? "按下单时间筛选" : type == 1 ? "按要求到货时间筛选" : "按签收时间筛选");
    builder.setShowHour(type != 0);
    builder.setCallback(
        new DatePickerDialog.OnSelectListener() {
          @Override
          public void onSelect(Date start) {
            // Picking a single date widens it to that day's start and end, then applies the same
            // range handling.
            onSelectRange(DateUtils.startOf(start), DateUtils.endOf(start));
          }

          @Override
          public void onSelectRange(Date start, Date end) {
            Date maxDate = DateUtils.offsetDays(end, 31);
            if (maxDate.getTime() > start.getTime()) {
              ToastUtils.show("开始日期至结束日期限制选择31天以内");
              return;
            }
            // The range and its type are stored together, so showDateFilter and buildExportRequest
            // can tell which date filter is active.
            orderQuery.setCreateTimeMillis(start.getTime());
            orderQuery.setExecuteDateMillis(end.getTime());
            orderQuery.setDateType(type);
            refreshOrders();
          }
        });
    builder.setCancelable(false);
    builder.create().show();
  }

  /**
   * 显示导出成功
   */
  @Override
  public void showExportSuccess(String email) {
    ExportDialog.Builder builder = ExportDialog.builder(this);

    builder.setImageRes(R.drawable.ic_dialog_state_success);
    builder.setCancelable(false);
    builder.setTitle("导出成功");
    // The email address is shown on its own line below the message.
    builder.setMessage("已发送至邮箱\n" + email);
    builder.setOneButton((dialog, which) -> dialog.dismiss(), "我知道了");

    builder.create().show();
  }

  @Override
  public void showError(String message) {
    ExportDialog.Builder builder = ExportDialog.builder(this);

    builder.setImageRes(R.drawable.ic_dialog_state_failure);
    builder.setCancelable(false);
    builder.setTitle("导出失败");
    builder.setMessage(message);
    builder.setOneButton((dialog, which) -> dialog.dismiss(), "稍后再试");

    builder.create().show();
  }

  @Override
  public void showSessionExpired() {
    ExportDialog.Builder builder = ExportDialog.builder(this);

    builder.setImageRes(R.drawable.ic_dialog_state_failure);
    builder.setCancelable(false);
    builder.setTitle("您还没绑定邮箱");
    // onEmailBindConfirmed receives the button index; index 1 is the second button.
    builder.setTwoButtons((dialog, which) -> onEmailBindConfirmed(dialog, which), "让我想想", "绑定并导出");

    builder.create().show();
  }

  private void onEmailBindConfirmed(ExportDialog dialog, int which) {
    // Only the second button exports. An empty or malformed email shows a toast and returns early,
    // so the dialog stays open for correction.
    if (which == 1) {
      String email = dialog.getInputText();
      if (TextUtils.isEmpty(email)) {
        showToast("邮箱不能为空");
        return;
      }
      if (!StaffManagerEditActivity.isValidEmail(email)) {
        showToast("邮箱格式不正确");
        return;
      }

      // Retries with the stored export type and the typed email, so the request now carries
      // isBindEmail 1.
      presenter.exportOrders(buildExportRequest(exportFilterType, email));
    }
    dialog.dismiss();
  }

  @Override
  public ReturnTarget getReturnTarget() {
    return ReturnTarget.ORDER_LIST;
  }

  @Override
  public void showInspectionCount(int count) {
    inspectionCount = count;
  }

  /**
   * Pairs setChanged with notifyObservers, because Observable.notifyObservers does nothing unless
   * setChanged was called first. Each observer receives arg as the second parameter of update.
   */
  private static class DataObservable extends Observable {
    void publish(Object arg) {
      setChanged();
      notifyObservers(arg);
    }
  }
}

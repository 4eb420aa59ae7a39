/*
 * Shows a filterable, paged list of quotations and leaves all loading to a QuotationPresenter,
 * which calls back through the QuotationView methods. The filter bar keeps the supplier,
 * quotation-date and effective-date choices as tags on its text views, and the presenter reads
 * them back through the getters. Each filter change asks the presenter to refresh the list.
 * Results arrive in showQuotations, which replaces or appends adapter data and turns load-more on
 * or off by comparing the row count with the reported total. The presenter is attached in
 * onCreate, views are bound in createView and released in onDestroyView, and loadData starts the
 * presenter.
 */
package com.pelvatix.citymall.app.pricemanager.quotation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.pricemanager.BasePriceManagerFragment;
import com.pelvatix.citymall.app.pricemanager.PriceManagerActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.event.RefreshQuotationList;
import com.pelvatix.citymall.bean.pricemanager.QuotationResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.collect.CollectAllPopup;
import com.pelvatix.citymall.wigdet.daterange.DateRangePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with ARouter under this path so it can be created by path lookup.
 */
@Route(path = "/fragment/user/priceManager/quotation")
public class QuotationFragment extends BasePriceManagerFragment implements QuotationView {

  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerview;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.txt_supplier)
  TextView mTxtSupplier;
  @BindView(R.id.img_supplier)
  ImageView mImgSupplier;
  @BindView(R.id.txt_date)
  TextView mTxtDate;
  @BindView(R.id.img_date)
  ImageView mImgDate;
  @BindView(R.id.txt_effectDate)
  TextView mTxtEffectDate;
  @BindView(R.id.img_effectDate)
  ImageView mImgEffectDate;
  @BindView(R.id.view_divider)
  View mViewDivider;
  Unbinder unbinder;
  /**
   * Built on first use and reused; its item list is set only when it is created.
   */
  private CollectAllPopup<QuotationSupplierResp.GroupListBean> supplierSelector;
  private QuotationListAdapter listAdapter;
  private QuotationPresenter presenter;
  /**
   * The two date filters use separate pickers, each created the first time its header is tapped.
   */
  private DateRangePicker dateRangePicker;
  private DateRangePicker effectDateRangePicker;

  /**
   * Returns the yyyyMMdd start tag written by updateDateText, or null before any selection or once
   * unbind has nulled the view; after a cleared selection it is an empty string.
   */
  @Override
  public String getDateStart() {
    return mTxtDate != null && mTxtDate.getTag(R.id.date_start) != null ? (String) mTxtDate
        .getTag(R.id.date_start) : null;
  }

  @Override
  public String getDateEnd() {
    return mTxtDate != null && mTxtDate.getTag(R.id.date_end) != null ? (String) mTxtDate
        .getTag(R.id.date_end) : null;
  }

  /**
   * Same rules as the quotation-date getters, but applied to the effective-date header.
   */
  @Override
  public String getEffectStartDate() {
    return mTxtEffectDate != null && mTxtEffectDate.getTag(R.id.date_start) != null ?
        (String) mTxtEffectDate.getTag(R.id.date_start) : null;
  }

  @Override
  public String getEffectEndDate() {
    return mTxtEffectDate != null && mTxtEffectDate.getTag(R.id.date_end) != null ?
        (String) mTxtEffectDate.getTag(R.id.date_end) : null;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = QuotationListPresenter.newInstance();
    presenter.attachView(this);
    // EventBus throws if the same subscriber registers twice, hence the guard; createView repeats
    // it so a recreated view receives events again after onDestroyView unregistered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Nullable
  @Override
  protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_price_manager_quotation, container, false);
    unbinder = ButterKnife.bind(this, view);
    // rootView must be set before initViews, which uses it to hide the filter bar in search mode.
    rootView = view;
    initViews();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return view;
  }

  @Override
  protected void loadData() {
    presenter.start();
  }

  @Override
  protected void sendEmailExport(@NonNull String email) {
    // The export address is passed on through the presenter's keyword-search entry point.
    presenter.searchQuotations(email);
  }

  @Override
  public void reloadData() {
    presenter.refreshQuotationList(true);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the bound fields, which is why the filter getters check their views for
    // null.
    unbinder.unbind();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe
  public void onEvent(RefreshQuotationList event) {
    presenter.refreshQuotationList(false);
  }

  /**
   * One handler serves all three filter headers, which the binding class wires with debounced
   * listeners.
   */
  @OnClick({R.id.ll_supplier, R.id.ll_date, R.id.ll_effectDate})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_supplier:
        expandSupplierFilter();
        break;
      case R.id.ll_date:
        showDatePicker();
        break;

      case R.id.ll_effectDate:
        showEffectDatePicker();
        break;
    }
  }

  private void expandSupplierFilter() {
    mTxtSupplier.setSelected(true);
    mImgSupplier.setSelected(true);
    // Rotating the arrow to -180 marks the filter as open; resetSupplierArrow turns it back to 0
    // when the popup is dismissed.
    mImgSupplier.setRotation(-180);
    // Asks the presenter to load suppliers with toExpand set to true; showSupplierSelector is the
    // view callback that opens the popup.
    presenter.loadSuppliers(true);
  }

  @Override
  public List<QuotationSupplierResp.GroupListBean> getSupplierList() {
    // Supplier groups are cached on the host PriceManagerActivity; hosted anywhere else, there is
    // no cache and null is returned.
    if (getActivity() instanceof PriceManagerActivity) {
      return ((PriceManagerActivity) getActivity()).getSupplierGroups();
    } else {
      return null;
    }
  }

  @Override
  public void setSupplierList(List<QuotationSupplierResp.GroupListBean> groups) {
    if (getActivity() instanceof PriceManagerActivity) {
      ((PriceManagerActivity) getActivity()).setSupplierGroups(groups);
    }
  }

  @Override
  public void showSupplierSelector(List<QuotationSupplierResp.GroupListBean> suppliers) {
    // A later call with a different list still shows the items given the first time.
    if (supplierSelector == null) {
      supplierSelector = new CollectAllPopup<>(getActivity(),
          QuotationSupplierResp.GroupListBean::getGroupName);
      supplierSelector.setItems(suppliers);
      supplierSelector.setSelectionCallback(this::updateSupplierText);
      supplierSelector.setOnDismissListener(this::resetSupplierArrow);
    }
    supplierSelector.showBelowView(mViewDivider);
  }

  @Override
  public String getSupplierId() {
    // The tag holds the group ID stored by updateSupplierText, so this is null until a supplier is
    // chosen.
    return mTxtSupplier != null && mTxtSupplier.getTag() != null ? (String) mTxtSupplier.getTag() : null;
  }

  @Override
  public void showQuotations(QuotationResp quotationResp, boolean isLoadMore) {
    if (quotationResp == null) {
      return;
    }
    // The empty view is reset on every result, which replaces a network-error view left by
    // showError.
    listAdapter.setEmptyView(EmptyView.builder(getActivity())
        .setTipsTitle2("喔唷，居然是「 空 」的")
        .build());
    List<QuotationResp.RecordsBean> recordsBeans;
    // Null or empty records become an empty list, so a refresh with no results clears the old
    // rows.
    if (CollectionUtils.isEmpty(quotationResp.getRecords())) {
      recordsBeans = new ArrayList<>();
    } else {
      recordsBeans = quotationResp.getRecords();
    }
    if (isLoadMore) {
      listAdapter.addData(recordsBeans);
    } else {
      listAdapter.setNewData(recordsBeans);
    }
    // For example, with a total of 45 and pages of 20, the count after two pages is 40, so
    // load-more stays on; after the third page it is 45 and load-more turns off.
    mRefreshLayout.setEnableLoadMore(listAdapter.getItemCount() != quotationResp.getTotalSize());
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    // Both indicators are finished because either gesture may have started the request.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
  }

  @Override
  public void showError(UseCaseException e) {
    super.showError(e);
    // Only network-level errors swap in the retry view; other errors keep the current empty view.
    if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
      listAdapter.setEmptyView(EmptyView.builder(getActivity())
          .setNetError2(true)
          .setRetryListener(this::onEmptyRetryClicked)
          .build());
    }
  }

  private void onEmptyRetryClicked(View view) {
    presenter.refreshQuotationList(true);
  }

  private void initViews() {
    // Pull-down refreshes through the presenter, and scrolling to the end loads the next page.
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        presenter.loadQuotationList(false);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.refreshQuotationList(false);
      }
    });
    mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
    // The 10 dp item spacing is converted to pixels for the current screen density.
    mRecyclerview.addItemDecoration(new LineItemDecoration(DensityUtils.dipToPx(getContext(), 10)));
    // Starts with no data; showQuotations fills it.
    listAdapter = new QuotationListAdapter(null);
    listAdapter.setOnItemClickListener((adapter, view, position) -> {
      // getItem returns null for an out-of-range position, which is why the navigation is guarded.
      QuotationResp.RecordsBean quotation = listAdapter.getItem(position);
      if (quotation != null) {
        RouterUtils.navigateWithParcelable("/activity/user/priceManager/quotation/detail", quotation);
      }
    });
    mRecyclerview.setAdapter(listAdapter);
    // Search mode hides the whole filter bar, so only the search keyword narrows the list.
    if (isSearchMode()) {
      rootView.findViewById(R.id.rl_filter).setVisibility(View.GONE);
    }
  }

  private void updateSupplierText(QuotationSupplierResp.GroupListBean supplier) {
    // Choosing the group named by the literal puts the header back to its default label; any other
    // group shows its own name.
    mTxtSupplier.setText(TextUtils.equals(supplier.getGroupName(), "全部") ? "供应商" :
        supplier.getGroupName());
    // The group ID stored here is what getSupplierId returns to the presenter.
    mTxtSupplier.setTag(supplier.getGroupID());
    presenter.refreshQuotationList(true);
  }

  private void resetSupplierArrow() {
    mTxtSupplier.setSelected(false);
    mImgSupplier.setSelected(false);
    mImgSupplier.setRotation(0);
  }

  public void showDatePicker() {
    mTxtDate.setSelected(true);
    mImgDate.setSelected(true);
    mImgDate.setRotation(-180);

    // The picker and its listeners are created once and then reused on later taps.
    if (dateRangePicker == null) {
      dateRangePicker = new DateRangePicker(getActivity());
      dateRangePicker.setOnDateRangeSelectedListener((start, end) ->
          updateDateText(start, end));
      dateRangePicker.setOnDismissListener(this::onDateDismissed);
    }
    dateRangePicker.showBelowView(mViewDivider);
  }

  private void onDateDismissed() {
    mTxtDate.setSelected(false);
    mImgDate.setSelected(false);
    mImgDate.setRotation(0);
  }

  private void updateDateText(com.haibin.calendarview.Calendar start, com.haibin.calendarview.Calendar end) {
    // Both ends null means the range was cleared: the label is reset, both tags become empty
    // strings, and the list is refreshed.
    if (start == null && end == null) {
      mTxtDate.setText("报价日期");
      mTxtDate.setTag(R.id.date_start, "");
      mTxtDate.setTag(R.id.date_end, "");
      presenter.refreshQuotationList(true);
      return;
    }
    // A range with only one end is ignored, with no tag change and no refresh.
    if (start == null || end == null) {
      return;
    }

    // The picker's millisecond values go through java.util.Calendar so DateUtils can format them:
    // a two-line dotted label for display, and compact yyyyMMdd tags for the query.
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(start.getTimeInMillis());
    String startStr = DateUtils.format(calendar.getTime(), "yyyy.MM.dd");
    Calendar endCalendar = Calendar.getInstance();
    endCalendar.setTimeInMillis(end.getTimeInMillis());
    String endStr = DateUtils.format(endCalendar.getTime(), "yyyy.MM.dd");
    mTxtDate.setText(String.format("%s\n%s", startStr, endStr));
    mTxtDate.setTag(R.id.date_start, DateUtils.format(calendar.getTime(), "yyyyMMdd"));
    mTxtDate.setTag(R.id.date_end, DateUtils.format(endCalendar.getTime(), "yyyyMMdd"));
    presenter.refreshQuotationList(true);
  }

  public void showEffectDatePicker() {
    mTxtEffectDate.setSelected(true);
    mImgEffectDate.setSelected(true);
    mImgEffectDate.setRotation(-180);

    if (effectDateRangePicker == null) {
      effectDateRangePicker = new DateRangePicker(getActivity());
      effectDateRangePicker.setOnDateRangeSelectedListener(this::updateEffectDateText);
      effectDateRangePicker.setOnDismissListener(this::onEffectDateDismissed);
    }
    effectDateRangePicker.showBelowView(mViewDivider);
  }

  private void onEffectDateDismissed() {
    mTxtEffectDate.setSelected(false);
    mImgEffectDate.setSelected(false);
    mImgEffectDate.setRotation(0);
  }

  /**
   * Same clearing, partial-range and formatting rules as updateDateText, applied to the
   * effective-date header and its tags.
   */
  private void updateEffectDateText(com.haibin.calendarview.Calendar start, com.haibin.calendarview.Calendar end) {
    if (start == null && end == null) {
      mTxtEffectDate.setText("生效期限");
      mTxtEffectDate.setTag(R.id.date_start, "");
      mTxtEffectDate.setTag(R.id.date_end, "");
      presenter.refreshQuotationList(true);
      return;
    }
    if (start == null || end == null) {
      return;
    }

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(start.getTimeInMillis());
    String startStr = DateUtils.format(calendar.getTime(), "yyyy.MM.dd");
    Calendar endCalendar = Calendar.getInstance();
    endCalendar.setTimeInMillis(end.getTimeInMillis());
    String endStr = DateUtils.format(endCalendar.getTime(), "yyyy.MM.dd");
    mTxtEffectDate.setText(String.format("%s\n%s", startStr, endStr));
    mTxtEffectDate.setTag(R.id.date_start, DateUtils.format(calendar.getTime(), "yyyyMMdd"));
    mTxtEffectDate.setTag(R.id.date_end, DateUtils.format(endCalendar.getTime(), "yyyyMMdd"));
    presenter.refreshQuotationList(true);
  }
}

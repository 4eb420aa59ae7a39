/*
 * Shows supplier suggestions for the keyword typed in the host OrderSearchActivity, with one
 * instance per tab. The activity pushes keywords in through searchSupplier, and only the
 * supplier-type instance passes them to a SupplierSearchPresenter. The presenter calls back
 * showSuppliers, which either shows the empty hint or loads the adapter with the list and the
 * current search text, used for highlighting. Tapping a row hands that supplier's name and shop
 * mall id to the activity, which finishes with them as its result. The host must be an
 * OrderSearchActivity, because it is cast to that type here.
 */
package com.pelvatix.citymall.app.order.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.bean.order.orderSearch.OrderSearchKeywordResp;

import java.util.ArrayList;

public class OrderListSearchFragment extends BaseLazyFragment implements SupplierSearchView {
  /**
   * Argument key under which newInstance stores the search type and onCreate reads it back.
   */
  private static String SEARCH_TAG_KEY = "Search_tag";
  Unbinder unbinder;
  @BindView(R.id.txt_search_desc)
  TextView searchDesc;
  @BindView(R.id.image)
  ImageView tipImg;
  @BindView(R.id.supplyer_wrapper)
  RecyclerView supplierListView;
  /**
   * 0 for the supplier tab and 1 for the order number tab, as the activity creates them; it is
   * read from the arguments in onCreate and falls back to 0.
   */
  private int searchType = 0;

  private OrderListSearchSupplierAdapter supplierAdapter;
  private SupplierSearchPresenter presenter;

  /**
   * The hint text and its image together form the empty state, so both are always shown or hidden
   * as a pair.
   */
  private void setEmptyTipVisibility(int visibility) {
    searchDesc.setVisibility(visibility);
    tipImg.setVisibility(visibility);
  }

  
  private void onSupplierClick(BaseQuickAdapter adapter, View view, int position) {
    OrderSearchKeywordResp.Supplier resultBean = (OrderSearchKeywordResp.Supplier)adapter
        .getItem(position);
    ((OrderSearchActivity) getActivity())
        .finishWithResult(resultBean.getName(), resultBean.getShopMallId());
  }

  public static OrderListSearchFragment newInstance(int searchType) {
    Bundle temp = new Bundle();
    temp.putInt(SEARCH_TAG_KEY, searchType);
    OrderListSearchFragment fragment = new OrderListSearchFragment();
    fragment.setArguments(temp);
    return fragment;
  }

  @Override
  public void showSuppliers(OrderSearchKeywordResp data) {
    if (data.getList().isEmpty()) {
      supplierListView.setVisibility(View.GONE);
      setEmptyTipVisibility(View.VISIBLE);
    } else {
      // The list is refilled only while the activity's field still holds text, so a reply that
      // arrives after the field was cleared leaves the empty state in place instead of bringing
      // back stale rows.
      String searchWord = ((OrderSearchActivity) getActivity()).getSearchText();
      if (searchWord.length() > 0) {
        supplierListView.setVisibility(View.VISIBLE);
        setEmptyTipVisibility(View.GONE);
        supplierAdapter.setKeywordAndData(data.getList(), searchWord);
      }
    }

  }

  public void showEmptyState() {
    supplierListView.setVisibility(View.GONE);
    setEmptyTipVisibility(View.VISIBLE);
  }


  @Override protected void loadData() {

  }

  public void searchSupplier(String keyword) {
    // Only the supplier tab queries the presenter; the order number tab accepts the keyword and
    // does nothing more with it here.
    if (searchType == 0) {
      presenter.searchSupplier(keyword);
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments survive re-creation, so the type is restored with the fragment; the presenter must
    // be attached here before any searchSupplier call reaches it.
    searchType = getArguments().getInt(SEARCH_TAG_KEY, 0);
    presenter = SupplierSearchPresenterImpl.create();
    presenter.attachView(this);
  }

  @Override protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_order_search, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    searchDesc.setText((searchType == 0) ? "您可以输入客户名称查找供应商公司": "您可以输入订单编号搜索相关订单");
    supplierAdapter = new OrderListSearchSupplierAdapter(new ArrayList<>());
    supplierListView.setAdapter(supplierAdapter);
    // Row taps go to onSupplierClick, which ends the activity with that supplier as the result.
    supplierAdapter.setOnItemClickListener((adapter, view, position) -> {
         onSupplierClick(adapter, view, position);});
    return rootView;
  }

}

/*
 * Shows the products of one order so the user can tick some of them and send the ticked ones back
 * to the screen that opened it. In onCreate the incoming params are injected and the views bound.
 * A presenter then loads the order lines for the params' order number and hands them to
 * showProducts, which pre-ticks products already chosen. A keyword returned from a separate search
 * page narrows the shown rows, and the clear icon restores the full list. The header's right
 * button returns every ticked item as the result.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.selectproduct;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.platformcomplaint.subviews.add.SelectedProductParams;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/activity/setting/platform/complain/add/selectproduct")
public class SelectProductActivity extends BaseLoadActivity implements SelectProductView {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.header_bar) HeaderBar mHeaderBar;
  @BindView(R.id.rl_search)
  RelativeLayout mRlSearch;
  @BindView(R.id.txt_search)
  TextView mTxtSearch;

  /**
   * Filled by ARouter injection from the "parcelable" extra. It supplies the order number for the
   * request and the earlier picks used to pre-tick rows, so it must be set before the presenter
   * starts.
   */
  @Autowired(name = "parcelable") SelectedProductParams selectedParams;
  private ProductItemAdapter productAdapter;

  @BindView(R.id.search_clear)
  ImageView mImgClear;
  /**
   * Full list from the last load. The adapter may show a filtered subset that holds the same bean
   * objects, so ticks made while filtered also show up here.
   */
  private List<OrderDetailBean> productList;

  /**
   * Scans the full productList, so selected products hidden by a search filter are still
   * returned.
   */
  private ArrayList<OrderDetailBean> getSelectedItems() {
    ArrayList<OrderDetailBean> selectedProducts = new ArrayList<>();
    // Stays null until the first load arrives, and confirming before then returns an empty list.
    if (productList != null) {
      for (OrderDetailBean orderDetailBean : productList) {
        if (orderDetailBean.isSelect()) {
          selectedProducts.add(orderDetailBean);
        }
      }
    }
    return selectedProducts;
  }

  private void setupViews() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    SimpleHorizontalDecoration horizontalDecoration =
        new SimpleHorizontalDecoration(0xffeeeeee, DensityUtils.dip2px(1));
    horizontalDecoration.setOffsets(DensityUtils.dip2px(35), 0, DensityUtils.dip2px(10), 0);
    mRecyclerView.addItemDecoration(horizontalDecoration);
    // Starts with no data, which arrives later through showProducts. Mode 0 is the value convert
    // compares against to decide checkbox and delete icon visibility.
    productAdapter = new ProductItemAdapter(null, 0);
    productAdapter.setOnItemClickListener(this::onItemClick);
    // A child click on the checkbox or delete icon, both registered in convert, toggles the row
    // the same way a row click does.
    productAdapter.setOnItemChildClickListener(this::onItemChildClick);
    mRecyclerView.setAdapter(productAdapter);

    mHeaderBar.setRightBtnClick(this::onRightButtonClick);
  }

  private void toggleSelect(ProductItemAdapter adapter, int position) {
    OrderDetailBean orderDetailBean = adapter.getItem(position);
    // Skips positions the adapter cannot resolve to an item.
    if (orderDetailBean == null) return;
    // Flips the flag on the bean itself, so the choice survives filtering and clearing because
    // both lists share the bean objects.
    orderDetailBean.setSelect(!orderDetailBean.isSelect());
    // Position is relative to the adapter's current, possibly filtered, data.
    productAdapter.notifyItemChanged(position);
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    toggleSelect((ProductItemAdapter) adapter, position);
  }

  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    toggleSelect((ProductItemAdapter) adapter, position);
  }

  private void onRightButtonClick(View view) {
    confirm();
  }

  private void openSearch() {
    SearchConfig searchConfigParam = new SearchConfig();
    searchConfigParam.setAction(SearchConfig.SearchAction.GO_BACK);
    SearchConfig.FragmentParam fragmentParam = new SearchConfig.FragmentParam();
    searchConfigParam.setKeyword("请输入商品名称");
    fragmentParam.setKeyword("商品");
    fragmentParam.setPosition(0);
    fragmentParam.setShowHistory(false);
    fragmentParam.setShowCueWords(false);
    fragmentParam.setHint("您可以根据商品名称来进行搜索");
    searchConfigParam.setFragmentParams(Collections.singletonList(fragmentParam));
    // Request code 112 is matched in onActivityResult, where the keyword comes back under
    // "search_result".
    RouterUtils.navigateWithParcelableForResult("/activity/searchPage", this, 112, searchConfigParam);

  }

  /////////////////////////////////////////////////////////////////////
  //
  //  Adapter
  //
  /////////////////////////////////////////////////////////////////////

  public static class ProductItemAdapter
      extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {

    /**
     * Display mode read in convert. The checkbox's visibility follows mode == 0 and the delete
     * icon's follows mode == 2.
     */
    private int mode;

    public ProductItemAdapter(@Nullable List<OrderDetailBean> data, int mode) {
      super(R.layout.view_complain_select_product, data);
      this.mode = mode;
    }

    /**
     * Builds "¥" plus the formatted price plus an optional "/unit", then shrinks the sign and the
     * unit part to 80%. For example, a formatted price "12.50" with unit "box" gives "¥12.50/box".
     * The span 0–1 covers "¥", and the span from indexOf("/") = 6 to length 10 covers "/box". With
     * no unit, only the sign is shrunk.
     */
    private SpannableString formatPrice(OrderDetailBean orderDetailBean) {
      String p =
          "¥"
              + CollectionUtils.formatNumber(orderDetailBean.getProductPrice())
              + (TextUtils.isEmpty(orderDetailBean.getSaleUnitName())
              ? ""
              : ("/" + orderDetailBean.getSaleUnitName()));
      SpannableString span = new SpannableString(p);
      span.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      if (p.contains("/")) {
        span.setSpan(
            new RelativeSizeSpan(0.8f),
            p.indexOf("/"),
            p.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      return span;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean item) {
      GlideImageView imgProduct = helper.getView(R.id.img_product);
      imgProduct.setImageURL(item.getImgUrl());
      // Both click targets are registered as child clicks, which the activity routes to
      // toggleSelect.
      helper
          .setText(R.id.txt_product_name, item.getProductName())
          .setText(R.id.txt_product_spec, item.getProductSpec())
          .setGone(R.id.cb_select, mode == 0)
          .setChecked(R.id.cb_select, item.isSelect())
          .setGone(R.id.img_del, mode == 2)
          .addOnClickListener(R.id.img_del)
          .addOnClickListener(R.id.cb_select)
          .setText(R.id.txt_product_price, formatPrice(item));
    }
  }


  ////////////////////////////////////////////////////////////////////////
  //
  //  View
  //
  ////////////////////////////////////////////////////////////////////////

  @Override
  public void showProducts(List<OrderDetailBean> products) {
    EmptyView.EmptyViewBuilder emptyBuilder = EmptyView.builder(this);
    emptyBuilder.setTipsTitle2("喔唷，居然是「 空 」的");
    // The adapter shows this view whenever the list set below has no items.
    productAdapter.setEmptyView(emptyBuilder.build());
    // Pre-ticks rows whose product ID matches one in the incoming params. For example, earlier
    // picks A and C against loaded A, B, C tick A and C. Ticks are only added here, never cleared,
    // and the beans returned on confirm are the loaded ones, not the passed ones.
    if (!CollectionUtils.isEmpty(products) && !CollectionUtils.isEmpty(selectedParams.getProducts())) {
      for (OrderDetailBean bean : products) {
        for (OrderDetailBean bean1 : selectedParams.getProducts()) {
          if (TextUtils.equals(bean.getProductID(), bean1.getProductID())) {
            bean.setSelect(true);
          }
        }
      }
    }
    // Kept as the unfiltered source for clearing the search and for confirm.
    this.productList=products;
    productAdapter.setNewData(products);
  }

  @Override
  public String getSubBillNo() {
    // The presenter sends this order number as the sub-bill number.
    return selectedParams.getOrderNo();
  }

  ///////////////////////////////////////////////////////////////
  //
  //
  //  LifeCycle
  //
  //
  ///////////////////////////////////////////////////////////////

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_complain_select_product);
    // Need to call this method, you can use the Autowired annotation
    ARouter.getInstance().inject(this);
    // Binding must come before setupViews, which uses the bound views. Injection must come before
    // start, which reads selectedParams through getSubBillNo.
    ButterKnife.bind(this);
    setupViews();
    SelectProductPresenter presenter = SelectProductPresenter.newInstance();
    // The view is attached before start because loadOrderDetail reads it straight away.
    presenter.attachView(this);
    presenter.start();
  }

  public void confirm() {
    Intent intent = new Intent();
    // Sends the ticks from the full list, not only from the rows shown after a search.
    intent.putParcelableArrayListExtra("detailList", getSelectedItems());
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 112 matches the request code used in openSearch.
    if (requestCode == 112) {
      if (resultCode == RESULT_OK) {
        String keyWord = data.getStringExtra("search_result");
        // An empty keyword leaves the current list unchanged.
        if (!TextUtils.isEmpty(keyWord)) {
          List<OrderDetailBean> filterProductList=new ArrayList<>();
          // Filters the adapter's current data, so a second search narrows the already filtered
          // rows rather than the full list. The substring match is case-sensitive.
          List<OrderDetailBean> data1 = productAdapter.getData();
          for (OrderDetailBean orderDetailBean : data1) {
            if (orderDetailBean.getProductName().contains(keyWord)){
              filterProductList.add(orderDetailBean);
            }
          }
          productAdapter.setNewData(filterProductList);
          mImgClear.setVisibility(View.VISIBLE);
          // Moves the keyword text to the left edge beside the clear icon. The clear branch in
          // onClick puts it back in the centre.
          RelativeLayout.LayoutParams searchTxtParams =
              new RelativeLayout.LayoutParams(
                  RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
          searchTxtParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          mTxtSearch.setLayoutParams(searchTxtParams);
          mTxtSearch.setText(keyWord);
        }
      }
    }
  }

  @OnClick({R.id.rl_search, R.id.search_clear})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_search:
        openSearch();
        break;
      case R.id.search_clear:
        mImgClear.setVisibility(View.GONE);
        RelativeLayout.LayoutParams searchParams =
            new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        searchParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTxtSearch.setLayoutParams(searchParams);
        mTxtSearch.setText("");
        if (productAdapter != null) {
          // Restores the full list. Ticks made while filtered remain, since the beans are shared.
          productAdapter.setNewData(productList);
        }
        break;
    }
  }
}

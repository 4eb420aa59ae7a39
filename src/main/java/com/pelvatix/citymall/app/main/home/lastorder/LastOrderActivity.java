/*
 * Shows the products from recent orders with one editable quantity per row, pre-filled from the
 * last order's quantity where the product can be bought. It keeps the total price, the deposit
 * total and the buy button in step with those quantities. The presenter delivers the list through
 * showLastOrderList, and the adapter reports committed edits through onTotalsChanged.
 * getSelectedSpecs exposes every spec with a nonzero quantity through the LastOrderView interface.
 */
package com.pelvatix.citymall.app.main.home.lastorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.pelvatix.citymall.wigdet.TipsTextView;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 最近购买activity
 */

@Route(path = "/activity/home/main/lastOrder", extras = 1)
public class LastOrderActivity extends BaseLoadActivity implements LastOrderView,
    LastOrderListAdapter.TotalsListener {

  @BindView(R.id.tips_sum)
  TipsTextView mTipsSum;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.txt_totalPrice)
  TextView mTxtTotalPrice;
  @BindView(R.id.txt_buy)
  TextView mTxtBuy;
  @BindView(R.id.txt_depositPrice)
  TextView mTxtDepositPrice;
  @BindView(R.id.ll_deposit)
  LinearLayout mLlDeposit;
  private LastOrderListAdapter adapter;
  private LastOrderPresenter presenter;
  private EmptyView emptyView;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_last_order);
    // Binding must come before initRecyclerView, which uses mRecyclerView. The adapter must exist
    // before the presenter starts, since showLastOrderList writes into it.
    ButterKnife.bind(this);
    initRecyclerView();
    presenter = LastOrderPresenter.newInstance();
    presenter.attachView(this);
    presenter.start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (adapter != null) {
      adapter.release();
    }
  }

  @OnClick({R.id.img_back, R.id.rl_cart, R.id.txt_buy, R.id.txt_commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.rl_cart:
        RouterUtils.navigate("/activity/home/cart");
        break;
      case R.id.txt_buy:
        presenter.addToCart();
        break;
      case R.id.txt_commit:
        presenter.submitSettlement();
        break;
      default:
        break;
    }
  }

  private void initRecyclerView() {
    EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
    builder.setTipsTitle2("喔唷，居然是「 空 」的");
    emptyView = builder.build();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Starts with no data; the list arrives later through showLastOrderList. This activity is also the
    // TotalsListener, so committed quantity edits call onTotalsChanged.
    adapter = new LastOrderListAdapter(null, this,
        new KeyboardStateWatcher(findViewById(android.R.id.content)), this);
    // Tapping a row opens product detail with that product's ID; a null item at the position is
    // ignored.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      ProductBean item = (ProductBean) adapter.getItem(position);
      if (item != null) {
        RouterUtils.navigateWithObject("/activity/product/productDetail",
            item.getProductID());
      }
    });
    mRecyclerView.setAdapter(adapter);
  }

  /**
   * Only refreshes the tips counter; the quantities in the list are not reset here.
   */
  @Override
  public void clearSelectedSpecs() {
    mTipsSum.refreshCount();
  }

  /**
   * Recomputes over every spec of every product, not only the first spec a row displays. Each spec
   * adds price × quantity plus deposit × quantity to the total, and the deposit part alone to the
   * deposit total. For example, price 10, deposit 2 and quantity 3 give 36 and 6. The buy button
   * is enabled as soon as any spec has a nonzero quantity.
   */
  @Override
  public void onTotalsChanged() {
    double totalsPrice = 0d;
    double commonDiscountPrice = 0d;
    boolean isBuy = false;
    if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
      for (ProductBean bean : adapter.getData()) {
        if (!CollectionUtils.isEmpty(bean.getSpecs())) {
          for (ProductBean.SpecsBean spec : bean.getSpecs()) {
            if (!isBuy && !CollectionUtils.isZero(spec.getShopcartNum())) {
              isBuy = true;
            }
            totalsPrice = totalsPrice +
                CollectionUtils.multiply(spec.getProductPrice(),
                    spec.getShopcartNum()).doubleValue();
            double dPrice = CollectionUtils.multiply(spec.getDepositTotalPrice(),
                spec.getShopcartNum()).doubleValue();
            totalsPrice += dPrice;
            commonDiscountPrice = commonDiscountPrice +
                dPrice;
          }
        }
      }
    }
    // 是否选中了商品
    mTxtBuy.setEnabled(isBuy);
    mTxtTotalPrice.setText(CollectionUtils.formatPrice(totalsPrice));
    mTxtDepositPrice.setText(CollectionUtils.formatPrice(commonDiscountPrice));
    // 押金为零时不显示押金栏
    mLlDeposit.setVisibility(CollectionUtils.isZero(commonDiscountPrice)
        ? View.GONE : View.VISIBLE);
  }

  /**
   * Stamps each chosen spec with its product ID before returning it, so the specs in the list are
   * changed in place and each one carries its product on its own.
   */
  @Override
  public List<ProductBean.SpecsBean> getSelectedSpecs() {
    List<ProductBean.SpecsBean> specs = new ArrayList<>();
    if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
      for (ProductBean bean : adapter.getData()) {
        if (!CollectionUtils.isEmpty(bean.getSpecs())) {
          for (ProductBean.SpecsBean spec : bean.getSpecs()) {
            if (!CollectionUtils.isZero(spec.getShopcartNum())) {
              spec.setProductID(bean.getProductID());
              specs.add(spec);
            }
          }
        }
      }
    }
    return specs;
  }

  @Override
  public void showLastOrderList(List<ProductBean> data) {
    if (!CollectionUtils.isEmpty(data)) {
      for (ProductBean bean : data) {
        if (!CollectionUtils.isEmpty(bean.getSpecs())) {
          for (ProductBean.SpecsBean spec : bean.getSpecs()) {
            spec.setProductID(bean.getProductID());
            // 可购买时默认填入商品数量
            if (TextUtils.isEmpty(CartUtil.SpecDisplay.statusText(bean, spec))) {
              spec.setShopcartNum(CollectionUtils.toDouble(bean.getProductNum()));
            }
          }
        }
      }
    }
    // Quantities are filled in before setNewData so the rows bind with them. Totals are recomputed
    // afterwards because no edit will report the pre-filled values.
    adapter.setNewData(data);
    adapter.setEmptyView(emptyView);
    onTotalsChanged();
  }

}

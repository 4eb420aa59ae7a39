/*
 * Shows one stock item's detail screen: the name, code and specs come from the bean passed at
 * launch, and the per-batch inventory rows are fetched from the warehouse service. onCreate sets
 * the layout, injects launch extras, binds views, then builds both lists and starts the request,
 * so each step relies on fields filled by the earlier ones. The spec list is filled once from the
 * bean, while the batch list is filled by the response.
 */
package com.pelvatix.citymall.app.warehousemanager.stock;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryBean;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryDetailResp;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;
import lib.common.base.utils.DateUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

@Route(extras = 1, path = "/activity/user/warehouseManager/stock/detail/Query")
public class StockQueryDetailActivity extends BaseLoadActivity {

  /**
   * Filled from the launch extras by the route injector in onCreate, then sent as the house and
   * group keys of the detail request.
   */
  @Autowired(name = "groupID")
  String groupId;
  @Autowired(name = "houseID")
  String houseId;
  /**
   * initViews and loadDetail dereference it for the name, code, specs and product ID, so it must
   * be supplied at launch.
   */
  @Autowired(name = "stockQueryBean")
  StockQueryBean stockQueryBean;
  @BindView(R.id.view_list)
  RecyclerView mRecyclerview;
  @BindView(R.id.txt_name)
  TextView mTxtName;
  @BindView(R.id.txt_code)
  TextView mTxtCode;
  @BindView(R.id.spec_list)
  RecyclerView mSpecsList;
  private StockQueryDetailAdapter adapter;

  /**
   * Requests batch inventory keyed by the session's purchaser ID plus the injected house, group
   * and product IDs. The indicator is shown on subscribe and hidden in doFinally, which runs after
   * success or failure, and the subscription is disposed with the activity lifecycle.
   */
  private void loadDetail() {
    BaseMapReq.Builder baseMapReq =
        BaseMapReq.newBuilder().put("cargoOwnerID", UserSession.getPurchaserId())
            .put("houseID", houseId)
            .put("groupID", groupId).put("productID",
            stockQueryBean.getProductID());
    WarehouseApi.service
        .getStockQueryDetail(baseMapReq.create())
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(this::showLoading)
        .doFinally(this::hideLoading9)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
        subscribe(new ApiObserver<StockQueryDetailResp>() {
          @Override
          public void onFailure(UseCaseException exception) {
            // A result can arrive after the screen has gone, so it is applied only while the
            // screen is still active.
            if (isActive()) {
              showError(exception);
            }
          }

          @Override
          public void onSuccess(StockQueryDetailResp respBeans) {
            if (isActive()) {
              EmptyView.EmptyViewBuilder builder = EmptyView.builder(StockQueryDetailActivity.this);
              builder.setTipsTitle2("喔唷，居然是「 空 」的");
              // The empty view is attached before the data, so an empty batch list shows the tip
              // rather than a blank list.
              adapter.setEmptyView(builder.build());
              adapter.setNewData(respBeans.getGoodsInventoryDetails());
            }
          }
        });
  }

  private void initViews() {
    mTxtName.setText(stockQueryBean.getProductName());
    mTxtCode.setText("编码：" + stockQueryBean.getProductCode());
    mSpecsList.setAdapter(new SpecListAdapter(stockQueryBean.getSpecs()));
    // Starts with no data; loadDetail fills it later, so it must exist before that call.
    adapter = new StockQueryDetailAdapter(null);
    mRecyclerview.setAdapter(adapter);
    loadDetail();
  }

  private void showLoading(Disposable disposable) throws Exception {
    showLoading2();
  }

  private void hideLoading9() throws Exception {
    if (isActive()) {
      hideLoading();
    }
  }

  public static void navigate(String groupId, String houseId, StockQueryBean stockQueryBean) {
    ARouter.getInstance().build("/activity/user/warehouseManager/stock/detail/Query")
        .withString("groupID", groupId)
        .withString("houseID", houseId)
        .withParcelable("stockQueryBean", stockQueryBean)
        .setProvider(new LoginInterceptor()).navigation();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before views are bound, and both injection and binding must finish
    // before initViews reads the bean and the bound views.
    setContentView(R.layout.activity_warehouse_stock_query_detail);
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);
    initViews();
  }

  public class StockQueryDetailAdapter
      extends BaseQuickAdapter<StockQueryDetailResp.StockQueryDetailBean, BaseViewHolder> {

    StockQueryDetailAdapter(@Nullable List<StockQueryDetailResp.StockQueryDetailBean> data) {
      super(R.layout.list_item_warehouse_stock_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockQueryDetailResp.StockQueryDetailBean item) {
      // Alternates row backgrounds by position: 0 is white, 1 is #FAFAFA, 2 is white again.
      helper.setBackgroundColor(R.id.ll_container, Color.parseColor(
          helper.getAdapterPosition() % 2 == 0 ? "#ffffff" : "#FAFAFA"));
      // The production date arrives as yyyyMMddHHmmss and is shown as yyyy/MM/dd, dropping the
      // time part.
      helper.setText(R.id.txt_batch_number, item.getBatch())
          .setText(R.id.txt_create_time,
              DateUtils.formatDate(item.getProductionDate(), "yyyyMMddHHmmss", "yyyy/MM/dd"))
          .setText(R.id.txt_left_day, item.getRemainDays())
          .setText(R.id.txt_stock_age, item.getStorageDays());
    }
  }

  public class SpecListAdapter extends BaseQuickAdapter<StockQueryBean.SpecsBean, BaseViewHolder> {

    public SpecListAdapter(@Nullable List<StockQueryBean.SpecsBean> data) {
      super(R.layout.list_item_stock_query_detail_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockQueryBean.SpecsBean item) {
      // Specs are numbered from one, so the row at position 0 reads as spec 1, followed by its
      // content and sale unit.
      helper.setText(R.id.txt_spec_content,
          "规格" + (helper.getAdapterPosition() + 1) + "：" + item.getSpecContent())
          .setText(R.id.txt_spec_unit, "单位：" + item.getSaleUnitName());
    }
  }
}

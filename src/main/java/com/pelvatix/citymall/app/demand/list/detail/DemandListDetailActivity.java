/*
 * Detail screen for one feedback entry, which ARouter injection copies into demand from a
 * Parcelable extra. bindData fills the text fields, the image strip, one explanation block per
 * need and the contact line once, and showStatus sets the status text, the icon and which actions
 * are visible. The creator of a waiting entry can cancel it through a confirmation dialog. That
 * sends an update request, and on success the screen repaints the status and posts
 * RefreshDemandList so the list screen reloads. Modify hands the bean to the add screen, and the
 * detail link opens the product named in the reply.
 */
package com.pelvatix.citymall.app.demand.list.detail;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.demand.add.DemandAddActivity;
import com.pelvatix.citymall.app.demand.add.next.DemandExplainView;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.demand.DemandAddReq;
import com.pelvatix.citymall.bean.demand.DemandListBean;
import com.pelvatix.citymall.bean.event.RefreshDemandList;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.DemandApi;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.SuccessDialog;

import lib.common.base.utils.CollectionUtils;

import com.uber.autodispose.AutoDispose;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/user/demand/detail", extras = 1)
public class DemandListDetailActivity extends BaseLoadActivity {

  @BindView(R.id.txt_supplyName)
  TextView mTxtSupplyName;
  @BindView(R.id.txt_productName)
  TextView mTxtProductName;
  @BindView(R.id.txt_productBrief)
  TextView mTxtProductBrief;
  @BindView(R.id.txt_productBrand)
  TextView mTxtProductBrand;
  @BindView(R.id.txt_product_spce)
  TextView mTxtSpce;
  @BindView(R.id.txt_placeCity)
  TextView mTxtPlaceCity;
  @BindView(R.id.txt_marketPrice)
  TextView mTxtMarketPrice;
  @BindView(R.id.txt_packMethod)
  TextView mTxtPackMethod;
  @BindView(R.id.txt_producer)
  TextView mTxtProducer;
  @BindView(R.id.ll_img)
  LinearLayout mLlImg;
  @BindView(R.id.ll_need_view)
  LinearLayout mllNeedView;
  @BindView(R.id.ll_content)
  LinearLayout mLlContent;
  @BindView(R.id.img_status)
  ImageView mImgStatus;
  @BindView(R.id.txt_status)
  TextView mTxtStatus;
  @BindView(R.id.ll_button)
  LinearLayout mLlButton;
  @BindView(R.id.txt_detail)
  TextView mTxtDetail;
  @BindView(R.id.txt_person_info)
  TextView mTxtPersonInfo;
  /**
   * Filled by ARouter injection from the "parcelable" extra; null when the screen opens without
   * one, a case bindData handles by returning early.
   */
  @Autowired(name = "parcelable")
  DemandListBean demand;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_demand_list_detail);
    // Injection has to come before bindData, which reads demand, and ButterKnife.bind has to
    // follow setContentView so the views exist.
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);
    bindData();
  }

  @OnClick({R.id.img_back, R.id.txt_detail, R.id.txt_cancel, R.id.txt_modify})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.txt_detail:
        // The reply is parsed as JSON into a product; when parsing yields null, the tap does
        // nothing.
        ProductBean product = JsonUtils.fromJson(demand.getProductReply(), ProductBean.class);
        if (product != null) {
          RouterUtils.navigateWithObject("/activity/product/productDetail", product.getProductID());
        }
        break;
      case R.id.txt_cancel:
        SuccessDialog.Builder builder = SuccessDialog.builder(this);
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setMessageTitle("确定取消该需求吗？");
        builder.setButtons((dialog, which) -> onCancelConfirmed(dialog, which),
            "我再看看", "确认取消");
        builder.create().show();
        break;
      case R.id.txt_modify:
        DemandAddActivity.launchWithDemand(demand);
        break;
    }
  }

  /**
   * Receives the dialog's button index: only 1 sends the cancel request, and the dialog is
   * dismissed whichever button was pressed.
   */
  private void onCancelConfirmed(SuccessDialog dialog, int which) {
    if (which == 1) {
      cancelDemand();
    }
    dialog.dismiss();
  }

  private void cancelDemand() {
    UserBean user = CacheStore.getCurrentUser();
    // Without a signed-in user, the cancel is dropped without any message.
    if (user == null) return;

    // The request carries the entry id, the new status "4", its supplier and the signed-in
    // purchaser's two ids.
    BaseMapReq req = BaseMapReq.newBuilder()
        .put("id", demand.getId())
        .put("status", "4")
        .put("supplyID", demand.getSupplyID())
        .put("purchaserID", user.getPurchaserID())
        .put("purchaserUserID", user.getPurchaserUserID())
        .create();
    Observable<Object> ob = DemandApi.service.updateDemand(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>());
    // AutoDispose ties the subscription to this activity's lifecycle, so the callbacks are
    // disposed when the matching end event arrives.
    ob.doOnSubscribe(this::onRequestStart)
        .doFinally(this::onRequestFinally)
        .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onSuccess(Object resp) {
            if (DemandListDetailActivity.this.isActive()) {
              // The local bean takes the same status code the request sent, so showStatus repaints
              // without a reload, and the event makes the list screen reload page one.
              demand.setStatus(4);
              showStatus(demand);
              EventBus.getDefault().post(new RefreshDemandList());
            }
          }

          @Override
          public void onFailure(UseCaseException e) {
            if (DemandListDetailActivity.this.isActive()) {
              DemandListDetailActivity.this.showToast(e.getMessage());
            }
          }
        });
  }

  private void onRequestStart(io.reactivex.disposables.Disposable disposable) throws Exception {
    showLoading2();
  }

  private void onRequestFinally() throws Exception {
    if (isActive()) {
      hideLoading();
    }
  }

  private void bindData() {
    // Without an injected bean, every view keeps its layout default.
    if (demand == null) return;

    showStatus(demand);

    mTxtSupplyName.setText(demand.getSupplyName());
    mTxtProductName.setText(demand.getProductName());
    mTxtProductBrief.setText(demand.getProductBrief());
    mTxtProductBrand.setText(demand.getProductBrand());
    mTxtSpce.setText(demand.getSpecContent());
    // Shows "province - city", or a blank when the province is empty, even if a city is present.
    String city = TextUtils.isEmpty(demand.getPlaceProvince()) ? "" :
        String.format("%s - %s", demand.getPlaceProvince(), demand.getPlaceCity());
    mTxtPlaceCity.setText(city);
    String marketPrice = CollectionUtils.formatPrice(demand.getMarketPrice());
    // A price that formats to "0" is shown as blank.
    mTxtMarketPrice.setText(TextUtils.equals(marketPrice, "0") ? "" : marketPrice);
    mTxtPackMethod.setText(demand.getPackMethod());
    mTxtProducer.setText(demand.getProducer());

    if (TextUtils.isEmpty(demand.getImgUrl())) {
      mLlImg.setVisibility(View.GONE);
    } else {
      showImages(demand.getImgUrl());
    }

    // A null need list ends binding here, so the contact line below is then left as laid out.
    if (demand.getDemandList() == null) return;
    for (DemandAddReq.DemandBean demandBean : demand.getDemandList()) {
      DemandExplainView view = new DemandExplainView(this);
      view.setSelectType(demandBean.getDemandType(), "", null);
      view.setContent(demandBean.getDemandContent());
      // Each need's image URLs arrive as one comma-separated string; for example, "a.jpg,b.jpg"
      // gives two thumbnails and an empty string gives none.
      List<String> imgs = TextUtils.isEmpty(demandBean.getDemandUrl()) ?
          new ArrayList<>() : Arrays.asList(demandBean.getDemandUrl().split(","));
      view.addImgs(imgs);
      mllNeedView.addView(view);
    }

    // source 0 prefers the purchaser's phone, otherwise the supplier's
    String phone;
    // Same choice as the list row. For example, source 0 with a purchaser phone shows that phone,
    // and a non-zero source with no supplier phone shows the purchaser phone.
    if (demand.getSource() == 0) {
      phone = TextUtils.isEmpty(demand.getPurchaserPhone()) ?
          demand.getSupplyPhone() : demand.getPurchaserPhone();
    } else {
      phone = TextUtils.isEmpty(demand.getSupplyPhone()) ?
          demand.getPurchaserPhone() : demand.getSupplyPhone();
    }
    mTxtPersonInfo.setText(String.format("%s / %s", demand.getCreateBy(), phone));
  }

  private void showImages(String imgUrl) {
    if (TextUtils.isEmpty(imgUrl)) return;
    // Split on commas with no trimming, so spaces around a URL stay part of it.
    List<String> imgList = Arrays.asList(imgUrl.split(","));
    addImages(imgList);
  }

  /**
   * Repaints the status area and sets button visibility; cancelDemand calls it again after a
   * successful cancel, which is why each branch sets the button row explicitly.
   */
  private void showStatus(DemandListBean item) {
    if (item.getStatus() == DemandListBean.STATUS_REPLY_WAIT) {
      mTxtStatus.setText("待回复：反馈已提交至合作供应商，请耐心等待回复");
      mTxtStatus.setTextColor(0xFFF6BB42);
      mImgStatus.setImageResource(R.drawable.ic_demand_status_wait);
      mLlButton.setVisibility(View.VISIBLE);
    } else if (item.getStatus() == DemandListBean.STATUS_REPLY_SUCCESS) {
      String replyContent = TextUtils.isEmpty(item.getProductReply()) ?
          "已回复销售" : item.getProductReply();
      mTxtStatus.setText(String.format("已回复：%s", replyContent));
      mTxtStatus.setTextColor(0xFF7ED321);
      mImgStatus.setImageResource(R.drawable.ic_demand_status_success);
      mLlButton.setVisibility(View.GONE);
    } else if (item.getStatus() == DemandListBean.STATUS_REPLY_PUT) {
      mTxtStatus.setText("已上架：您需要的商品已上架");
      mTxtStatus.setTextColor(0xFF5695D2);
      mImgStatus.setImageResource(R.drawable.ic_demand_status_put);
      // Only this branch makes the detail link visible.
      mTxtDetail.setVisibility(View.VISIBLE);
      // setFlags replaces every paint flag with underline alone, so the next line turns
      // anti-aliasing back on.
      mTxtDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      mTxtDetail.getPaint().setAntiAlias(true);
      mLlButton.setVisibility(View.GONE);
    } else if (item.getStatus() == DemandListBean.STATUS_CANCEL) {
      mTxtStatus.setText("已取消：您已取消该反馈");
      mTxtStatus.setTextColor(Color.parseColor("#999999"));
      mImgStatus.setImageResource(R.drawable.ic_demand_status_cancel);
      mLlButton.setVisibility(View.GONE);
    } else {
      mLlButton.setVisibility(View.GONE);
      mTxtStatus.setText("");
      mImgStatus.setImageResource(0);
    }

    // Runs after the status branch, so it can only hide the button row, which just the waiting
    // status shows.
    UserBean user = CacheStore.getCurrentUser();

    // only the purchaser user who raised the demand may change it
    if (!TextUtils.equals(user.getPurchaserUserID(), item.getPurchaserUserID())) {
      mLlButton.setVisibility(View.GONE);
    }
  }

  /**
   * Adds one 70dp square thumbnail per URL with a 10dp right margin, each with its delete control
   * hidden.
   */
  public void addImages(List<String> data) {
    if (CollectionUtils.isEmpty(data)) return;

    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(70), DensityUtils.dp2px(70));
    lp.setMargins(0, 0, DensityUtils.dp2px(10), 0);
    for (int i = 0; i < data.size(); i++) {
      ImgShowDelBlock imgShowBlock = new ImgShowDelBlock(this, data.get(i), lp);
      imgShowBlock.hideDelete();
      // Inserting at index i keeps the URLs in order, ahead of any children ll_content already
      // holds.
      mLlContent.addView(imgShowBlock, i);
    }
  }
}

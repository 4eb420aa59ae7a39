/*
 * Binds the product detail activity's views by id into its fields. Six clickable views (collect,
 * purchase template, cooperation, aptitude, cart and shop home) all call onClickOnBottomButtons
 * with the clicked view. The title_height dimension is also read into mTitleHeight. unbind nulls
 * every bound field and detaches those six listeners, and it may run only once per binding.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * The clickable views are held here so unbind can detach their listeners. Two of them, gotoCart
   * and gotoShopHome, have no field on the activity.
   */
  private View viewCollectProduct;

  private View viewAddPurchaseTemplate;

  private View viewAddCooperation;

  private View viewAptitude;

  private View viewGotoCart;

  private View viewGotoShopHome;

  /**
   * It must run after the layout is inflated. Any missing id or wrong view type throws
   * immediately.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mbanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mbanner'", Banner.class);
    target.mproductStatus = Utils.findRequiredViewAsType(source, R.id.productStatus, "field 'mproductStatus'", TextView.class);
    target.mproductName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mproductName'", TextView.class);
    target.mspecContentView = Utils.findRequiredViewAsType(source, R.id.specContentView, "field 'mspecContentView'", RecyclerView.class);
    target.mserviceLayout = Utils.findRequiredViewAsType(source, R.id.serviceLayout, "field 'mserviceLayout'", LinearLayout.class);
    target.mnextDayDelivery = Utils.findRequiredViewAsType(source, R.id.nextDayDelivery, "field 'mnextDayDelivery'", LinearLayout.class);
    target.mrefundTime = Utils.findRequiredViewAsType(source, R.id.refundTime, "field 'mrefundTime'", TextView.class);
    target.mproductBrief = Utils.findRequiredViewAsType(source, R.id.productBrief, "field 'mproductBrief'", TextView.class);
    target.mproductDetailImgs = Utils.findRequiredViewAsType(source, R.id.productDetailImgs, "field 'mproductDetailImgs'", LinearLayout.class);
    target.mproductParamsLayout = Utils.findRequiredViewAsType(source, R.id.productParamsLayout, "field 'mproductParamsLayout'", LinearLayout.class);
    target.mproductParams = Utils.findRequiredViewAsType(source, R.id.productParams, "field 'mproductParams'", TextView.class);
    target.mproductAttrs = Utils.findRequiredViewAsType(source, R.id.productAttrs, "field 'mproductAttrs'", LinearLayout.class);
    target.mbundProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.bundProductRecyclerView, "field 'mbundProductRecyclerView'", RecyclerView.class);
    target.mbundProductLayout = Utils.findRequiredViewAsType(source, R.id.bundProductLayout, "field 'mbundProductLayout'", LinearLayout.class);
    target.mnickNameflowLayout = Utils.findRequiredViewAsType(source, R.id.nickNameflowLayout, "field 'mnickNameflowLayout'", TagFlowLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mheaderbar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mheaderbar'", HeaderBar.class);
    // The lookup message names both the field and the handler, so a missing id reports what needed
    // it.
    view = Utils.findRequiredView(source, R.id.collectProduct, "field 'mCollectProduct' and method 'onClickOnBottomButtons'");
    target.mCollectProduct = Utils.castView(view, R.id.collectProduct, "field 'mCollectProduct'", TextView.class);
    viewCollectProduct = view;
    // The debouncing listener drops a click that follows another too closely, which keeps a double
    // tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOnBottomButtons(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPurchaseTemplate, "field 'mAddPurchaseTemplate' and method 'onClickOnBottomButtons'");
    target.mAddPurchaseTemplate = Utils.castView(view, R.id.addPurchaseTemplate, "field 'mAddPurchaseTemplate'", TextView.class);
    viewAddPurchaseTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOnBottomButtons(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCooperation, "field 'mAddCooperation' and method 'onClickOnBottomButtons'");
    target.mAddCooperation = Utils.castView(view, R.id.addCooperation, "field 'mAddCooperation'", TextView.class);
    viewAddCooperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOnBottomButtons(clickedView);
      }
    });
    target.mBottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.bottom_button_layout, "field 'mBottomButtonLayout'", RelativeLayout.class);
    target.mLLMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLLMenu'", LinearLayout.class);
    target.mMenuList = Utils.findRequiredViewAsType(source, R.id.rcl_menu, "field 'mMenuList'", RecyclerView.class);
    target.mGoodsDetail = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail, "field 'mGoodsDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_aptitude, "field 'mAptitude' and method 'onClickOnBottomButtons'");
    target.mAptitude = Utils.castView(view, R.id.txt_aptitude, "field 'mAptitude'", TextView.class);
    viewAptitude = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOnBottomButtons(clickedView);
      }
    });
    target.mHeaderPlaceholder = Utils.findRequiredView(source, R.id.header_placeholder, "field 'mHeaderPlaceholder'");
    // Cart and shop home are only wired to the handler. No activity field is set for them.
    view = Utils.findRequiredView(source, R.id.gotoCart, "method 'onClickOnBottomButtons'");
    viewGotoCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOnBottomButtons(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoShopHome, "method 'onClickOnBottomButtons'");
    viewGotoShopHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOnBottomButtons(clickedView);
      }
    });
    // This is a resource value, not a view, and it is read from the source view's context in
    // pixels. unbind does not clear it.
    target.mTitleHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.title_height);
  }

  /**
   * The field order mirrors the constructor. Listener removal comes last, using the views saved
   * during binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbanner = null;
    target.mproductStatus = null;
    target.mproductName = null;
    target.mspecContentView = null;
    target.mserviceLayout = null;
    target.mnextDayDelivery = null;
    target.mrefundTime = null;
    target.mproductBrief = null;
    target.mproductDetailImgs = null;
    target.mproductParamsLayout = null;
    target.mproductParams = null;
    target.mproductAttrs = null;
    target.mbundProductRecyclerView = null;
    target.mbundProductLayout = null;
    target.mnickNameflowLayout = null;
    target.nestedScrollView = null;
    target.mheaderbar = null;
    target.mCollectProduct = null;
    target.mAddPurchaseTemplate = null;
    target.mAddCooperation = null;
    target.mBottomButtonLayout = null;
    target.mLLMenu = null;
    target.mMenuList = null;
    target.mGoodsDetail = null;
    target.mAptitude = null;
    target.mHeaderPlaceholder = null;

    // The listeners are detached so the views stop calling back into the activity after unbinding.
    viewCollectProduct.setOnClickListener(null);
    viewCollectProduct = null;
    viewAddPurchaseTemplate.setOnClickListener(null);
    viewAddPurchaseTemplate = null;
    viewAddCooperation.setOnClickListener(null);
    viewAddCooperation = null;
    viewAptitude.setOnClickListener(null);
    viewAptitude = null;
    viewGotoCart.setOnClickListener(null);
    viewGotoCart = null;
    viewGotoShopHome.setOnClickListener(null);
    viewGotoShopHome = null;
  }
}

/*
 * Butterknife binding for the shop center screen. The constructor looks up each required view in
 * source by id, casts it and stores it on the activity. It also attaches a debouncing listener to
 * eleven views, each forwarding to the activity's onClick. unbind later nulls those activity
 * fields and detaches the same eleven listeners, so it must follow a completed constructor.
 */
package com.pelvatix.citymall.app.shopcenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.TriangleView;
import com.youth.banner.Banner;

/**
 * Binds the views of a ShopCenterActivity from a root view and sends every bound click to the
 * activity's onClick. unbind() undoes all of it and may run only once per instance.
 */
public class ShopCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect that the
   * bindings were already cleared.
   */
  private ShopCenterActivity target;

  /**
   * Each view* field keeps a clicked view so that unbind() can detach its listener. Phone, im, go_back
   * and go_car have no matching field on the activity, so this is their only reference.
   */
  private View viewSearchLayout;

  private View viewSupplyerName;

  private View viewCollectShop;

  private View viewCollectShop2;

  private View viewShopInfoSnoring;

  private View viewTopSupplyerName;

  private View viewImgSearch;

  private View viewShopInfoPhone;

  private View viewShopInfoIm;

  private View viewGoBack;

  private View viewGoCar;

  /**
   * Any id missing from source makes the lookup throw, so construction stops at the first absent
   * view. Fields assigned before that point stay set on the activity, and no binding object is
   * returned to unbind them.
   */
  @UiThread
  public ShopCenterActivity_ViewBinding(final ShopCenterActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped and then cast, rather than fetched as a type in one step. This
    // keeps a plain View reference for the listener and the viewSearchLayout field. The quoted
    // description names both the field and the method, for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'fSearchLayout' and method 'onClick'");
    target.fSearchLayout = Utils.castView(view, R.id.search_layout, "field 'fSearchLayout'", FrameLayout.class);
    viewSearchLayout = view;
    // Butterknife's debouncing listener ignores further clicks on any debounced view until the
    // current one has been handled. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to this one handler, so onClick has to tell the views apart by
        // the id of v. The listener captures target, so the view holds a reference to the activity
        // until unbind clears the listener.
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one call and get no listener or view* field. unbind
    // only has to null them on the activity.
    target.mShopInfoImg = Utils.findRequiredViewAsType(source, R.id.shop_info_img, "field 'mShopInfoImg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_info_supplyer_name, "field 'mSupplyerName' and method 'onClick'");
    target.mSupplyerName = Utils.castView(view, R.id.shop_info_supplyer_name, "field 'mSupplyerName'", TextView.class);
    viewSupplyerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSupplyerShopName = Utils.findRequiredViewAsType(source, R.id.shop_info_supplyer_shop_name, "field 'mSupplyerShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_info_collect_shop, "field 'mCollectShop' and method 'onClick'");
    target.mCollectShop = Utils.castView(view, R.id.shop_info_collect_shop, "field 'mCollectShop'", TextView.class);
    viewCollectShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_collect_shop_2, "field 'mCollectShop2' and method 'onClick'");
    target.mCollectShop2 = Utils.castView(view, R.id.shop_info_collect_shop_2, "field 'mCollectShop2'", TextView.class);
    viewCollectShop2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCollectShopNumber = Utils.findRequiredViewAsType(source, R.id.shop_info_collect_number, "field 'mCollectShopNumber'", TextView.class);
    target.mProductType = Utils.findRequiredViewAsType(source, R.id.shop_info_product_type, "field 'mProductType'", LinearLayout.class);
    target.mProductSelfLayout = Utils.findRequiredViewAsType(source, R.id.shop_info_self_layout, "field 'mProductSelfLayout'", RelativeLayout.class);
    target.mProductWarehouseLayout = Utils.findRequiredViewAsType(source, R.id.shop_info_warehouse_layout, "field 'mProductWarehouseLayout'", RelativeLayout.class);
    target.mProductSelf = Utils.findRequiredViewAsType(source, R.id.shop_info_radio_self, "field 'mProductSelf'", TextView.class);
    target.mWarehouseArrow = Utils.findRequiredViewAsType(source, R.id.shop_info_radio_warehouse_arrow, "field 'mWarehouseArrow'", TriangleView.class);
    target.mSelfArrow = Utils.findRequiredViewAsType(source, R.id.shop_info_radio_self_arrow, "field 'mSelfArrow'", TriangleView.class);
    target.mProductWareHouse = Utils.findRequiredViewAsType(source, R.id.shop_info_radio_warehouse, "field 'mProductWareHouse'", TextView.class);
    target.mSecondLevelList = Utils.findRequiredViewAsType(source, R.id.shop_info_sec_list, "field 'mSecondLevelList'", RecyclerView.class);
    target.mThirdLevelList = Utils.findRequiredViewAsType(source, R.id.shop_info_third_list, "field 'mThirdLevelList'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type under view_status_bar is accepted.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.shop_info_order_filed, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.shop_info_product_list_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.shop_info_bottom_button_layout, "field 'mButtonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_info_snoring, "field 'mShopInfoSnoring' and method 'onClick'");
    target.mShopInfoSnoring = Utils.castView(view, R.id.shop_info_snoring, "field 'mShopInfoSnoring'", LinearLayout.class);
    viewShopInfoSnoring = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTip = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'mTip'", TextView.class);
    target.mActivityListLayout = Utils.findRequiredViewAsType(source, R.id.rl_activity_list, "field 'mActivityListLayout'", RelativeLayout.class);
    target.mActivityList = Utils.findRequiredViewAsType(source, R.id.rcy_activity, "field 'mActivityList'", RecyclerView.class);
    target.mActivityCollapse = Utils.findRequiredViewAsType(source, R.id.txt_activity_collapse, "field 'mActivityCollapse'", TextView.class);
    target.mDiscountLayout = Utils.findRequiredViewAsType(source, R.id.ll_discount_product, "field 'mDiscountLayout'", LinearLayout.class);
    target.mProductListLayout = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mProductListLayout'", LinearLayout.class);
    target.mActivityArrow = Utils.findRequiredViewAsType(source, R.id.img_activity_arrow, "field 'mActivityArrow'", ImageView.class);
    target.mActivityCollapseLayout = Utils.findRequiredViewAsType(source, R.id.ll_activity_collapse, "field 'mActivityCollapseLayout'", LinearLayout.class);
    target.mllBelowArea = Utils.findRequiredViewAsType(source, R.id.ll_below_area, "field 'mllBelowArea'", LinearLayout.class);
    target.mInfoSnoring = Utils.findRequiredViewAsType(source, R.id.txt_info_snoring, "field 'mInfoSnoring'", TextView.class);
    target.mImgHeaderBk = Utils.findRequiredViewAsType(source, R.id.img_header_bk, "field 'mImgHeaderBk'", GlideImageView.class);
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    target.mTopShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mTopShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.supplyer_name, "field 'mTopSupplyerName' and method 'onClick'");
    target.mTopSupplyerName = Utils.castView(view, R.id.supplyer_name, "field 'mTopSupplyerName'", TextView.class);
    viewTopSupplyerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onClick'");
    target.mImgSearch = Utils.castView(view, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.shop_info_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTxtSearch = Utils.findRequiredViewAsType(source, R.id.shop_center_search_text, "field 'mTxtSearch'", TextView.class);
    // The description names only the method, since no activity field receives this view. The
    // stored reference is used solely to detach the listener later.
    view = Utils.findRequiredView(source, R.id.shop_info_phone, "method 'onClick'");
    viewShopInfoPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info_im, "method 'onClick'");
    viewShopInfoIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last of the eleven clickable views; each one here must have a matching
    // setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.go_car, "method 'onClick'");
    viewGoCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, because only this method clears the fields and
   * listeners bound above.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared. The nulling below can then
    // proceed, while any later call sees null and throws instead of touching views a second time.
    ShopCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the activity is nulled, so reading one after unbind
    // yields null rather than a detached view.
    target.fSearchLayout = null;
    target.mShopInfoImg = null;
    target.mSupplyerName = null;
    target.mSupplyerShopName = null;
    target.mCollectShop = null;
    target.mCollectShop2 = null;
    target.mCollectShopNumber = null;
    target.mProductType = null;
    target.mProductSelfLayout = null;
    target.mProductWarehouseLayout = null;
    target.mProductSelf = null;
    target.mWarehouseArrow = null;
    target.mSelfArrow = null;
    target.mProductWareHouse = null;
    target.mSecondLevelList = null;
    target.mThirdLevelList = null;
    target.mViewStatusBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mButtonLayout = null;
    target.mShopInfoSnoring = null;
    target.mTip = null;
    target.mActivityListLayout = null;
    target.mActivityList = null;
    target.mActivityCollapse = null;
    target.mDiscountLayout = null;
    target.mProductListLayout = null;
    target.mActivityArrow = null;
    target.mActivityCollapseLayout = null;
    target.mllBelowArea = null;
    target.mInfoSnoring = null;
    target.mImgHeaderBk = null;
    target.mRlHeader = null;
    target.mTopShopName = null;
    target.mTopSupplyerName = null;
    target.mBanner = null;
    target.mImgSearch = null;
    target.mAppBarLayout = null;
    target.mTxtSearch = null;

    // Removing each listener drops the view-to-activity reference held by its closure. The view*
    // field is nulled afterwards so this binding object no longer holds the view either.
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
    viewSupplyerName.setOnClickListener(null);
    viewSupplyerName = null;
    viewCollectShop.setOnClickListener(null);
    viewCollectShop = null;
    viewCollectShop2.setOnClickListener(null);
    viewCollectShop2 = null;
    viewShopInfoSnoring.setOnClickListener(null);
    viewShopInfoSnoring = null;
    viewTopSupplyerName.setOnClickListener(null);
    viewTopSupplyerName = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewShopInfoPhone.setOnClickListener(null);
    viewShopInfoPhone = null;
    viewShopInfoIm.setOnClickListener(null);
    viewShopInfoIm = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewGoCar.setOnClickListener(null);
    viewGoCar = null;
  }
}

/*
 * Fetches the current user's cart from the server and rebuilds a process-wide cache of cart specs
 * from it, and derives display flags and texts for a product spec. loadCart builds a one-shop
 * request from the cached user and the session stall. On success it calls syncCartSpecs, which
 * clears CartCache and refills it through updateSpec without posting events. The callback runs on
 * every outcome. CartCache's static map is shared state: the product list presenter also writes
 * single specs into it after add or remove, and those writes post refresh events. SpecDisplay
 * reads product and spec fields and, for price visibility, the cached user's online flag.
 */
package com.pelvatix.citymall.app.main.category.productList;

import android.text.TextUtils;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.CartBean;
import com.pelvatix.citymall.bean.cart.CartReq;
import com.pelvatix.citymall.bean.cart.CartResp;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.SettlementReq;
import com.pelvatix.citymall.bean.event.RefreshCarNumber;
import com.pelvatix.citymall.bean.event.RefreshCart;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CartApi;
import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartUtil {

  /**
   * Invoked by loadCart when there is no user, when the request fails, and after a successful
   * cache rebuild, so callers can chain work on it regardless of the outcome.
   */
  public interface CartCallback {
    void onDone();
  }

  /**
   * 加载购物车，无论成功还是失败都会回调
   */
  public static void loadCart(CartCallback callback) {
    // With no logged-in user no request is sent, but the callback still fires so a caller such as
    // the list presenter still goes on to load its products.
    UserBean userBean = CacheStore.getCurrentUser();
    if (userBean == null) {
      if (callback != null) {
        callback.onDone();
      }
      return;
    }

    BaseReq<CartReq> baseReq = new BaseReq<>();
    CartReq data = new CartReq();
    data.setPurchaserUserID(userBean.getPurchaserUserID());
    // The request always carries exactly one shop entry, combining the user's own shop with the
    // stall stored in the session.
    List<SettlementReq.ShopBean> shopBeanList = new ArrayList<>();
    SettlementReq.ShopBean shopBean = new SettlementReq.ShopBean();
    shopBean.setShopID(userBean.getShop().getShopID());
    shopBean.setShopName(userBean.getShop().getShopName());
    shopBean.setStallID(UserSession.getStallsId());
    shopBean.setStallName(UserSession.getStallsName());
    // 空字符串表示不是档口
    shopBean.setIsStall(!TextUtils.isEmpty(shopBean.getStallID()) ? 1 : 0);
    shopBeanList.add(shopBean);
    data.setShopList(shopBeanList);
    baseReq.setData(data);
    CartApi.Instance
        .getCart(baseReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .subscribe(new ApiObserver<CartResp>() {
          @Override
          public void onError(UseCaseException e) {
            if (callback != null) {
              callback.onDone();
            }
          }

          @Override
          public void onSuccess(CartResp cartResp) {
            // The cache is rebuilt before the callback fires, so whatever the callback loads sees
            // the server's current cart quantities.
            syncCartSpecs(cartResp);
            if (callback != null) {
              callback.onDone();
            }
          }
        });
  }

  public static class CartHooks {
    public static void onCartEmpty() {
    }

    public static void onCartProductChanged(ProductBean productBean) {
    }
  }

  public static class SpecDisplay {

    /**
     * A low-stock spec that already has a quantity in the cart is not reported as sold out; only a
     * cart quantity of exactly 0 together with the low-stock flag counts.
     */
    public static boolean isSoldOut(ProductBean.SpecsBean spec) {
      return spec.isLowStock() && spec.getShopcartNum() == 0;
    }

    /**
     * A minimum of 0 or 1 is returned as 0, meaning there is no minimum to show; a minimum of 5
     * returns 5.0.
     */
    public static double minBuyNum(ProductBean.SpecsBean spec) {
      if (spec.getBuyMinNum() == 0 || spec.getBuyMinNum() == 1) {
        return 0;
      }
      return spec.getBuyMinNum();
    }

    /**
     * The checks run in a fixed priority, so a spec that is both sold out and off shelf shows the
     * sold-out text. An empty string means none of the four cases applies.
     */
    public static String statusText(ProductBean product, ProductBean.SpecsBean specDetail) {
      if (isSoldOut(specDetail)) {
        return "商品已售罄";
      } else if (isOffShelf(product, specDetail)) {
        return "商品已下架";
      } else if (isPriceUnreported(specDetail)) {
        return "供应商未报价";
      } else if (!product.getIsDeliveryRange()) {
        return "非配送范围";
      }
      return "";
    }

    /**
     * Only specs with assist-unit status "1", a non-zero ration and a standard unit name get a
     * text; otherwise the result is empty. The per-unit price is productPrice × ration. For
     * example, price 2.5 and ration 10 format 25.0 into "[每<unit>¥<money>]". "**" replaces the
     * amount when the price is not visible.
     */
    public static String priceText(ProductBean product, ProductBean.SpecsBean spec) {
      if (!TextUtils.equals(spec.getAssistUnitStatus(), "1") ||
          spec.getRation() == 0 ||
          TextUtils.isEmpty(spec.getStandardUnitName())) {
        return "";
      }
      String prefix = isPriceVisible(product, spec) ?
          CollectionUtils.formatMoney(
              CollectionUtils.multiply(spec.getProductPrice(), spec.getRation()).doubleValue()
          ) : "**";
      return "[每" + spec.getStandardUnitName() + "¥" + prefix + "]";
    }

    /**
     * Returns the usable stock only when the product is warehouse-limited and that stock is
     * non-zero; every other case reports 0.
     */
    public static double stockOf(ProductBean product, ProductBean.SpecsBean specDetail) {
      if (isWarehouseLimited(product, specDetail)) {
        return specDetail.getUsableStock();
      }
      return 0;
    }

    /**
     * Either a product status of "7" or a spec status of "5" is enough to count as off shelf.
     */
    static boolean isOffShelf(ProductBean product, ProductBean.SpecsBean spec) {
      return TextUtils.equals(product.getProductStatus(), "7") ||
          TextUtils.equals("5", spec.getSpecStatus());
    }

    static boolean isWarehouseLimited(ProductBean product, ProductBean.SpecsBean specDetail) {
      return TextUtils.equals(product.getIsWareHourse(), "1") && 0 != specDetail.getUsableStock();
    }

    /**
     * A price of exactly -2 marks the spec as unquoted; isPriceVisible and canShowPrice also
     * exclude this value.
     */
    static boolean isPriceUnreported(ProductBean.SpecsBean spec) {
      return -2 == spec.getProductPrice();
    }

    /**
     * All three conditions must hold: there is a current user whose isOnline is 1, the price is
     * not -2, and the product's own visibility flag is set.
     */
    public static boolean isPriceVisible(ProductBean product, ProductBean.SpecsBean spec) {
      boolean isOnlineUser = CacheStore.getCurrentUser() != null
          && CacheStore.getCurrentUser().getIsOnline() == 1;
      return isOnlineUser && -2 != spec.getProductPrice()
          && product.getPriceIsVisible();
    }

    /**
     * Same test as isPriceVisible, except the caller supplies the visibility flag instead of
     * reading it from a product.
     */
    public static boolean canShowPrice(boolean visible, ProductBean.SpecsBean spec) {
      boolean isOnlineUser = CacheStore.getCurrentUser() != null
          && CacheStore.getCurrentUser().getIsOnline() == 1;
      return isOnlineUser && -2 != spec.getProductPrice()
          && visible;
    }
  }

  /**
   * 购物车规格缓存
   */
  public static class CartCache {
    /**
     * Keyed by spec ID and holds only specs with a non-zero cart quantity. Being static, it is
     * shared by every caller in the process.
     */
    private static Map<String, ProductBean.SpecsBean> specMap = new HashMap<>();

    public static void clear() {
      specMap.clear();
    }

    public static Map<String, ProductBean.SpecsBean> getSpecMap() {
      return specMap;
    }

    /**
     * Counts distinct cached specs, not their quantities: 5 entries give "5", and 120 give "99+".
     */
    public static String countText() {
      int size = getSpecMap().size();
      if (size > 99) {
        return "99+";
      }
      return String.valueOf(size);
    }

    /**
     * A later call for the same spec ID replaces the earlier entry. With syncServerCart set, it
     * posts a sticky RefreshCarNumber carrying the spec plus a RefreshCart event. syncCartSpecs
     * passes false so that a full rebuild posts no per-spec events.
     */
    public static void updateSpec(ProductBean.SpecsBean spec, boolean syncServerCart) {
      String specId = spec.getSpecID();
      // 该规格所属的商品ID
      String productId = spec.getProductID();
      double shopCartNum = spec.getShopcartNum();
      if (shopCartNum == 0) {
        // 购物车规格数量为0，表示该规格已删除
        specMap.remove(specId);
      } else {
        specMap.put(specId, spec);
      }
      if (syncServerCart) {
        RefreshCarNumber refreshCarNumber = new RefreshCarNumber();
        refreshCarNumber.setSpecsBean(spec);
        EventBus.getDefault().postSticky(refreshCarNumber);
        EventBus.getDefault().post(new RefreshCart());
      }
    }
  }

  /**
   * 用服务器返回的购物车重建本地规格缓存
   */
  public static void syncCartSpecs(CartResp cartResp) {
    // The cache is cleared first, so specs missing from the response are dropped, and a null or
    // empty response leaves the cache empty.
    CartCache.clear();
    if (cartResp == null) {
      return;
    }
    List<CartBean> packageList = cartResp.getNormalProduct();
    if (CollectionUtils.isEmpty(packageList)) {
      return;
    }
    for (CartBean packageBean : packageList) {
      List<ProductBean> productList = packageBean.getShopcartProductList();
      if (CollectionUtils.isEmpty(productList)) {
        continue;
      }
      for (ProductBean product : productList) {
        List<ProductBean.SpecsBean> specList = product.getSpecs();
        if (CollectionUtils.isEmpty(specList)) {
          continue;
        }
        for (ProductBean.SpecsBean spec : specList) {
          // Each spec gets its owning product's ID before caching, so the cached entry can be
          // traced back to its product.
          spec.setProductID(product.getProductID());
          CartCache.updateSpec(spec, false);
        }
      }
    }
  }
}

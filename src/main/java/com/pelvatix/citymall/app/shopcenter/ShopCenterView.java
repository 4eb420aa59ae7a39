/*
 * View contract for the shop center screen. Load states come from LoadView, data flows in through
 * show and set calls, and getShopInfo reads state back out.
 */
package com.pelvatix.citymall.app.shopcenter;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.bean.shop.ActivityResp;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;
import com.pelvatix.citymall.bean.shop.ShopInfoBean;

public interface ShopCenterView extends LoadView {
  void showProductCategories(SelfProductCategoryBean selfProductCategoryBean);

  void showShopDetail(ShopInfoBean shopInfoBean);

  void showActivityList(ActivityResp activityResp);

  void showUserMessage(UserMessageBean data);

  void setCollected(boolean collected);

  /**
   * The only member that returns data, letting callers read back the shop info this view currently
   * holds.
   */
  ShopInfoBean getShopInfo();
}

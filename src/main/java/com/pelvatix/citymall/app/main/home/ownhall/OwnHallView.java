/*
 * Screen-side contract for the own-hall presenter: it supplies the current category, third-level
 * category and sort field for requests, and it receives categories, products, cart redraws,
 * login-prompt state and activity state.
 */
package com.pelvatix.citymall.app.main.home.ownhall;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.greendao.ProductCategory;

import java.util.List;

/**
 * MVP:View
 */
public interface OwnHallView extends LoadView {

  /**
   * 获取分类
   *
   * @return 分类ID
   */
  String getCategoryId();

  /**
   * 显示无内容提示页面。典型场景包括用户无商品组可见权限或所选商品组下为空。
   */
  void showEmptyCategories();

  /**
   * 更新购物车视图
   */
  void updateCartView();

  /**
   * 设置登录提示状态
   *
   * @param show 是否显示
   */
  void setLoginPrompt(boolean show);

  /**
   * appended is false for page 1 and true for every later page.
   */
  void appendProducts(List<ProductBean> list, boolean appended);

  void showCategories(List<ProductCategory> list);

  String getCategoryThreeId();

  void setHasActivity(boolean has);

  String getOrderField();
}

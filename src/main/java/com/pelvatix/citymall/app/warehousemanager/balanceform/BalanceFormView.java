/*
 * Defines what the balance form screen offers its presenter: showing warehouse groups, categories,
 * list pages and load errors, and supplying the supplier group ID and the query builder that list
 * and export requests start from.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseGroupBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseBalanceListResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseCategory;

import java.util.List;

public interface BalanceFormView extends LoadView {

  void loadCategories();

  void showWarehouseGroups(List<WareHouseGroupBean> data);

  void showLoadError();

  String getSupplierGroupId();

  void showBalanceList(List<WarehourseBalanceListResp.RecordBean> records);

  void showCategories(List<WarehourseCategory.ProductCategoryBean> categorys);

  BaseMapReq.Builder getRequestBuilder();
}

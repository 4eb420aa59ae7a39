/*
 * Callbacks and query inputs the presenter uses: getters for the supplier, date and search
 * filters, a supplier-group cache, and methods that show suppliers, quotation pages, email binding
 * and export results.
 */
package com.pelvatix.citymall.app.pricemanager.quotation;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.pricemanager.QuotationResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;

import java.util.List;

public interface QuotationView extends LoadView {

  String getSupplierId();

  String getDateStart();

  String getDateEnd();

  String getEffectStartDate();

  String getEffectEndDate();

  List<QuotationSupplierResp.GroupListBean> getSupplierList();

  void setSupplierList(List<QuotationSupplierResp.GroupListBean> supplierList);

  void showSupplierSelector(List<QuotationSupplierResp.GroupListBean> suppliers);

  /**
   * isLoadMore true appends the page; false replaces the list.
   */
  void showQuotations(QuotationResp quotationResp, boolean isLoadMore);

  boolean isSearchMode();

  String getSearchKeyword();

  void showBindEmailDialog();

  void showExportSuccess(String msg);

  void showExportFailure(String msg);
}

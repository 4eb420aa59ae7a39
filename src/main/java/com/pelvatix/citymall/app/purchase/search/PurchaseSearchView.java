/*
 * Screen contract the presenter drives: loading and toast calls come from LoadView, plus delivery
 * of the term list.
 */
package com.pelvatix.citymall.app.purchase.search;

import com.pelvatix.citymall.base.LoadView;

import java.util.List;

public interface PurchaseSearchView extends LoadView {
  void showSearchHistory(List<String> terms);
}

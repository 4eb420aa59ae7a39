/*
 * View side of the edit screen, with a callback for a successful edit.
 */
package com.pelvatix.citymall.app.purchase.edit;

import com.pelvatix.citymall.base.LoadView;

public interface PurchaseEditView extends LoadView {
  void onEditSuccess();
}

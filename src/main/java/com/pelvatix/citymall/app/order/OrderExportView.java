/*
 * Screen callbacks for export results, the inspection count, error messages and an expired
 * session.
 */
package com.pelvatix.citymall.app.order;

import com.pelvatix.citymall.base.LoadView;

public interface OrderExportView extends LoadView {

    void showError(String message);

    void showExportSuccess(String email);

    void showInspectionCount(int count);

    void showSessionExpired();

}

/*
 * Screen contract for saving a pay method: loading, errors and save success.
 */
package com.pelvatix.citymall.app.paymanage.method;

import com.pelvatix.citymall.base.LoadView;

public interface PayMethodManageView extends LoadView {

    void onSaveSuccess();
}

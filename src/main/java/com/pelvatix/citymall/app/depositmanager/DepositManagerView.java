/*
 * Receives each deposit list page and whether to append it to the rows already shown.
 */
package com.pelvatix.citymall.app.depositmanager;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListResp;

public interface DepositManagerView extends LoadView{
    void showList(DepositManagerListResp response, boolean isLoadMore);
}

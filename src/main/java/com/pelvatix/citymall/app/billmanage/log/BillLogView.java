/*
 * Contract for the log screen: it supplies the statement id for the request and displays the
 * loaded entries.
 */
package com.pelvatix.citymall.app.billmanage.log;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.bill.BillLogBean;

import java.util.List;

public interface BillLogView extends LoadView {
    String getStatementId();

    void showLogs(List<BillLogBean> list);
}

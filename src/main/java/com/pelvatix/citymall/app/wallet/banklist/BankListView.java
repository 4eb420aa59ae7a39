/*
 * View side of the bank list: it receives one loaded page and inherits the loading, error and
 * active-state calls from LoadView.
 */
package com.pelvatix.citymall.app.wallet.banklist;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.wallet.BankListBean;

import java.util.List;

public interface BankListView extends LoadView {

    void showBankList(List<BankListBean> bankList);
}

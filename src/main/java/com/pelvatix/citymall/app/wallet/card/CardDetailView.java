/*
 * View side of card detail: it supplies the group id for the phone request and receives the phone
 * response.
 */
package com.pelvatix.citymall.app.wallet.card;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.wallet.SupplyPhoneResp;

public interface CardDetailView extends LoadView {

    void showSupplyPhone(SupplyPhoneResp supplyPhoneResp);

    String getGroupId();
}

/*
 * View contract that adds rendering of a group-association reply to LoadView's loading and error
 * callbacks.
 */
package com.pelvatix.citymall.app.setting.associatesupplyergroup;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.setting.AssociateResp;

public interface AssociateSupplyerGroupView extends LoadView {

    void showGroupState(AssociateResp response);

}

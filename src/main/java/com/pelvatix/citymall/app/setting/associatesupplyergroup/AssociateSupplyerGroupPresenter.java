/*
 * Contract for a presenter that sends a group-association request for its attached view.
 */
package com.pelvatix.citymall.app.setting.associatesupplyergroup;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.setting.AssociateReq;

public interface AssociateSupplyerGroupPresenter extends Presenter<AssociateSupplyerGroupView> {
    void submit(AssociateReq request);
}

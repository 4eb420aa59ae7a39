/*
 * Presenter for GroupInfoDetailView with a single loadDetail request.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.pelvatix.citymall.base.Presenter;

public interface GroupInfoDetailPresenter extends Presenter<GroupInfoDetailView> {
    void loadDetail();
}

/*
 * Presenter contract that adds a call to change one setting.
 */
package com.pelvatix.citymall.app.setting.group;

import com.pelvatix.citymall.base.Presenter;

public interface GroupSettingPresenter extends Presenter<GroupSettingView> {
    void updateParam(int parameType, boolean enabled);
}

/*
 * Presenter contract for the settings screen, adding a logout request.
 */
package com.pelvatix.citymall.app.setting;

import com.pelvatix.citymall.base.Presenter;

public interface SettingPresenter extends Presenter<SettingView> {
    void logout();
}

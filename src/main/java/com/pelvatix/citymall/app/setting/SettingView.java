/*
 * View contract; onLogout runs once logout has succeeded.
 */
package com.pelvatix.citymall.app.setting;

import com.pelvatix.citymall.base.LoadView;

public interface SettingView extends LoadView {
    void onLogout();
}

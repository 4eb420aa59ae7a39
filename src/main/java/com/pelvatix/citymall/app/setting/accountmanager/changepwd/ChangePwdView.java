/*
 * View contract: supplies the entered passwords and receives the change and logout results.
 */
package com.pelvatix.citymall.app.setting.accountmanager.changepwd;

import com.pelvatix.citymall.base.LoadView;

public interface ChangePwdView extends LoadView {
    String getOldPassword();
    String getNewPassword();
    String getCheckPassword();
    void onChangePwdSuccess();
    void onUserLoggedOut();
}

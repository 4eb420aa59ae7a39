/*
 * Presenter contract for the screen: submit the password change, then log out.
 */
package com.pelvatix.citymall.app.setting.accountmanager.changepwd;

import com.pelvatix.citymall.base.Presenter;

public interface ChangePwdPresenter extends Presenter<ChangePwdView> {
    void submitChangePwd();
    void clearUserData();
}

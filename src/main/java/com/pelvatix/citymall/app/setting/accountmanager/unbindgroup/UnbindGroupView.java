/*
 * Callbacks the unbind-group presenter needs: the typed verification code and two result signals.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindgroup;

import com.pelvatix.citymall.base.LoadView;

public interface UnbindGroupView extends LoadView {

  String getVerifyCode();

  void onLogout();

  void onUnbindSuccess();
}

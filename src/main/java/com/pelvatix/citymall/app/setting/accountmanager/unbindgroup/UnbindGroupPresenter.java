/*
 * Presenter contract for the unbind-group screen: log out, or unbind the group.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindgroup;

import com.pelvatix.citymall.base.Presenter;

public interface UnbindGroupPresenter extends Presenter<UnbindGroupView> {

  void logout();

  void unbindGroup();
}

/*
 * Presenter contract with one request, queryThirdAccount, taking an integer type.
 */
package com.pelvatix.citymall.app.setting.accountmanager.third;

import com.pelvatix.citymall.base.Presenter;

public interface ThirdAccountPresenter extends Presenter<ThirdAccountView> {

  void queryThirdAccount(int type);
}

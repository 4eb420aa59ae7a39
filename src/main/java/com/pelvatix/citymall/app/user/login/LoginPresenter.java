/*
 * Presenter contract for the login page, adding submitLogin.
 */
package com.pelvatix.citymall.app.user.login;

import com.pelvatix.citymall.base.Presenter;

public interface LoginPresenter extends Presenter<LoginPageView> {
    void submitLogin();
}

/*
 * Contract the login presenter uses to read credentials, identifiers and the check code.
 */
package com.pelvatix.citymall.app.user.login;

import com.pelvatix.citymall.base.LoadView;

public interface LoginPageView extends LoadView {
    String getPhone();
    String getAppId();
    void sendCode();
    void onUnionIdObtained(String unionId);
    String getPassword();
    String getCheckCode();
    String getDeviceID();
}

/*
 * Contract the presenter uses to read the four form values and report success.
 */
package com.pelvatix.citymall.app.user.find;

import com.pelvatix.citymall.base.LoadView;

public interface FindPasswordView extends LoadView {
    String getPhone();
    String getYzmCode();
    String getPassword();
    String getConfirmPassword();
    void showSuccessDialog();
}

/*
 * Presenter contract for the registration screen, adding a single register action.
 */
package com.pelvatix.citymall.app.user.register;

import com.pelvatix.citymall.base.Presenter;

public interface RegisterPresenter extends Presenter<RegisterView> {
    void register();
}

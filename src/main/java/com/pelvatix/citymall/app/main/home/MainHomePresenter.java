/*
 * Presenter contract for the home screen; it adds nothing to the generic Presenter typed to
 * MainHomeView.
 */
package com.pelvatix.citymall.app.main.home;

import com.pelvatix.citymall.base.Presenter;

public interface MainHomePresenter extends Presenter<MainHomeView> {
}

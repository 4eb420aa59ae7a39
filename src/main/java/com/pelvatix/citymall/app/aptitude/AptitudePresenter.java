/*
 * Aptitude-screen presenter contract, typed to AptitudeView, adding nothing to the base Presenter.
 */
package com.pelvatix.citymall.app.aptitude;

import com.pelvatix.citymall.base.Presenter;

public interface AptitudePresenter extends Presenter<AptitudeView> {
}

/*
 * Presenter for the recipe screen, which loads the recipe once attached.
 */
package com.pelvatix.citymall.app.main.category.cookDetail;

import com.pelvatix.citymall.base.Presenter;

public interface ICookDetailPresenter extends Presenter<CookDetailView> {

    void loadCookDetail();

}

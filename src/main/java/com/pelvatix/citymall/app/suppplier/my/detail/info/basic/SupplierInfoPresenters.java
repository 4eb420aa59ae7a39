/*
 * Static factory only: the private constructor blocks instances, and create returns whatever
 * BasicInfoPresenterImpl.newInstance gives.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info.basic;

/**
 * Creates the presenter of the supplier-info tabs.
 */
public final class SupplierInfoPresenters {

    private SupplierInfoPresenters() {
    }

    public static BasicInfoPresenter create() {
        return BasicInfoPresenterImpl.newInstance();
    }
}

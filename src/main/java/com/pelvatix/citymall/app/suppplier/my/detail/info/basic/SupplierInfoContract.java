/*
 * Holds only View, which adds no members to BasicInfoView, so anything that implements it is a
 * BasicInfoView.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info.basic;

/**
 * The supplier-info MVP under its contract names: the view is a {@link BasicInfoView} and the
 * presenter a {@link BasicInfoPresenter}.
 */
public interface SupplierInfoContract {

    interface View extends BasicInfoView {
    }
}

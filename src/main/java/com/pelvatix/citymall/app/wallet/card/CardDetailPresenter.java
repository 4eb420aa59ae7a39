/*
 * Presenter contract for the card detail screen: fetch the supplier's phone for the card's group.
 */
package com.pelvatix.citymall.app.wallet.card;

import com.pelvatix.citymall.base.Presenter;

public interface CardDetailPresenter extends Presenter<CardDetailView> {

    void fetchSupplyPhone();
}

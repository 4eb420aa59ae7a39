/*
 * Callbacks a pay screen exposes on top of LoadView: cash desk and pay list data, card payment
 * status, alerts and errors, cancellation, and payment success with its animation.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.cart.CardPayStatusResp;
import com.pelvatix.citymall.bean.cart.CashDeskResp;
import com.pelvatix.citymall.bean.cart.PayListResp;

public interface PayView extends LoadView {

  void onError(UseCaseException error);

  void onCashDeskLoaded(CashDeskResp result, String shopName);

  void onPayListLoaded(PayListResp resp);

  void cancelPay();

  void onPaySuccess();

  void showPaySuccessAnimation();

  void setCardAlert(String alert);

  void showCardPayStatus(CardPayStatusResp status);

  void onCardPayError(UseCaseException error);
}

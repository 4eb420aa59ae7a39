/*
 * Presenter for the card password reset; submit takes a step flag.
 */
package com.pelvatix.citymall.app.wallet.card.resetpwd;

import com.pelvatix.citymall.base.Presenter;

public interface ResetPwdPresenter extends Presenter<ResetPwdView> {
    void submit(int flag);
}

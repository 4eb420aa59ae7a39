/*
 * Contract for the presenter of the unbind-main-account screen: verify an identify code, unbind
 * the main account, and log out, each reporting back to the attached view.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.account.CheckIdentifyCodeReq;
import com.pelvatix.citymall.bean.account.UnbindMainAccountReq;

public interface UnbindMainAccountPresenter extends Presenter<UnbindMainAccountView> {

    public void checkIdentifyCode(CheckIdentifyCodeReq checkIdentifyCodeReq);

    public void logout();

    public void unbindMainAccount(UnbindMainAccountReq unbindMainAccountReq);
}

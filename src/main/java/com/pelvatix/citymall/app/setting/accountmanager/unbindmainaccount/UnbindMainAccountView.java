/*
 * Callbacks the unbind presenter invokes on its screen; loading, toast and isActive calls come
 * from LoadView.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import com.pelvatix.citymall.base.LoadView;

public interface UnbindMainAccountView extends LoadView {

    public void setIdentifyButtonEnabled(boolean enabled);

    public void setUnbindResult(boolean success);

    public void onLogout();

    public void setCheckCodeResult(boolean success);
}

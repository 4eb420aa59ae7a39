/*
 * View callbacks for the third-account screen; adds a loaded signal to LoadView.
 */
package com.pelvatix.citymall.app.setting.accountmanager.third;

import com.pelvatix.citymall.base.LoadView;

public interface ThirdAccountView extends LoadView {

  void onThirdAccountLoaded();
}

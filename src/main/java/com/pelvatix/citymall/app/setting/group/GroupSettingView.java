/*
 * Callbacks the presenter uses to get the parameter types, deliver the loaded parameters and
 * report whether an update succeeded.
 */
package com.pelvatix.citymall.app.setting.group;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.greendao.GroupParams;

import java.util.List;

public interface GroupSettingView extends LoadView {
    String getParameTypes();

    void showGroupParams(List<GroupParams> params);

    void onUpdateSuccess(boolean enabled);

    void onUpdateFailed();
}

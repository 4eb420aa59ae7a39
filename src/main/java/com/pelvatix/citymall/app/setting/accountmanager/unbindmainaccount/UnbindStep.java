/*
 * Contract each unbind page implements: it is told when the step changes and can be asked for
 * user, group and phone strings.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

public interface UnbindStep {

    public void onStepChanged();

    public String getUserName();

    public String getGroupName();

    public String getOldPhone();

    public String getPhone();
}

/*
 * View contract that adds delivery of the full list of roles and their permissions to the shared
 * loading view.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role.permission;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.staff.RolePermissionResp;

import java.util.List;

public interface RolePermissionView extends LoadView {
    void showPermissions(List<RolePermissionResp> permissions);
}

/*
 * View contract that adds delivery of the role records to display to the shared loading view.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.staff.RoleResp;

import java.util.List;

public interface SelectRoleView extends LoadView {
  void showRoles(List<RoleResp.RecordsBean> roles);
}

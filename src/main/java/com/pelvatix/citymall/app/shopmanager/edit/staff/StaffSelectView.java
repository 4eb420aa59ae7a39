/*
 * Staff picker contract: the presenter hands over pages and reads the search keyword.
 */
package com.pelvatix.citymall.app.shopmanager.edit.staff;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.staff.StaffResp;

import java.util.List;

public interface StaffSelectView extends LoadView {
    void showStaffList(List<StaffResp> staffs, boolean hasMore);

    String getSearchKeyword();
}

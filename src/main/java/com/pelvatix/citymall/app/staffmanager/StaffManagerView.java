/*
 * Callbacks the staff presenter needs from its screen: the active search keyword, delivery of a
 * page of staff, and closing swiped rows.
 */
package com.pelvatix.citymall.app.staffmanager;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.staff.StaffResp;

import java.util.List;

public interface StaffManagerView extends LoadView {

    String getSearchKeyword();

    void showStaffList(List<StaffResp> staffs,boolean append);

    void closeSwipeItem();

}

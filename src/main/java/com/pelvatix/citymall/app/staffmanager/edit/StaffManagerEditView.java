/*
 * Callbacks the edit presenter uses to fill the form, set the uploaded image and finish a save.
 */
package com.pelvatix.citymall.app.staffmanager.edit;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.staff.StaffInfoResp;

public interface StaffManagerEditView extends LoadView {

    void showStaffInfo(StaffInfoResp data);

    void showEmployeeImage(String imagePath);

    void onSaveSuccess();
}

/*
 * Opens an existing member's role picker, checks that the member's current role is already ticked
 * and ticks a second one. Saving must store both role ids on the account.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Roles of a staff member: the picker shows the group's roles with the member's own ticked; a second one is kept on save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectRoleActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void aSecondRoleIsAddedToTheStaffMember() {
        Driver app = Driver.startLoggedIn().click("员工管理").click("周小满").clickId("txt_roles");
        // The picker loads the member's roles, so 采购员 is ticked before anything is tapped.
        assertTrue(((android.widget.CheckBox) app.find("采购员")).isChecked());
        app.click("管理员").click("确定");
        assertTrue(app.texts().contains("已选择2个岗位"));
        app.clickId("txt_save");
        // roleIDs is compared as exact JSON text, so both the order and the string quoting of the
        // ids matter.
        assertEquals("[\"1\",\"2\"]", MallServer.shared().store().find("accounts", "loginPhone", "13800000002").get("roleIDs").toString());
    }
}

/*
 * Drives the staff editor from the staff list through the role picker into the shop picker, then
 * saves and reads the account's shopIDs straight from the server store to see the pick kept.
 */
package com.pelvatix.citymall.app.staffmanager.edit.shop;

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

/** Shops of a staff member: the picker lists the group's shops with the member's own ticked (also after a role was picked); a shop added is kept on save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectShopActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void aShopIsAddedToTheStaffMember() {
        // The role dialog is confirmed before the shop picker opens, so the pre-ticked shop 2002
        // is checked on the path that follows a role pick.
        Driver app = Driver.startLoggedIn().click("员工管理").click("周小满")
                .clickId("txt_roles").click("确定").clickId("txt_shopAccount");
        assertTrue(((android.widget.CheckBox) app.find("云杉小馆·春熙店")).isChecked());
        app.click("云杉小馆·望江店").click("确定");
        assertTrue(app.texts().contains("已负责2个门店"));
        app.clickId("txt_save");
        // The array's JSON text is compared whole, so both the IDs and their order, 2001 before
        // 2002, must match.
        assertEquals("[\"2001\",\"2002\"]", MallServer.shared().store().find("accounts", "loginPhone", "13800000002").get("shopIDs").toString());
    }
}

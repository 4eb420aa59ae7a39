/*
 * Opens a shop's staff picker, picks one staff member and saves the shop. It then checks that this
 * member's account on the server now holds the shop's id.
 */
package com.pelvatix.citymall.app.shopmanager.edit.staff;

import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Staff of a shop: the picker lists the group's staff; one picked works at the shop once it is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectStaffActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void aPickedStaffMemberWorksAtTheShop() {
        Driver app = Driver.startLoggedIn().click("门店管理").click("云杉小馆·望江店").clickId("txt_employee");
        // The picker lists the group's staff, both of them here.
        assertTrue(app.texts().containsAll(java.util.List.of("林一帆", "周小满")));
        // After txt_confirm the picker closes and the shop form counts the picked members.
        app.click("周小满").clickId("txt_confirm");
        assertTrue(app.texts().contains("已选1位"));
        app.clickId("txt_save");
        // shopIDs is compared as JSON text, so contains matches 2001 inside text such as ["2001"];
        // the account is found by login phone, not by name.
        assertTrue(MallServer.shared().store().find("accounts", "loginPhone", "13800000002").get("shopIDs").toString().contains("2001"));
    }
}

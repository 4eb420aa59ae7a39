/*
 * Creates a staff member through the edit form. Saving empty is refused first. The form is then
 * filled with a photo, phone, password, one role and one shop, each picked in its own picker and
 * confirmed. After saving, the test checks the toast, the stored account fields and the staff
 * list.
 */
package com.pelvatix.citymall.app.staffmanager.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** New staff member: a name is required; with photo, phone, password, a role and a shop the server keeps the account and the list shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaffManagerEditActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void aNewStaffMemberIsSavedWithRoleAndShop() {
        // Saving empty reports the name rule.
        Driver app = Driver.startLoggedIn().click("员工管理").click("新增").clickId("txt_save");
        assertEquals("员工姓名不能为空", ShadowToast.getTextOfLatestToast());
        // Each picker closes with 确定 and writes its choice back into the form.
        app.clickId("img_employeeImg").pickImage().type("txt_employeeName", "赵六").type("txt_loginPhone", "13800000009").type("txt_loginPWD", "zhao666")
                .clickId("txt_roles").click("采购员").click("确定")
                .clickId("txt_shopAccount").click("云杉小馆·望江店").click("确定");
        // The form shows the role name and a count of the picked shops.
        assertTrue(app.texts().containsAll(java.util.List.of("采购员", "已负责1个门店")));
        app.clickId("txt_save");
        assertEquals("新增员工信息成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = MallServer.shared().store().find("accounts", "loginPhone", "13800000009");
        assertEquals("采购员", account.get("roleName").getAsString());
        // shopIDs is compared as exact JSON text: one string id for 云杉小馆·望江店.
        assertEquals("[\"2001\"]", account.get("shopIDs").toString());
        // The photo must have been uploaded, so employeeImg points under /files/.
        assertTrue(account.get("employeeImg").getAsString().contains("/files/"));
        // After saving, the staff list shows the new member.
        assertTrue(app.texts().contains("赵六"));
    }
}

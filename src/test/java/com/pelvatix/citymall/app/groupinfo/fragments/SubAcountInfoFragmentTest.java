/*
 * Logs in as a purchasing staff member instead of the group account and opens that person's own
 * info, which shows role and shops rather than group fields. Editing the e-mail goes through the
 * one-field editor.
 */
package com.pelvatix.citymall.app.groupinfo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A staff member's own info: its role and shops show; a new e-mail is saved on the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubAcountInfoFragmentTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheStaffMemberAndSavesTheEmail() {
        Driver app = Driver.startLoggedIn("13800000002", "caigou456").click("周小满");
        assertTrue(app.texts().containsAll(List.of("个人信息", "云杉餐饮（演示）", "YS0002", "采购员", "1家", "云杉小馆·春熙店")));
        app.clickId("txt_email").type("edt_content", "xiaoman@example.com").click("保存");
        assertTrue(app.texts().contains("xiaoman@example.com"));
        // The check reads the accounts table by login phone, not the groups table, because the
        // e-mail belongs to the staff member's own row.
        assertEquals("xiaoman@example.com", MallServer.shared().store().find("accounts", "loginPhone", "13800000002").get("email").getAsString());
    }
}

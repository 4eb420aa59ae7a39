/*
 * Lists a company's invitation under 申请合作 and refuses it from the invitation's detail, then checks
 * the store and the list.
 */
package com.pelvatix.citymall.app.warehousemanager.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 代仓邀请 (申请合作 in the + menu): a company's invitation, refused from its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteWarehouseActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheInvitationAndRefusesIt() {
        Driver app = Driver.startLoggedIn().click("代仓管理").clickId("img_add").click("申请合作");
        assertEquals(InviteWarehouseActivity.class, app.current().getClass());
        // An invitation not yet answered offers 同意 in the list.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("蓉城代仓物流（演示）", "同意")));

        app.click("蓉城代仓物流（演示）").click("拒绝");
        // Refusing sets the application's status to 1, where a waiting one holds 0.
        assertEquals(1, WarehouseSteps.tie("5001").get("status").getAsInt());
        // After the refusal the list is shown again and marks the invitation 已拒绝.
        assertEquals(InviteWarehouseActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("已拒绝"));
    }
}

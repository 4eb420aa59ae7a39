/*
 * Opens 我的申请 from the 代仓管理 + menu and checks that the group's application shows its company,
 * contact line and 未同意 state, while a company that only sent an invitation stays off the list.
 */
package com.pelvatix.citymall.app.warehousemanager.myapply;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 我的申请 (the + menu): the group's own applications with their state, not the companies' invitations. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWarehouseApplyActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheApplicationsAndTheirState() {
        Driver app = Driver.startLoggedIn().click("代仓管理").clickId("img_add").click("我的申请");
        // Passing texts().toString() as the message prints every visible text when the check
        // fails.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("锦官城仓配（演示）", "联系人：郑文 / 139 0000 0053", "未同意")));
        // The message gives the reason the text must be absent: that company's record is an
        // invitation, not an application.
        assertFalse("an invitation", app.texts().contains("蓉城代仓物流（演示）"));
    }
}

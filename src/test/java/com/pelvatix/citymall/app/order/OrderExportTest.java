/*
 * Logs in as a second seed account that has no email and opens the export action of the orders
 * screen, expecting a prompt to bind one. After an address is typed and the bind button pressed,
 * the success text must name that address and the account row on the stub server must hold it.
 */
package com.pelvatix.citymall.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 导出订单 (我的订单 → +): the tab's orders go to the account's email; without one the app asks for it first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderExportTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void exportAsksForAnEmailWhenTheAccountHasNoneAndSendsThere() {
        // The account row is fetched before the flow and its email read at the end, so the last
        // assertion sees what binding stored on this account.
        JsonObject account = MallServer.shared().store().find("accounts", "loginPhone", "13800000003");
        Driver app = Driver.startLoggedIn("13800000003", "liangcai789")
                .click("我的订单").click("待接单").clickId("img_plus").click("导出订单");
        assertTrue(app.texts().contains("您还没绑定邮箱"));

        app.type("edt_content", "caigou@example.com").click("绑定并导出");
        assertTrue(app.texts().containsAll(List.of("导出成功", "已发送至邮箱\ncaigou@example.com")));
        assertEquals("caigou@example.com", account.get("email").getAsString());
    }
}

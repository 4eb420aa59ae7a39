/*
 * Checks the wallet record list, one record's detail and the export. The export runs once for a
 * user with an e-mail and once for a user who must bind one first. Record dates are built with
 * Store.daysAgo, so the expected text moves with the run date.
 */
package com.pelvatix.citymall.app.wallet.details.list;

import static com.pelvatix.citymall.stubserver.Store.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.wallet.details.show.DetailsShowActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 明细 of the wallet: the records of the last 90 days, a record's detail, and the export to the user's e-mail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsOpensAndExportsTheRecords() {
        Driver app = Driver.startLoggedIn().click("我的钱包").click("明细");
        assertEquals(DetailsListActivity.class, app.current().getClass());
        // The date part comes from daysAgo(1, "yyyy-MM-dd"), so the check holds on whatever day
        // the test runs.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of(daysAgo(1, "yyyy-MM-dd") + " 14:20:00", "-86.50",
                "余额：2120.00", "+1000.00")));

        app.click("-86.50");
        assertEquals(DetailsShowActivity.class, app.current().getClass());
        // The detail shows the record's order number and shop, and the balance 2120.00.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("订单支付", "202506060003", "云杉小馆·望江店", "2120.00")));

        app.back().click("导出");
        // The export result puts the bound address after a line break, so the whole string with
        // the \n is matched.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("导出成功", "已发送至邮箱\nlinyifan@example.com")));
    }

    @Test
    public void anExportWithoutABoundEmailAsksForOneAndBindsIt() {
        // The account object is fetched before the flow. The last assertion reads email from this
        // same object, so it relies on the store changing it in place.
        JsonObject user = MallServer.shared().store().find("accounts", "loginPhone", "13800000003");
        // Logs in as another seeded user, one with no e-mail bound.
        Driver app = Driver.startLoggedIn("13800000003", "liangcai789").click("我的钱包").click("明细").click("导出");
        assertTrue(app.texts().toString(), app.texts().contains("您还没绑定邮箱"));

        // 绑定并导出 binds the typed address and exports in one step.
        app.type("edt_content", "caiwu@yunshan.example.com").click("绑定并导出");
        assertTrue(app.texts().toString(), app.texts().contains("已发送至邮箱\ncaiwu@yunshan.example.com"));
        assertEquals("caiwu@yunshan.example.com", user.get("email").getAsString());
    }
}

/*
 * Opens the first statement's detail and checks its number, its order and refund amounts, and its
 * line items, with the refund shown as negative. It then files an objection: confirming with an
 * empty reason only shows a prompt toast, and once a reason is typed it appears on the page.
 * Finally it confirms the statement and reads the stored record to check that the server side
 * changed.
 */
package com.pelvatix.citymall.app.billmanage.subviews;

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
import org.robolectric.shadows.ShadowToast;

/** 对账单详情: a supplier's statement with its orders and refunds; an objection needs its reason, then the statement is confirmed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillInfoActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void objectsToAndConfirmsAStatement() {
        Driver app = Driver.startLoggedIn().click("对账单").click("详情");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("对账单号：DZ3001202512", "订单金额：¥163.40",
                "退款金额：¥6.40", "订单编号：SO202506010001", "退款编号：TH202506030001", "-¥6.40")));

        app.click("账单异议").clickId("dba_confirm");
        assertEquals("请输入异议原因", ShadowToast.getTextOfLatestToast());
        app.type("dba_edit", "少送两斤上海青").clickId("dba_confirm");
        assertTrue(app.texts().contains("异议原因：少送两斤上海青"));

        app.click("确认账单").clickId("dba_confirm");
        JsonObject bill = MallServer.shared().store().find("bills", "id", "9311");
        // In the stored bill, an isConfirm of 2 goes with the confirmed label on the page, which
        // is checked next.
        assertEquals(2, bill.get("isConfirm").getAsInt());
        assertTrue(app.texts().contains("未结算  已确认"));
    }
}

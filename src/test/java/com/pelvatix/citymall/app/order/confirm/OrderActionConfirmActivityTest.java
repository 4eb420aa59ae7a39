/*
 * Signs for delivered order 9002 through 确认收货. An inspected quantity is typed for the first line
 * and submitted, and the app moves to PayActivity for the amount still owed. Paying from the
 * wallet completes the order. The test checks this in the orders and wallets rows of the stub
 * store.
 */
package com.pelvatix.citymall.app.order.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.main.cart.confirm.pay.PayActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 确认收货 (a delivered order): the inspected quantities go to the server; what is owed is paid and the order signed for. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderActionConfirmActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void inspectedQuantitiesReachTheServerAndTheRestIsPaid() {
        Driver app = Driver.startLoggedIn().click("我的订单").click("确认收货");
        assertEquals(OrderActionConfirmActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(java.util.List.of("带皮五花肉", "发货：6斤", "猪筒骨")));

        app.type("ioc_edit_num", "5").clickId("oac_confirm").click("确认提交");
        JsonObject order = MallServer.shared().store().find("orders", "subBillID", "9002");
        // Only the first line's field is typed, so the first detail row must carry 5 against the 6
        // shipped.
        assertEquals(5, order.getAsJsonArray("details").get(0).getAsJsonObject().get("inspectionNum").getAsInt());
        assertEquals(PayActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("¥123.60"));

        // paid from the wallet, the cash-on-delivery order is signed for
        app.click("余额支付").back().click("已完成支付");
        assertEquals(6, order.get("subBillStatus").getAsInt());
        // The expected 1876.40 is 123.60 below 2000.00, and 123.60 is the amount the pay sheet
        // showed.
        assertEquals(1876.4, MallServer.shared().store().find("wallets", "purchaserID", "1001").get("balance").getAsDouble(), 0.001);
    }
}

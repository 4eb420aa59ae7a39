/*
 * Starts a top-up of 100 and checks that the stub server opens a pay order for it. The bank page
 * in the web view is never completed, so the wallet balance must stay as it was.
 */
package com.pelvatix.citymall.app.wallet.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 充值: the amount goes to the bank payment page; no payment can be made there, so the balance stays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RechargeActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void opensTheBankPaymentForTheAmountAndStaysUnpaid() {
        Driver app = Driver.startLoggedIn().click("我的钱包").click("充值").type("edt_money", "100").clickId("txt_next");
        // The typed 100 is shown with two decimals and a ¥ sign.
        assertTrue(app.texts().toString(), app.texts().contains("¥100.00"));

        app.click("银行支付");
        // Only that the web view is displayed is checked; nothing is paid in it.
        assertTrue(app.byId("webview_container").isShown());
        Store store = MallServer.shared().store();
        // The test assumes this is the only recharge pay order in the store.
        JsonObject pay = store.find("payOrders", "payType", "recharge");
        assertEquals(100.0, pay.get("totalAmount").getAsDouble(), 0.001);
        // The order keeps status ING; together with the unchanged balance below, this shows no
        // payment happened.
        assertEquals("ING", pay.get("status").getAsString());
        // 2000.00 is the seeded balance, untouched by the top-up.
        assertEquals(2000.0, store.find("wallets", "purchaserID", "1001").get("balance").getAsDouble(), 0.001);
    }
}

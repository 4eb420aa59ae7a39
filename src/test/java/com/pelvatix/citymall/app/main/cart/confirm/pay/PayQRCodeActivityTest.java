/*
 * Scan-to-pay opens PayQRCodeActivity with the order's QR code and amount, then polls the pay
 * order. No payment ever arrives in this test, so after waiting the screen stays open, the pay
 * order stays ING and the order stays unpaid. Closing the screen returns to the pay sheet with its
 * options again.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.cart.CartSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 微信扫码 shows the pay order's QR code and polls it; WeChat can't pay here, so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayQRCodeActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheQrCodeAndTheOrderStaysUnpaid() throws InterruptedException {
        Driver app = CartSteps.sauceAwaitingPayment().click("微信扫码");
        assertEquals(PayQRCodeActivity.class, app.current().getClass());
        // ￥ 20.00 is the sauce order after its 5.00 coupon.
        assertTrue(app.texts().containsAll(List.of("请使用微信扫码并确认支付", "￥ 20.00")));

        // The sleep lets scheduled polls come due, and settle() runs them; the screen must still
        // be open afterwards.
        Thread.sleep(1500);
        app.settle();
        assertEquals(PayQRCodeActivity.class, app.current().getClass());
        // The first payOrders row is the one this test created, and it is still ING.
        assertEquals("ING", Json.str(CartSteps.store().rows("payOrders").get(0), "status"));
        assertEquals(9, Json.integer(CartSteps.lastOrder(), "subBillStatus", 0));

        // closing it stops the polling and leaves the pay sheet to choose again
        app.clickId("img_cancel");
        // Back on PayActivity, its options are shown again so another pay way can be chosen.
        assertEquals(PayActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("余额支付"));
    }
}

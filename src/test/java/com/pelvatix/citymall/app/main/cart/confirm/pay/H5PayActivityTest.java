/*
 * Pays the 20.00 sauce order by wallet balance. That option opens the H5 cashier page. The test
 * then goes back to the pay sheet, where 已完成支付 asks about the order, finds it paid, and goes on to
 * the order list.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import static org.junit.Assert.assertEquals;

import com.pelvatix.citymall.app.main.cart.CartSteps;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 余额支付 goes through the H5 cashier page; back on the pay sheet, 已完成支付 finds the order paid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5PayActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void walletBalancePaysThroughTheCashierPage() {
        Driver app = CartSteps.sauceAwaitingPayment().click("余额支付");
        assertEquals(H5PayActivity.class, app.current().getClass());
        // The wallet of purchaser 1001 already shows the debit while the cashier page is still
        // open, before 已完成支付 is pressed.
        assertEquals(1980.0, Json.num(CartSteps.store().find("wallets", "purchaserID", "1001"), "balance"), 0.001);

        // back() returns from the cashier page to the pay sheet, where 已完成支付 checks the order's
        // state.
        app.back().click("已完成支付");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // subBillStatus 1 marks it paid (9 in the other pay tests means still unpaid). paymentWay
        // 7 is how this payment is recorded.
        assertEquals(1, Json.integer(CartSteps.lastOrder(), "subBillStatus", 0));
        assertEquals(7, Json.integer(CartSteps.lastOrder(), "paymentWay", 0));
        assertEquals(OrderMainActivity.class, app.current().getClass());
    }
}

/*
 * Submits the sauce order for cash on delivery. The success screen must list the committed order
 * with its supplier, number and amount, and 查看订单 must open the order list.
 */
package com.pelvatix.citymall.app.main.cart.confirm.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.cart.CartSteps;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** After submitting: the committed orders by pay way; 查看订单 opens the order list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommitSuccessActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheCommittedOrders() {
        Driver app = CartSteps.choose(CartSteps.confirmSauce(), "金穗粮油调味", "货到付款").click("提交订单");
        assertEquals(CommitSuccessActivity.class, app.current().getClass());
        // The number is read from the stored order, so the screen is checked against the number
        // the server assigned.
        String orderNo = Json.str(CartSteps.lastOrder(), "subBillNo");
        // 20 is the amount after the 5.00 coupon.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("订单提交成功", "金穗粮油调味", orderNo, "20")));

        app.click("查看订单");
        assertEquals(OrderMainActivity.class, app.current().getClass());
    }
}

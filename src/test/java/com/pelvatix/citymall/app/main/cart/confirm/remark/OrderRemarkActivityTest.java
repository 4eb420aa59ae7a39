/*
 * A remark typed on OrderRemarkActivity and saved returns to the order confirmation. It must show
 * there, and the submitted order must carry it in its remark field.
 */
package com.pelvatix.citymall.app.main.cart.confirm.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.cart.CartSteps;
import com.pelvatix.citymall.app.main.cart.confirm.OrderConfirmActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The order remark: typed and saved, it shows on the confirmation and goes with the order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderRemarkActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void savedRemarkGoesWithTheOrder() {
        // rl_remark in the supplier's block opens the remark screen for that supplier's order.
        Driver app = CartSteps.confirmSauce().clickIn("金穗粮油调味", "rl_remark");
        assertEquals(OrderRemarkActivity.class, app.current().getClass());
        // 保存 closes the remark screen and hands the text back to the confirmation.
        app.type("edt_remark", "请送到后门").click("保存");
        assertEquals(OrderConfirmActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("请送到后门"));

        // The remark is sent only on submit, so it is read from the last stored order.
        CartSteps.choose(app, "金穗粮油调味", "货到付款").click("提交订单");
        assertEquals("请送到后门", Json.str(CartSteps.lastOrder(), "remark"));
    }
}

package com.pelvatix.citymall.app.main.cart.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowToast;

/** Order confirmation: the settled lines with their coupon; pay way and delivery slot go into the order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderConfirmActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void submitsTheOrderWithPayWayDateAndCoupon() {
        Driver app = CartSteps.confirmSauce();
        assertEquals(OrderConfirmActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("云杉小馆·望江店", "金穗粮油调味", "x2", "金穗粮油无门槛5元券", "25.00")));

        CartSteps.choose(app, "金穗粮油调味", "货到付款").click("提交订单");
        JsonObject order = CartSteps.lastOrder();
        assertEquals("4004", Json.str(order, "supplyShopID"));
        assertEquals(1, Json.integer(order, "payType", 0));
        assertTrue(Json.str(order, "subBillExecuteDate").endsWith("0800"));
        assertEquals("7602", Json.str(order, "couponID"));
        assertEquals(20.0, Json.num(order, "totalAmount"), 0.001);
        assertNull(CartSteps.store().find("cart", "specID", "100181"));
    }

    @Test
    public void payWayAndDeliveryDateAreRequired() {
        Driver app = CartSteps.confirmSauce().click("提交订单");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        app.clickIn("金穗粮油调味", "rl_pay").click("货到付款").click("提交订单");
        assertEquals("请选择要求到货日期", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderConfirmActivity.class, app.current().getClass());
    }
}

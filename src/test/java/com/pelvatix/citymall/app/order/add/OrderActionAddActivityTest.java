/*
 * Logs in, opens the supplement of an order from the orders screen, adds one product and confirms.
 * It then checks the supplement screen's pricing with and without the supplier's promotion before
 * submitting. The submitted order is found on the stub server by isSupplement "1" and must hold
 * the product, the total shown on screen and the chosen coupon. The success screen must show its
 * order number.
 */
package com.pelvatix.citymall.app.order.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.order.add.success.OrderActionAddSuccessActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 补单 (an order waiting for delivery): goods picked from its supplier become a supplement order, less its promotion and coupon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderActionAddActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void pickedGoodsBecomeASupplementOrder() throws InterruptedException {
        Driver app = Driver.startLoggedIn().click("我的订单").click("补单").click("＋");
        // The sleep must end before settle and confirm, otherwise the pick is not yet counted and
        // confirm would have nothing to carry over.
        Thread.sleep(700); // the count is taken once the clicks pause for half a second
        app.settle().click("确定");
        assertEquals(OrderActionAddActivity.class, app.current().getClass());
        // the supplier's 满20减2 and its 满20减3 coupon are taken at first
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("鲜活草鱼", "x3", "合:¥23.50", "海湾水产满20减3")));

        // without the promotion the coupons are fetched again and offered
        app.clickId("oah_txt_shop_discount").click("不使用优惠");
        assertTrue(app.texts().toString(), app.texts().contains("选择优惠券"));
        app.click("海湾水产满20减3");
        // Dropping the promotion raises the total from 23.50 to 25.50, so the promotion was worth
        // 2.00 while the coupon stays applied.
        assertTrue(app.texts().contains("合:¥25.50"));

        app.click("提交");
        assertEquals(OrderActionAddSuccessActivity.class, app.current().getClass());
        JsonObject added = MallServer.shared().store().find("orders", "isSupplement", "1");
        assertEquals("鲜活草鱼", added.getAsJsonArray("details").get(0).getAsJsonObject().get("productName").getAsString());
        // The amount is read as a double, hence the 0.001 tolerance when comparing it with 25.5.
        assertEquals(25.5, added.get("totalAmount").getAsDouble(), 0.001);
        // Coupon 7605 must be the one stored on the order, tying the coupon picked after dropping
        // the promotion to what was submitted.
        assertEquals("7605", added.get("couponID").getAsString());
        assertTrue(app.texts().containsAll(List.of("订单提交成功", "订单号：", added.get("subBillNo").getAsString(), "25.50")));
    }
}

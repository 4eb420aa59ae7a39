/*
 * Checks the order confirmation built from the cart's selected lines. The lines must show with
 * their coupon, and the pay way, delivery slot, coupon, promotion and packaging deposit must all
 * be written into the submitted order. Further tests cover a stock shortage caught at submit time
 * and refusal when no pay way or date has been chosen. Most tests start from
 * CartSteps.confirmSauce() and read results through CartSteps.lastOrder().
 */
package com.pelvatix.citymall.app.main.cart.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
        // 25.00 is the line total: 2 bottles at 12.50 each, as the product list screen shows.
        assertTrue(app.texts().containsAll(List.of("云杉小馆·望江店", "金穗粮油调味", "x2", "金穗粮油无门槛5元券", "25.00")));

        CartSteps.choose(app, "金穗粮油调味", "货到付款").click("提交订单");
        JsonObject order = CartSteps.lastOrder();
        assertEquals("4004", Json.str(order, "supplyShopID"));
        // 货到付款 is stored as payType 1. The default 0 makes a missing field fail.
        assertEquals(1, Json.integer(order, "payType", 0));
        // The first delivery slot accepted by choose() ends in 0800.
        assertTrue(Json.str(order, "subBillExecuteDate").endsWith("0800"));
        assertEquals("7602", Json.str(order, "couponID"));
        // 25.00 less the 5.00 coupon gives 20.00; the submitted line is then gone from the cart.
        assertEquals(20.0, Json.num(order, "totalAmount"), 0.001);
        assertNull(CartSteps.store().find("cart", "specID", "100181"));
    }

    @Test
    public void chosenPromotionFetchesTheCouponsAgainAndGoesIntoTheOrder() {
        // rl_discountPlan opens the promotion choices; the options show the expected 2.00 off
        // before one is picked.
        Driver app = CartSteps.confirmSauce().clickIn("金穗粮油调味", "rl_discountPlan");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("不使用优惠", "商品优惠", "预计优惠2.00")));
        app.click("商品优惠");
        // Picking a promotion fetches the coupons again, and the success toast confirms it, so the
        // coupon list is re-chosen afterwards.
        assertEquals("优惠券获取成功", ShadowToast.getTextOfLatestToast());
        app.click("金穗粮油无门槛5元券");

        CartSteps.choose(app, "金穗粮油调味", "货到付款").click("提交订单");
        JsonObject order = CartSteps.lastOrder();
        // Both discounts apply: 25.00 − 2.00 promotion − 5.00 coupon = 18.00.
        assertEquals(2.0, Json.num(order, "discountAmount"), 0.001);
        assertEquals("7602", Json.str(order, "couponID"));
        assertEquals(18.0, Json.num(order, "totalAmount"), 0.001);
    }

    @Test
    public void packagingDepositIsShownAndCharged() throws InterruptedException {
        Driver app = Driver.startLoggedIn().click("分类").click("肉禽蛋品").click("鸡蛋");
        // One box is added on the egg category page and the debounce is waited out, then the test
        // goes back and opens the cart tab.
        CartSteps.afterDebounce(app.clickIn("¥250.00 /箱", "img_add")).back().click("购物车");
        // The egg line carries its returnable box as a separate entry, with the 15 deposit shown
        // in brackets.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("新鲜鸡蛋", "鸡蛋周转箱", "x1个", "(含押金：15)")));

        // Deselecting the first supplier leaves the two lines counted in the button.
        app.clickIn("绿野鲜蔬旗舰店", "cb_title_select").click("提交订单(2)");
        // The total already includes the deposit: 317.20 for the goods plus 15.00 gives 332.20.
        assertTrue(app.texts().toString(), app.texts().contains("332.20(含押金15.0)"));
        app.click("共2种");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("鸡蛋周转箱", "x1个")));
        // back() leaves the product list opened by 共2种 before the pay way and date are chosen;
        // 账期支付 is the pay way used here.
        CartSteps.choose(app.back(), "丰禾肉禽直营店", "账期支付").click("提交订单");
        JsonObject order = CartSteps.lastOrder();
        assertEquals(15.0, Json.num(order, "depositAmount"), 0.001);
        assertEquals(332.2, Json.num(order, "totalAmount"), 0.001);
    }

    @Test
    public void stockShortAtSubmitIsListed() {
        // 最近购买 settles the typed quantities without the cart's stock check: 90 袋 东北珍珠米, 80 in stock
        Driver app = Driver.startLoggedIn().click("首页").click("最近购买");
        // The quantity is typed between gaining and losing focus, as a person edits the field, and
        // settle() runs the work that change started before 去结算.
        EditText count = (EditText) app.byId("edt_num");
        count.requestFocus();
        app.type("edt_num", "90");
        count.clearFocus();
        app.settle().click("去结算");
        // The order count is taken before submitting so the refusal can be proved by it staying
        // the same.
        int orders = CartSteps.store().rows("orders").size();
        CartSteps.choose(app, "金穗粮油调味", "货到付款").click("提交订单");
        // The shortage dialog lists each short product in brackets, with a trailing newline that
        // is part of the expected text.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("抱歉，以下商品库存不足了", "【东北珍珠米25kg]\n")));
        assertEquals(orders, CartSteps.store().rows("orders").size());
    }

    @Test
    public void payWayAndDeliveryDateAreRequired() {
        // With neither chosen, the pay way is checked first. Once it is chosen, the missing date
        // is reported, and the screen stays open both times.
        Driver app = CartSteps.confirmSauce().click("提交订单");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        app.clickIn("金穗粮油调味", "rl_pay").click("货到付款").click("提交订单");
        assertEquals("请选择要求到货日期", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderConfirmActivity.class, app.current().getClass());
    }
}

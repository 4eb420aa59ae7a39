/*
 * Shared cart and checkout steps used by other tests. Each step builds on the one before it: a
 * logged-in start, only the sauce line selected, its order confirmation, then a submitted online
 * order on the pay sheet. store() and lastOrder() read the server's rows, so tests can assert on
 * what the app actually sent.
 */
package com.pelvatix.citymall.app.main.cart;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import java.util.List;

/** Steps the cart and checkout tests share, taken from the cart tab as a person would. */
public final class CartSteps {
    /**
     * Only static steps; instances are never made.
     */
    private CartSteps() {
    }

    public static Store store() {
        // All helpers read the same MallServer.shared() store the app talks to, so rows written by
        // the app are visible here.
        return MallServer.shared().store();
    }

    /** Logged in, on the cart tab with only the 生抽酱油 line (金穗粮油调味, no minimum amount) selected. */
    public static Driver onlySauceSelected() {
        // Clicking the other two suppliers' header checkboxes deselects their lines, and clicking
        // the sauce line's box selects it. With only that line selected the button reads 提交订单(1),
        // which confirmSauce clicks.
        return Driver.startLoggedIn().click("购物车")
                .clickIn("绿野鲜蔬旗舰店", "cb_title_select")
                .clickIn("丰禾肉禽直营店", "cb_title_select")
                .clickIn("生抽酱油", "cb_select");
    }

    /** The order confirmation of that line. */
    public static Driver confirmSauce() {
        return onlySauceSelected().click("提交订单(1)");
    }

    /** Picks the supplier's pay way and its first delivery slot on the order confirmation. */
    public static Driver choose(Driver app, String supplier, String payWay) {
        // The order of clicks matters: the pay way is chosen from its sheet first, then the date
        // sheet is opened and 确定 accepts the first slot.
        return app.clickIn(supplier, "rl_pay").click(payWay).clickIn(supplier, "rl_date").click("确定");
    }

    /** The sauce line submitted for online payment (its 5元 coupon taken: 20.00 to pay); ends on the pay sheet. */
    public static Driver sauceAwaitingPayment() {
        return choose(confirmSauce(), "金穗粮油调味", "在线支付").click("提交订单");
    }

    /** The order submitted last. */
    public static JsonObject lastOrder() {
        // Relies on the store returning rows in insertion order, so the last row is the newest
        // order. With no orders, get(-1) throws IndexOutOfBoundsException.
        List<JsonObject> orders = store().rows("orders");
        return orders.get(orders.size() - 1);
    }

    /** Lets the count buttons' 500 ms debounce pass, then runs what it started. */
    public static Driver afterDebounce(Driver app) throws InterruptedException {
        // The 700 ms sleep is 200 ms past the 500 ms debounce window. settle() then runs the work
        // the debounce scheduled, including the server call.
        Thread.sleep(700);
        return app.settle();
    }
}

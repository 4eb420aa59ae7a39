/*
 * Opens the stand-alone cart screen from the cart button on the recent-purchases screen. It checks
 * that the screen shows the server's cart lines and submit count, and that its close button
 * returns to the screen that opened it.
 */
package com.pelvatix.citymall.app.main.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.home.lastorder.LastOrderActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The stand-alone cart screen, opened from a screen's cart button; its close button returns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheCartAndClosesBack() {
        // Path to the screen: home tab, then 最近购买 (which opens LastOrderActivity), then its cart
        // button rl_cart.
        Driver app = Driver.startLoggedIn().click("首页").click("最近购买").clickId("rl_cart");
        assertEquals(CartActivity.class, app.current().getClass());
        // The checked texts are the screen title, one supplier group with two of its lines, and
        // the submit button carrying the number of selected lines.
        assertTrue(app.texts().containsAll(List.of("购物车", "丰禾肉禽直营店", "带皮五花肉", "生抽酱油", "提交订单(2)")));

        // img_shop closes the cart and returns to LastOrderActivity, the screen it was opened
        // from.
        app.clickId("img_shop");
        assertEquals(LastOrderActivity.class, app.current().getClass());
    }
}

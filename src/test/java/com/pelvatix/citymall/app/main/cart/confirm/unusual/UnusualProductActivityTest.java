/*
 * Settling a line below its minimum count opens UnusualProductActivity instead of the
 * confirmation. Raising the count there goes through the same debounced add as the cart, and once
 * the line meets its minimum, 继续提交 proceeds to the order confirmation with the new count.
 */
package com.pelvatix.citymall.app.main.cart.confirm.unusual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.cart.CartSteps;
import com.pelvatix.citymall.app.main.cart.confirm.OrderConfirmActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Lines below their minimum count are shown before settling; raised there, the order goes on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnusualProductActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void raisedLineGoesOnToTheConfirmation() throws InterruptedException {
        // the supplier raised the vinegar's minimum to 2 after one bottle went into the cart
        Driver app = Driver.startLoggedIn().click("购物车").clickIn("绿野鲜蔬旗舰店", "cb_title_select")
                .clickIn("丰禾肉禽直营店", "cb_title_select").clickIn("川味麸醋", "cb_select").click("提交订单(1)");
        // With only the vinegar line selected at 1, settling stops here instead of going to the
        // confirmation.
        assertEquals(UnusualProductActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("以下商品未达到起订量", "金穗粮油调味", "川味麸醋", "1")));

        // The add button on this screen is debounced like the cart's, so the test waits before
        // checking the server.
        CartSteps.afterDebounce(app.clickIn("川味麸醋", "img_add"));
        // The stored count is now 2, which meets the minimum of 2.
        assertEquals(2, Json.num(CartSteps.store().find("cart", "specID", "100191"), "shopcartNum"), 0);
        app.click("继续提交");
        assertEquals(OrderConfirmActivity.class, app.current().getClass());
        // The confirmation shows the raised count, x2.
        assertTrue(app.texts().contains("x2"));
    }
}

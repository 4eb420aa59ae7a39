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
        // the supplier raised the sauce's minimum after the line went into the cart
        Json.list(CartSteps.store().find("products", "productID", "10018"), "specs").get(0).addProperty("buyMinNum", 5);
        Driver app = CartSteps.onlySauceSelected().click("提交订单(1)");
        assertEquals(UnusualProductActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("以下商品未达到起订量", "金穗粮油调味", "生抽酱油", "2")));

        CartSteps.afterDebounce(app.clickIn("生抽酱油", "img_add"));
        assertEquals(6, Json.num(CartSteps.store().find("cart", "specID", "100181"), "shopcartNum"), 0);
        app.click("继续提交");
        assertEquals(OrderConfirmActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("x6"));
    }
}

/*
 * Checks the product list of one supplier's order, opened from the thumbnails on the order
 * confirmation. It must show the supplier with each line's name, spec, unit price and count.
 */
package com.pelvatix.citymall.app.main.cart.confirm.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.main.cart.CartSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The products of one supplier's order, opened from its thumbnails on the order confirmation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheOrdersProducts() {
        // view_product is the thumbnail strip in the supplier's block on the confirmation.
        Driver app = CartSteps.confirmSauce().clickIn("金穗粮油调味", "view_product");
        assertEquals(ProductListActivity.class, app.current().getClass());
        // 12.50 × 2 matches the 25.00 line total shown on the confirmation.
        assertTrue(app.texts().containsAll(List.of("金穗粮油调味", "生抽酱油", "1.9L", "12.50", "x2")));
    }
}

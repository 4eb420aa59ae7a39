/*
 * Opens the supplement picker of an order, opens its search, types a single character into
 * search_text and submits with the search view id. The results must hold the matching product with
 * its formatted price and leave out another product of the same supplier that lacks the character.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder.SearchResult;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Search in an order supplement: the results are the order's supplier's products holding the word. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductListForOrderSearchTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void findsTheSuppliersMatchingProducts() {
        Driver app = Driver.startLoggedIn().click("全部").click("补单").click("搜索商品")
                .type("search_text", "鲈").clickId("search");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("鲜活鲈鱼", "¥22.00 /斤")));
        assertFalse(texts.contains("鲜活草鱼"));
    }
}

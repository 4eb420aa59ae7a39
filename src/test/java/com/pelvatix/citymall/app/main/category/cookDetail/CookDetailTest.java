/*
 * Opens a recipe from a product's detail. It must list its ingredient count, main ingredient,
 * seasoning and steps, and ＋ on an ingredient must add it to the cart on the server. The second
 * test removes one of the recipe's products from the store before start, so the recipe shows a
 * single ingredient.
 */
package com.pelvatix.citymall.app.main.category.cookDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Recipe: a product detail's recommended recipe shows its ingredients and steps; an ingredient goes into the cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CookDetailTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheRecipeAndBuysAnIngredient() throws InterruptedException {
        Driver app = Driver.startLoggedIn().click("分类").click("青菜类").click("上海青").click("蒜蓉上海青");
        assertEquals(CookDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("蒜蓉上海青", "使用2种食材", "主料", "上海青",
                "调料", "生抽酱油", "步骤1: 上海青洗净，对半切开，沥干水分。")));

        // ＋ is the full-width plus sign used on this screen, so the click matches it by text.
        app.click("＋");
        Thread.sleep(600); // the input reports the last click of a burst after 500 ms
        app.settle();
        // 8 is the same stored count for spec 100011 that the cart tab's single add produces.
        assertEquals(8, Json.integer(MallServer.shared().store().find("cart", "specID", "100011"), "shopcartNum", 0));
    }

    @Test
    public void showsARecipeWithOneIngredient() {
        // The store is changed before the app starts, so the app loads recipe 6001 with only its
        // first product.
        MallServer.shared().store().find("cooks", "id", "6001").getAsJsonArray("products").remove(1);
        Driver app = Driver.startLoggedIn().click("分类").click("青菜类").click("上海青").click("蒜蓉上海青");
        assertEquals(CookDetailActivity.class, app.current().getClass());
        // The ingredient count follows the list: with one product left it reads 使用1种食材.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("使用1种食材", "主料", "上海青")));
    }
}

/*
 * Logs in, opens the union products from the home tab and checks the unfiltered list against the
 * seed data. It then picks a cuisine tab and checks that the list is narrowed to that cuisine's
 * product.
 */
package com.pelvatix.citymall.app.main.home.union;

import static org.junit.Assert.assertEquals;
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

/** Union products: the home tab's "联营商品" lists the server's union products; a cuisine tab narrows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnionTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsUnionProductsByCuisine() {
        Driver app = Driver.startLoggedIn().click("首页").click("联营商品");
        assertEquals(UnionActivity.class, app.current().getClass());
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("上海青", "带皮五花肉", "鲜活草鱼")));
        assertFalse(texts.contains("菠菜"));
        // The product later expected under the cuisine tab must also be reachable in the
        // unfiltered list.
        app.find("冻南美白虾");

        // Clicking the tab returns the driver, so the texts here are read from the narrowed list,
        // and a product outside the cuisine must drop out.
        texts = app.click("日式料理").texts();
        assertTrue(texts.toString(), texts.contains("冻南美白虾"));
        assertFalse(texts.contains("上海青"));
    }
}

/*
 * Opens search from the favourites product tab, types one character and submits. It expects only
 * products whose name contains that character: the chicken item shows and the oil item does not.
 */
package com.pelvatix.citymall.app.collect.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Search in my favourites: the products tab keeps those whose name holds the word. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectSearchActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void findsTheCollectedProduct() {
        Driver app = Driver.startLoggedIn().click("我的收藏").click("商品").click("搜索");
        assertEquals(CollectSearchActivity.class, app.current().getClass());

        app.type("edt_search", "鸡").clickId("txt_search");
        assertTrue(app.texts().toString(), app.texts().contains("三黄鸡"));
        // This negative check proves that the results are filtered, not just the full list shown
        // again.
        assertFalse(app.texts().contains("一级大豆油"));
    }
}

/*
 * Logs in and opens the self-operated hall from the home tab, then checks that the promotion
 * header and two self-operated products are listed while a product that is not self-operated is
 * absent.
 */
package com.pelvatix.citymall.app.main.home.ownhall;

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

/** Own hall: the home tab's "自营商城" lists only the self-operated products, those on promotion first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnHallTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheSelfOperatedProducts() {
        Driver app = Driver.startLoggedIn().click("首页").click("自营商城");
        assertEquals(OwnHallActivity.class, app.current().getClass());
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("优惠商品", "黄心土豆", "胡萝卜")));
        // This absence is the only check that the hall filters; the presence checks alone would
        // pass on an unfiltered list.
        assertFalse(texts.contains("上海青"));
    }
}

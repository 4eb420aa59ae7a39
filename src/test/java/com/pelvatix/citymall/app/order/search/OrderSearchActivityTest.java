/*
 * Types a partial supplier name into the order search, waits out the screen's typing delay, and
 * picks the matching supplier. Back on OrderMainActivity, only the texts inside refresh_list_view
 * are gathered, so titles or filters elsewhere on screen cannot satisfy or break the checks. The
 * two order summaries must show, and another supplier's name must not.
 */
package com.pelvatix.citymall.app.order.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.launch.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Order search (the search box of 我的订单): suppliers matching the words; picking one filters the orders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderSearchActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void pickingAFoundSupplierShowsOnlyItsOrders() throws InterruptedException {
        Driver app = Driver.startLoggedIn().click("我的订单").clickId("vs_search");
        assertEquals(OrderSearchActivity.class, app.current().getClass());
        app.type("search_text", "海湾");
        // 700 ms is 200 ms past the half-second pause, which leaves margin before settle() and the
        // click.
        Thread.sleep(700); // the screen searches once the typing pauses for half a second
        app.settle().click("海湾水产批发部");

        assertEquals(OrderMainActivity.class, app.current().getClass());
        List<String> shown = new ArrayList<>();
        Screens.visibleTexts(app.byId("refresh_list_view"), shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("1种商品共3件，合计¥66.00", "2种商品共8件，合计¥193.00")));
        assertFalse(shown.contains("金穗粮油调味"));
    }
}

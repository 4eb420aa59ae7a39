/*
 * Opens a quotation from the agreement price list and taps its shop line. The simple list screen
 * must then show the purchaser's name and the shops the quotation covers.
 */
package com.pelvatix.citymall.app.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Simple list: a quotation's shop line opens the list of the shops it is for, under the purchaser's name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheQuotationsShops() {
        // The quotation is opened by its number label; txt_shopName on its detail leads to the
        // list.
        Driver app = Driver.startLoggedIn().click("协议价管理").click("报价单号：BJ3002202512001").clickId("txt_shopName");
        assertEquals(SimpleListActivity.class, app.current().getClass());
        // The purchaser's name and the shop both show on the same list screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("云杉餐饮（演示）", "云杉小馆·望江店")));
    }
}

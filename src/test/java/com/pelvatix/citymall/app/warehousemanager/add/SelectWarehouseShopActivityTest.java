/*
 * Applies to a recommended company with one shop chosen, then reads the new application from the
 * store.
 */
package com.pelvatix.citymall.app.warehousemanager.add;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 选择代仓门店: applying to a recommended company with the shops chosen; the application waits for its consent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectWarehouseShopActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void appliesWithTheChosenShops() {
        // clickIn taps the txt_recommend button inside that company's row, since every row has
        // one.
        Driver app = Driver.startLoggedIn().click("代仓管理").click("推荐代仓")
                .clickIn("川西冷链仓储（演示）", "txt_recommend");
        assertEquals(SelectWarehouseShopActivity.class, app.current().getClass());
        // Choosing one shop turns the confirm label into 确认(1), which is the text tapped.
        app.click("云杉小馆·春熙店").click("确认(1)");

        JsonObject tie = WarehouseSteps.tie("5002");
        // A new application starts at status 0, the waiting state.
        assertEquals(0, tie.get("status").getAsInt());
        // shopIds holds the chosen shop's id as a JSON array of strings.
        assertEquals("[\"2001\"]", tie.get("shopIds").toString());
    }
}

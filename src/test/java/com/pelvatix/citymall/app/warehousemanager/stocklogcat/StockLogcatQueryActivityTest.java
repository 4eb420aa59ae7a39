/*
 * Opens 库存流水 from the manager screen and checks movements with signed quantities and a house name.
 * It then filters by business type through ll_businessType and checks that only matching movements
 * remain.
 */
package com.pelvatix.citymall.app.warehousemanager.stocklogcat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 库存流水: the stock movements, newest first, narrowed to a business type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockLogcatQueryActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsAndFiltersTheMovements() {
        Driver app = WarehouseSteps.manager().click("库存流水");
        // Quantities are shown with their sign, so they are matched as the literal texts "-6" and
        // "+80".
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("CK202500107", "-6", "RK202500101", "+80", "蓉城冷链仓")));

        // ll_businessType opens the chooser, and the option is then clicked by its text.
        app.clickId("ll_businessType").click("采购入库");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("RK202500106", "+66", "RK202500101")));
        // The outbound document must disappear once the inbound filter applies.
        assertFalse(app.texts().toString(), app.texts().contains("CK202500107"));
    }
}

/*
 * Opens one good from the signed manager's balance report and checks its spec, code, quantity and
 * values on the detail screen.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import static org.junit.Assert.assertEquals;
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

/** 品项余额明细 of a good in the balance report: its closing quantity and value. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BalanceDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheGoodsBalance() {
        Driver app = WarehouseSteps.manager().click("品项余额表").click("非转基因菜籽油");
        assertEquals(BalanceDetailActivity.class, app.current().getClass());
        // The detail shows values without decimals, unlike the report, which lists ¥10400.00 for
        // this good.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("规格：20L", "编码：DC0102", "40", "¥10400", "¥47480")));
    }
}

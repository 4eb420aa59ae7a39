/*
 * Taps a product in 库存查询 and checks that StockQueryDetailActivity shows its code and spec and, for
 * two batches, each batch label with its two numbers.
 */
package com.pelvatix.citymall.app.warehousemanager.stock;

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

/** 库存明细 of a product in the stock query: its batches with their remaining shelf life and age. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockQueryDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheBatches() {
        Driver app = WarehouseSteps.manager().click("库存查询").click("五常稻花香大米");
        assertEquals(StockQueryDetailActivity.class, app.current().getClass());
        // The batch values are matched as separate loose texts, so the check proves they are
        // present but not which number belongs to which batch.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("编码：DC0101", "规格1：25kg",
                "RC-A0601", "317", "40", "RC-A0705", "346", "12")));
    }
}

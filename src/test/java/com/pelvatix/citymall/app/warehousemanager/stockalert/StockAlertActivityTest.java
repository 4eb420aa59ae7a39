/*
 * On 库存预警, reached from the manager screen, saving with no change is refused with a toast. After a
 * new alert value is typed into the first shown edt_alert_value field, saving succeeds. The stored
 * warehouseStocks record for product 10101 then holds that value.
 */
package com.pelvatix.citymall.app.warehousemanager.stockalert;

import static org.junit.Assert.assertEquals;

import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 库存预警: an alert value changed in the list is saved; saving with no change is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockAlertActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void savesTheChangedAlertValue() {
        // 保存 is clicked at once, before any edit, so the toast must be the no-change refusal.
        Driver app = WarehouseSteps.manager().click("库存预警").click("保存");
        assertEquals("没有更改的数据", ShadowToast.getTextOfLatestToast());

        // byId returns the first shown edt_alert_value in view-tree order, so this edits the first
        // row, whose product 10101 is checked below.
        app.type("edt_alert_value", "25").click("保存");
        assertEquals("库存预警值设置请求成功", ShadowToast.getTextOfLatestToast());
        assertEquals("25", WarehouseSteps.store().find("warehouseStocks", "productID", "10101").get("stockWarnNum").getAsString());
    }
}

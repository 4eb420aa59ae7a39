/*
 * From the signed company's detail, 管理门店 opens the shop picker. Tapping one served shop and
 * confirming with one left keeps only the other shop in the tie. The dropped shop's
 * warehouseSignResult falls to 0, and the kept shop's stays 1.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.manager;

import static org.junit.Assert.assertEquals;

import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 管理门店 of a signed company: the shops it serves change; a shop no longer served loses its 代仓 sign. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManagerWarehouseShopActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void changesTheShopsServed() {
        Driver app = WarehouseSteps.manager().click("我的代仓").click("蓉城代仓物流（演示）").click("管理门店");
        assertEquals(ManagerWarehouseShopActivity.class, app.current().getClass());
        // Both shops start chosen, and tapping one unchooses it, so the confirm label then reads
        // "确认(1)".
        app.click("云杉小馆·春熙店").click("确认(1)");

        // shopIds is compared through its JSON text, so order and quoting count: exactly one
        // string element, "2001".
        assertEquals("[\"2001\"]", WarehouseSteps.tie("5001").get("shopIds").toString());
        assertEquals(0, WarehouseSteps.store().find("shops", "shopID", "2002").get("warehouseSignResult").getAsInt());
        assertEquals(1, WarehouseSteps.store().find("shops", "shopID", "2001").get("warehouseSignResult").getAsInt());
    }
}

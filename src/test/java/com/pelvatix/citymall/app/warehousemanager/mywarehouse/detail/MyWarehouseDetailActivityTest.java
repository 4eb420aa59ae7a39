/*
 * Follows manager → 我的代仓 → the signed company's row and checks that MyWarehouseDetailActivity
 * opens showing the contact line, both served shops with their contact, and the 管理门店 entry that
 * ManagerWarehouseShopActivityTest goes on from.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail;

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

/** 代仓详情 of a signed company (我的代仓): the company and the shops it serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWarehouseDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheCompanyAndItsShops() {
        Driver app = WarehouseSteps.manager().click("我的代仓").click("蓉城代仓物流（演示）");
        assertEquals(MyWarehouseDetailActivity.class, app.current().getClass());
        // containsAll compares whole strings, so each entry must equal one visible text exactly,
        // including the full-width separators in the contact lines.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("联系人：孙立平 / 139 0000 0051",
                "云杉小馆·望江店", "云杉小馆·春熙店", "周小满 / 138 0000 0002", "管理门店")));
    }
}

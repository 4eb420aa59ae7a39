/*
 * Opens 我的代仓 from the manager screen and checks the signed company's name and region line. It then
 * removes that company through its row's btn_remove and the confirm dialog. Afterwards the tie
 * "5001" is gone and the empty-state text shows.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse;

import static org.junit.Assert.assertNull;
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

/** 我的代仓: the signed companies; deleting one ends the tie. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWarehouseActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsAndDeletesTheSignedCompanies() {
        Driver app = WarehouseSteps.manager().click("我的代仓");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("蓉城代仓物流（演示）", "所在地区：四川省成都市双流区")));

        // clickIn looks for btn_remove inside the row holding the company's name, so that row's
        // button is pressed even when several rows have one.
        app.clickIn("蓉城代仓物流（演示）", "btn_remove").click("确认删除");
        assertNull(WarehouseSteps.tie("5001"));
        assertTrue(app.texts().toString(), app.texts().contains("当前还没有签订代仓"));
    }
}

/*
 * Opens 库存查询 from the manager screen and checks the first house's header and one product's total,
 * occupied and available counts. It then exports through img_menu and sees the success dialog.
 */
package com.pelvatix.citymall.app.warehousemanager.stock;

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

/** 库存查询: the stock kept in the first house; exported to the user's e-mail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockQueryActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsAndExportsTheStockOfAHouse() {
        Driver app = WarehouseSteps.manager().click("库存查询");
        // The asserted counts fit 总库存 = 占用 + 可用, that is 120 = 20 + 100.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("蓉城代仓物流（演示） - 蓉城一号仓",
                "五常稻花香大米", "总库存：120", "占用：20", "可用：100", "非转基因菜籽油")));
        // A product kept only in the other house must be absent, which shows the list is limited
        // to the house named in the header.
        assertFalse("kept in the other house", app.texts().contains("散养土鸡蛋"));

        app.clickId("img_menu").click("导出库存数据");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("导出成功", "已发送至邮箱\nlinyifan@example.com")));
    }
}

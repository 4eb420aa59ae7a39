package com.pelvatix.citymall.app.warehousemanager.warehousebill;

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

/** 代仓对账单: the 代仓 companies' statements of the last month, unsettled first, then the settled ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarehouseBillListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheStatementsByState() {
        Driver app = WarehouseSteps.manager().click("代仓对账单");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("¥7988.00", "¥5388.00", "收款方 ：代仓代收",
                "¥2600.00", "收款方 ：货主收款")));

        app.click("未结算").click("已结算");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("已结算总计", "¥1260.00", "已确认/已结算")));
        assertFalse(app.texts().toString(), app.texts().contains("¥5388.00"));
    }

    /** Resetting the date filter goes back to the last month but keeps the chosen state. */
    @Test
    public void keepsTheStateWhenTheDateIsReset() {
        Driver app = WarehouseSteps.manager().click("代仓对账单").click("未结算").click("已结算")
                .click("日期筛选").clickId("txt_reset");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("已结算", "¥1260.00", "已确认/已结算")));
        assertFalse(app.texts().toString(), app.texts().contains("¥5388.00"));
    }

    /** More shops than a page: pulling up the shop filter's list brings the next page. */
    @Test
    public void theShopFilterLoadsTheNextPage() {
        Driver app = WarehouseSteps.manager();
        WarehouseSteps.serveMoreShops(22);
        app.click("代仓对账单").clickId("select_shop_container");
        app.pullUp("supplyer_list", "refresh_layout").find("门店19");
    }
}

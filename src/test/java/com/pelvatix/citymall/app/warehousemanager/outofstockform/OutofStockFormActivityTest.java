/*
 * Robolectric tests of the short-delivery detail report, reached from 代仓管理 after
 * WarehouseSteps.manager signs the warehouse invitation. They check the totals and rows for all
 * shops and for a single shop. They also check that export reports success, then refuses once the
 * search leaves nothing, and that the shop filter's list loads the next page on pull-up.
 */
package com.pelvatix.citymall.app.warehousemanager.outofstockform;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

/** 缺货商品明细表: the specs the company delivered short, with the totals; narrowed to a shop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutofStockFormActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsWhatWasDeliveredShort() {
        Driver app = WarehouseSteps.manager().click("缺货商品明细表");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("缺货总金额：¥1410.00", "缺货率：19.07%",
                "散养土鸡蛋", "360枚", "14", "35.71%", "五常稻花香大米", "9.09%")));
        assertFalse("delivered in full", app.texts().contains("非转基因菜籽油"));

        app.click("全部门店").click("云杉小馆·春熙店");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("缺货总金额：¥198.00", "25.00%")));
        assertFalse(app.texts().toString(), app.texts().contains("五常稻花香大米"));
    }

    @Test
    public void exportsWhatTheFiltersSelect() {
        Driver app = WarehouseSteps.manager().click("缺货商品明细表").clickId("img_right1").click("导出缺货商品明细表");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("导出成功", "已发送至邮箱\nlinyifan@example.com")));

        // 菜籽油 matches only the product that was delivered in full, which the first test shows is
        // not listed, so nothing is left to export.
        app.click("我知道了").type("edt_search", "菜籽油").clickId("img_right1").click("导出缺货商品明细表");
        assertEquals("当前没有可导出的数据", ShadowToast.getTextOfLatestToast());
    }

    /** More shops than a page: pulling up the shop filter's list brings the next page. */
    @Test
    public void theShopFilterLoadsTheNextPage() {
        Driver app = WarehouseSteps.manager();
        // Adds 22 shops, 门店01 to 门店22, to the signed company after manager(), so the filter has
        // more shops than fit on one page.
        WarehouseSteps.serveMoreShops(22);
        app.click("缺货商品明细表").click("全部门店");
        // 门店19 is expected only after the pull-up brings in the next page.
        app.pullUp("supplyer_list", "refresh_layout").find("门店19");
    }
}

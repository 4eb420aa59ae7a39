/*
 * Opens a refused application from 我的申请, applies again and then gives the new application up,
 * checking the store after each step.
 */
package com.pelvatix.citymall.app.warehousemanager.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.app.warehousemanager.add.SelectWarehouseShopActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 代仓详情 of an application the company refused: applying again, or giving it up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarehouseDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    private static Driver refusedDetail() {
        // The application reached here is seeded as refused, which shows as 对方已拒绝.
        return Driver.startLoggedIn().click("代仓管理").clickId("img_add").click("我的申请").click("锦官城仓配（演示）");
    }

    @Test
    public void appliesAgainOrGivesUp() {
        Driver app = refusedDetail();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("单店", "暂未提供", "需代仓1个门店", "对方已拒绝")));
        app.click("重新申请");
        assertEquals(SelectWarehouseShopActivity.class, app.current().getClass());
        // Re-applying opens the shop choice with two shops already chosen, so the label reads
        // 确认(2).
        app.click("确认(2)");
        // The re-applied record is back at status 0.
        assertEquals(0, WarehouseSteps.tie("5003").get("status").getAsInt());

        // The company's row is tapped again to open the new application's detail.
        app.click("锦官城仓配（演示）");
        assertTrue(app.texts().contains("等待对方同意"));
        app.click("放弃");
        // Giving up removes the record, so tie returns null and the list shows its empty text.
        assertNull(WarehouseSteps.tie("5003"));
        assertTrue(app.texts().contains("喔唷，居然是「 空 」的"));
    }
}

/*
 * From the 代仓管理 entry of a logged-in user, 推荐代仓 lists the recommended companies with masked
 * contact phones, and a company that is not recommended stays off the list. Tapping a row opens
 * WarehouseDetailActivity with its chain type, its region and the 申请代仓 action.
 */
package com.pelvatix.citymall.app.warehousemanager.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.warehousemanager.detail.WarehouseDetailActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 推荐代仓 (from the introduction): the companies the server recommends; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarehouseRecommendActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheRecommendedCompanies() {
        // This starts from Driver.startLoggedIn directly, not from WarehouseSteps.manager(), so
        // 代仓管理 opens the screen carrying 推荐代仓.
        Driver app = Driver.startLoggedIn().click("代仓管理").click("推荐代仓");
        assertTrue(app.texts().containsAll(List.of("蓉城代仓物流（演示）", "川西冷链仓储（演示）", "联系人：吴海燕 / 139****0052")));
        assertFalse("not recommended", app.texts().contains("锦官城仓配（演示）"));

        // click() climbs from the name's TextView to its first clickable parent, which is the row,
        // so the whole row's listener fires.
        app.click("川西冷链仓储（演示）");
        assertEquals(WarehouseDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("弱连锁", "四川省成都市郫都区", "申请代仓")));
    }
}

/*
 * Shows that the 代仓管理 entry opens the introduction while the group has no signed 代仓. After
 * WarehouseSteps.sign has agreed to an invitation and reopened the entry, it opens the manager
 * instead.
 */
package com.pelvatix.citymall.app.warehousemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 代仓管理 (mine tab): the introduction while the group has not signed for 代仓, the manager once it has. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarehouseStartActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theSignStateDecidesTheScreen() {
        Driver app = Driver.startLoggedIn().click("代仓管理");
        // The seeded group starts unsigned.
        assertEquals(WarehouseIntroduceActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("代仓服务", "联系我们", "推荐代仓")));

        // sign ends by tapping 代仓管理 again, so the same entry is checked with the new sign state.
        WarehouseSteps.sign(app);
        assertEquals(WarehouseManagerActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("代仓商品", "库存查询", "代仓对账单")));
    }
}

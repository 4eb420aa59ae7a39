/*
 * Checks both paths from the mine tab's demand entry. The default account's group has demands, so
 * the list opens and shows each one with its supplier, state and submitter line. An account whose
 * group has none is taken straight to the new-demand form instead of an empty list.
 */
package com.pelvatix.citymall.app.demand.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.demand.add.DemandAddActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** New-product demands from the mine tab: the list when there are some, the new-demand page when none. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemandListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheDemands() {
        Driver app = Driver.startLoggedIn().click("新品需求");
        assertEquals(DemandListActivity.class, app.current().getClass());
        // Both a waiting demand and an answered one are checked, so both states must render on the
        // list.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("紫甘蓝", "绿野鲜蔬供应链（演示）", "待回复",
                "提报人：林一帆 / 13800000001", "黑猪梅花肉", "已回复")));
    }

    @Test
    public void withoutDemandsOpensTheNewDemandPage() {
        // 锦里火锅's main account: its group has put in no demands
        Driver app = Driver.startLoggedIn("13800000005", "jinli2468").click("新品需求");
        assertEquals(DemandAddActivity.class, app.current().getClass());
    }
}

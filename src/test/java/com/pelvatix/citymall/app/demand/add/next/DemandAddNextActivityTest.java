/*
 * Makes two checks on the second step of a new demand. The first fills both steps, submits and
 * dismisses the result dialog. It then reads the stored demand for its spec, the supplier id it
 * went to and status 1, and expects the list page to be current with the new product on it. The
 * second types an over-long price into the price field and checks what the field keeps.
 */
package com.pelvatix.citymall.app.demand.add.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.demand.list.DemandListActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A new demand in two steps: it reaches the supplier as 待回复 and heads the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemandAddNextActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void submitsANewDemand() {
        Driver app = Driver.startLoggedIn().click("新品需求").click("新增")
                .type("edt_productName", "娃娃菜").type("edt_productBrief", "小棵，每棵约200克").click("下一步");
        assertEquals(DemandAddNextActivity.class, app.current().getClass());

        app.type("edt_productBrand", "高原").type("edt_market_spec", "5kg/箱").click("提交").click("好，我知道了");
        JsonObject demand = MallServer.shared().store().find("demands", "productName", "娃娃菜");
        assertEquals("5kg/箱", Json.str(demand, "specContent"));
        // No supplier is chosen during this flow, yet the demand is stored with this supplier id.
        assertEquals("3002", Json.str(demand, "supplyID"));
        assertEquals(1, Json.integer(demand, "status", 0));
        assertEquals(DemandListActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("娃娃菜"));
    }

    @Test
    public void cutsAPastedPriceToTwoDecimals() {
        Driver app = Driver.startLoggedIn().click("新品需求").click("新增")
                .type("edt_productName", "娃娃菜").type("edt_productBrief", "小棵，每棵约200克").click("下一步")
                .type("edt_marketPrice", "12.3456");
        // 12.3456 becomes 12.34, not 12.35, so the extra digits are dropped rather than rounded.
        assertEquals("12.34", ((TextView) app.byId("edt_marketPrice")).getText().toString());
    }
}

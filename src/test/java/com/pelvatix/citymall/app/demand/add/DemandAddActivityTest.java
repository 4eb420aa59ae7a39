/*
 * Opens a demand awaiting reply in edit mode and clears the product name, expecting the next
 * button to be disabled. It then types a new name, goes through both steps, submits, and checks
 * that the stored demand carries the new name.
 */
package com.pelvatix.citymall.app.demand.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Edit a demand awaiting a reply: the changed name reaches the server; next needs every field. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemandAddActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void editsTheDemand() {
        Driver app = Driver.startLoggedIn().click("新品需求").click("紫甘蓝").click("修改");
        assertEquals(DemandAddActivity.class, app.current().getClass());

        app.type("edt_productName", "");
        // One empty required field is enough to keep next disabled, even though the other fields
        // keep their earlier values.
        assertFalse(app.byId("txt_next").isEnabled());
        app.type("edt_productName", "红甘蓝").click("下一步").click("提交");
        assertEquals("红甘蓝", Json.str(MallServer.shared().store().find("demands", "id", "9101"), "productName"));
    }
}

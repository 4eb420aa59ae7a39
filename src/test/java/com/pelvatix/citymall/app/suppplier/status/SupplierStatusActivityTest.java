/*
 * Opens a supplier's shop page from the favourites list, applies with its main button, and checks
 * the cooperation record of group 3003 and the result shown.
 */
package com.pelvatix.citymall.app.suppplier.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shop page of a supplier that asks outsiders to apply: applying makes the user's shops cooperate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplierStatusActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void appliesFromTheShopPage() {
        Driver app = Driver.startLoggedIn().click("我的收藏").click("海湾水产批发部");
        assertEquals(SupplierStatusActivity.class, app.current().getClass());

        // No shop picker follows the tap; the application goes out at once.
        app.clickId("ass_btn_one");
        JsonObject tie = MallServer.shared().store().find("supplierCooperations", "groupID", "3003");
        assertEquals(2, Json.integer(tie, "status", 0));
        // Both shops, 2001 and 2002, must be in the record, so applying from here covers all of
        // the user's shops; the record text is the failure message.
        assertTrue(tie.toString(), tie.toString().contains("\"2001\"") && tie.toString().contains("\"2002\""));
        assertTrue(app.texts().toString(), app.texts().contains("添加成功"));
    }
}

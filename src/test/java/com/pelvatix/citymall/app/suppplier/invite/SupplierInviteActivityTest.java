/*
 * Opens the invitations from suppliers, agrees to the one still open with one shop, and then
 * checks the server record and the supplier list the app returns to.
 */
package com.pelvatix.citymall.app.suppplier.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.suppplier.my.SupplierListActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A supplier's invitation: agreeing with a shop makes it a cooperating supplier. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplierInviteActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void agreesToAnInvitation() {
        Driver app = Driver.startLoggedIn().click("合作供应商").click("添加").click("申请合作");
        assertEquals(SupplierInviteActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("鲜达冻品（演示）", "同意", "丰禾肉禽（演示）", "已同意")));

        // The confirm button's text carries the count of chosen shops, so this click by text only
        // finds it with exactly one shop, 2001, ticked.
        app.click("同意").click("云杉小馆·望江店").click("确定选择并同意申请(1)");
        JsonObject tie = MallServer.shared().store().find("supplierCooperations", "groupID", "3005");
        // Status 2 is the value this agreement writes; the fallback 0 differs from it, so a
        // missing field cannot pass.
        assertEquals(2, Json.integer(tie, "status", 0));
        // The shop ID is sought anywhere in the record's JSON text, quoted so it cannot match part
        // of a longer number.
        assertTrue(tie.toString().contains("\"2001\""));
        assertEquals(SupplierListActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("鲜达冻品（演示）"));
    }
}

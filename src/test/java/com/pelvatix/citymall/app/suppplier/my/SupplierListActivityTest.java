/*
 * Robolectric tests of the cooperating-supplier list, reached from a logged-in start through
 * 合作供应商. The first test checks which suppliers are listed, ends one cooperation through its
 * confirm dialog, and checks both the store record and the refreshed list. It then finds the ended
 * supplier under the stopped tab. The second test seeds 45 extra suppliers with their cooperation
 * ties and loads two further pages by pulling up.
 */
package com.pelvatix.citymall.app.suppplier.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My suppliers: the cooperating suppliers; ending one moves it to the stopped ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplierListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheSuppliersAndEndsACooperation() {
        Driver app = Driver.startLoggedIn().click("合作供应商");
        assertEquals(SupplierListActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("丰禾肉禽（演示）", "绿野鲜蔬供应链（演示）", "合作门店数：2")));
        assertFalse(app.texts().contains("金穗粮油（演示）"));

        app.click("解除合作").click("确认");
        // This reads the stub store directly, so the check covers what the confirm sent to the
        // server and not only what the screen shows.
        assertEquals(1, Json.integer(MallServer.shared().store().find("supplierCooperations", "groupID", "3002"), "cooperationActive", 0));
        assertFalse(app.texts().contains("丰禾肉禽（演示）"));

        // The spaces are part of the tab's text, because click matches the whole text exactly.
        app.click("合作供应商").click("    停止合作供应商    ");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("丰禾肉禽（演示）", "金穗粮油（演示）")));
    }

    @Test
    public void pullingUpLoadsEachFurtherPage() {
        Store store = MallServer.shared().store();
        JsonObject supplier = store.find("suppliers", "supplierID", "3001");
        JsonObject tie = store.find("supplierCooperations", "groupID", "3001");
        // The loop runs i from 10 to 54, making 45 supplier-and-tie pairs; for example, i = 10
        // gives supplierID and groupID 3910 and name 供应商10. Each tie is copied from group 3001's
        // tie and gets its own createTime.
        for (int i = 10; i < 55; i++) {
            JsonObject s = supplier.deepCopy();
            s.addProperty("supplierID", "39" + i);
            s.addProperty("supplierName", "供应商" + i);
            store.insert("suppliers", s);
            JsonObject t = tie.deepCopy();
            t.addProperty("groupID", "39" + i);
            t.addProperty("createTime", "2024010100" + i + "00");
            store.insert("supplierCooperations", t);
        }
        Driver app = Driver.startLoggedIn().click("合作供应商");
        app.pullUp("recyclerview", "refreshLayout");
        app.pullUp("recyclerview", "refreshLayout");
        // find scrolls the list further if needed, and it fails unless the two pull-ups have
        // loaded 供应商10.
        app.find("供应商10");
    }
}

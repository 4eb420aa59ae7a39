/*
 * Signs a new supplier from the search page: an empty search is refused with a toast, a keyword
 * finds the supplier, and joining it with one shop writes a cooperation record and returns to the
 * supplier list.
 */
package com.pelvatix.citymall.app.suppplier.newsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.suppplier.my.SupplierListActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Sign a new supplier: search it, join with a shop; one without review cooperates at once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewSignSupplierActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void signsAFoundSupplier() {
        Driver app = Driver.startLoggedIn().click("合作供应商").click("添加").click("新签供应商");
        assertEquals(NewSignSupplierActivity.class, app.current().getClass());
        // Searching with the box still empty is refused with a toast asking for input.
        app.clickId("txt_search");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        app.type("edt_search", "海湾").clickId("txt_search");
        // The result row shows the contact as name and spaced phone in one text, which must match
        // whole.
        assertTrue(app.texts().toString(), app.texts().contains("联系人：陈海波 / 139 0000 0033"));
        // The count in the confirm label, (1), matches the single shop 2001 ticked.
        app.click("海湾水产（演示）").click("加入供应商").click("云杉小馆·望江店").click("确定选择并同意申请(1)");
        JsonObject tie = MallServer.shared().store().find("supplierCooperations", "groupID", "3003");
        // Group 3003 needs no review, so its record goes straight to status 2, the same value an
        // agreed invitation writes.
        assertEquals(2, Json.integer(tie, "status", 0));
        assertTrue(tie.toString().contains("\"2001\""));
        assertEquals(SupplierListActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("海湾水产（演示）"));
    }
}

/*
 * Manages the stalls of a shop. The first test lists the stalls and adds one. It then returns to
 * the shop form, whose stall count must update, and saves the shop so the server keeps the new
 * stall. The second checks that a new stall cannot reuse an existing name.
 */
package com.pelvatix.citymall.app.shopmanager.stall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Stalls of a shop: the list shows them, a new one is added, and saving the shop keeps it on the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StallManageActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void aStallIsAddedToTheShop() {
        Driver app = Driver.startLoggedIn().click("门店管理").click("云杉小馆·春熙店").clickId("txt_stall");
        assertTrue(app.texts().containsAll(List.of("热菜档口", "负责人：何晓雨 / 13800000003")));
        // The form needs name, contact and phone; saving returns to the stall list.
        app.click("新增").type("edt_name", "面点档口").type("edt_link", "吴七").type("edt_phone", "13800000007").clickId("txt_save");
        assertTrue(app.texts().contains("负责人：吴七 / 13800000007"));
        // img_left1 leaves the stall list for the shop form, which now counts three stalls.
        app.clickId("img_left1");
        assertTrue(app.texts().contains("已设置 3 个档口"));
        // The stall change reaches the server only when the shop itself is saved.
        app.clickId("txt_save");
        JsonArray stalls = MallServer.shared().store().find("shops", "shopID", "2002").getAsJsonArray("stallsList");
        // Index 2 is the third entry: the new stall follows the two existing ones, matching the
        // count of three.
        assertEquals("面点档口", stalls.get(2).getAsJsonObject().get("stallsName").getAsString());
    }

    @Test
    public void aNewStallCannotTakeAnExistingName() {
        Driver app = Driver.startLoggedIn().click("门店管理").click("云杉小馆·春熙店").clickId("txt_stall");
        // Same fields as a valid stall, so the duplicate name is the only cause of the refusal.
        app.click("新增").type("edt_name", "热菜档口").type("edt_link", "吴七").type("edt_phone", "13800000007").clickId("txt_save");
        assertEquals("档口名称已存在", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Turns on per-shop purchase templates in settings, then copies the current shop's purchase list
 * to another shop of the group and counts the store rows now belonging to that shop. The switch is
 * set first, and the two back() calls return to the home screen before the purchase list is
 * opened.
 */
package com.pelvatix.citymall.app.purchase.copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 复制采购清单 (a group whose purchase lists are kept per shop): the current shop's list joins the chosen shops'. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CopyActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void copiesTheListToAnotherShop() {
        Store store = MallServer.shared().store();
        Driver app = Driver.startLoggedIn().clickId("img_setting").click("采购模板设置").clickId("igs_switch").click("确定")
                .back().back().click("采购清单").clickId("img_add").click("复制");
        assertTrue(app.texts().contains("云杉小馆·春熙店"));

        // 确认复制 is clicked twice: the test expects a second confirmation after the first.
        app.click("云杉小馆·春熙店").click("确认复制").click("确认复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Counts every purchaseList row whose purchaserShopID is 2002; 7 are expected, a total
        // that includes any rows the shop held before the copy.
        int copied = 0;
        for (JsonObject row : store.rows("purchaseList")) {
            copied += "2002".equals(row.get("purchaserShopID").getAsString()) ? 1 : 0;
        }
        assertEquals(7, copied);
    }
}

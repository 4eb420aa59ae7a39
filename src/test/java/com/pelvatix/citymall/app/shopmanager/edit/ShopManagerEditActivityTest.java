/*
 * Creates a shop through the edit form. Saving empty must first be refused. The form is then
 * filled with a photo, phone, admin, region from three nested pickers, an address and a map
 * location found by search. After saving, the test checks the toast, the stored shops record and
 * the home tab's shop drawer.
 */
package com.pelvatix.citymall.app.shopmanager.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** New shop: a name is required; filled in with a photo, placed on the map and saved, it shows in the home tab's shop drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopManagerEditActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void aNewShopIsSavedAndShowsInTheShopDrawer() {
        // The map screen refuses to open while location is off (see MapActivityTest), so location
        // mode is set to high accuracy before txt_gaoDe is tapped.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Driver app = Driver.startLoggedIn().click("门店管理").click("新增").clickId("txt_save");
        // An empty form is saved first; the name rule is the one reported.
        assertEquals("请填写门店名称,20字以内", ShadowToast.getTextOfLatestToast());
        // The region is picked level by level (province, city, district), and each tap opens the
        // next list.
        app.clickId("img_imagePath").pickImage().type("txt_shopName", "云杉小馆·东门店").type("txt_shopPhone", "02888886666")
                .type("txt_shopAdmin", "王五").clickId("txt_shopAreaDto").click("四川省").click("成都市").click("武侯区")
                .type("txt_shopAddress", "玉林南路12号").clickId("txt_gaoDe").type("edt_search", "玉林南路12号");
        ((EditText) app.byId("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search is fired through the keyboard action rather than a button, so settle runs
        // before 确定 takes the found place back to the form.
        app.settle().click("确定").clickId("txt_save");
        assertEquals("新增门店信息成功", ShadowToast.getTextOfLatestToast());
        JsonObject shop = MallServer.shared().store().find("shops", "shopName", "云杉小馆·东门店");
        // The district stored is the last level picked, 武侯区.
        assertEquals("武侯区", shop.get("shopDistrict").getAsString());
        // The photo must have been uploaded, so imagePath points under /files/.
        assertTrue(shop.get("imagePath").getAsString().contains("/files/"));
        // back leaves the shop list; the drawer on the home tab must now list the new shop.
        app.back().click("首页").clickId("mtb_drawer");
        assertTrue(app.texts().contains("云杉小馆·东门店"));
    }
}

/*
 * Checks the shop map screen against the device's location setting, which is changed through
 * Settings.Secure before each attempt. With location off, the tap is refused and the edit form
 * stays open. With it on, a searched place is confirmed and saved as the shop's addressGaoDe.
 */
package com.pelvatix.citymall.app.shopmanager.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelvatix.citymall.app.shopmanager.edit.ShopManagerEditActivity;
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

/** Shop location: the map needs location turned on; the searched place becomes the shop's location when it is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /**
     * Writes the location mode into the application's secure settings, which the map entry reads
     * when txt_gaoDe is tapped.
     */
    private static void locationMode(int mode) {
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, mode);
    }

    @Test
    public void theSearchedPlaceBecomesTheShopsLocation() {
        // Off first, so the refusal path is checked before the working one.
        locationMode(Settings.Secure.LOCATION_MODE_OFF);
        Driver app = Driver.startLoggedIn().click("门店管理").click("云杉小馆·望江店").clickId("txt_gaoDe");
        assertEquals("检测未开启定位功能，请先开启", ShadowToast.getTextOfLatestToast());
        // The refusal must keep the user on the edit form rather than opening the map.
        assertEquals(ShopManagerEditActivity.class, app.current().getClass());

        locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // The same tap now opens the map screen, whose edt_search takes the place name.
        app.clickId("txt_gaoDe").type("edt_search", "望江楼公园");
        ((EditText) app.byId("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // settle runs after the keyboard search and before 确定, which carries the place back to the
        // form.
        app.settle().click("确定");
        assertTrue(app.texts().contains("望江楼公园"));
        app.clickId("txt_save");
        // Saving shop 2001 stores the confirmed place name as its addressGaoDe.
        assertEquals("望江楼公园", MallServer.shared().store().find("shops", "shopID", "2001").get("addressGaoDe").getAsString());
    }
}

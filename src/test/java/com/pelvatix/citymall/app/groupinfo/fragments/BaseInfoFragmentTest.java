/*
 * As the group account, picks a new district and a new logo on the base info tab. It then reads
 * the store with no further save step, so each pick must already be stored.
 */
package com.pelvatix.citymall.app.groupinfo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Group base info: a new area and a new logo are saved on the server at once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseInfoFragmentTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void areaAndLogoAreSaved() {
        Driver app = Driver.startLoggedIn("13800000000", "jituan888").click("陈立群").clickId("txt_location").click("锦江区");
        assertTrue(app.texts().contains("四川省-成都市-锦江区"));
        // pickImage answers the image chooser. The stored logo URL is only checked for a /files/
        // path, since the uploaded file's name is not fixed here.
        app.clickId("img_group").pickImage();
        JsonObject group = MallServer.shared().store().find("groups", "purchaserID", "1001");
        assertEquals("510104", group.get("groupDistrictCode").getAsString());
        assertTrue(group.get("groupLogoUrl").getAsString().contains("/files/"));
    }
}

/*
 * Opens the other-licence form from the certification tab and saves it untouched to see the
 * refusal. It then picks a type and a picture, saves, and submits through the shared steps. The
 * stored group's otherLicenses array must hold that licence first.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import static com.pelvatix.citymall.app.groupinfo.GroupInfoSteps.certification;
import static com.pelvatix.citymall.app.groupinfo.GroupInfoSteps.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Other licences: one without a type or picture is refused; a complete one goes with the certification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherLicensesActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theLicenceGoesWithTheCertification() {
        Driver app = certification().clickId("txt_otherLicenses").click("保存");
        // The refusal names the licence by its place, so even the untouched form counts as one
        // licence, the first.
        assertEquals("第1个证照缺少证照类型或图片", ShadowToast.getTextOfLatestToast());
        app.clickId("choose_type").click("餐饮服务许可证").click("上传证照").pickImage().click("保存");
        assertEquals("已上传", ((android.widget.TextView) app.byId("txt_otherLicenses")).getText().toString());
        JsonObject license = submit(app).getAsJsonArray("otherLicenses").get(0).getAsJsonObject();
        // Picking 餐饮服务许可证 stores type 2.
        assertEquals(2, license.get("otherLicenseType").getAsInt());
        // The uploaded picture's URL is stored in otherLicenseName.
        assertTrue(license.get("otherLicenseName").getAsString().contains("/files/"));
    }
}

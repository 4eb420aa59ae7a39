/*
 * Opens the licence form from the certification tab and saves it empty to see the refusal. It then
 * fills name, number, long-term validity and a picture, saves, and submits through the shared
 * steps. The stored group must then carry the licence number, end time and an uploaded picture
 * URL.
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

/** Business licence: an incomplete one is refused; a complete one goes with the certification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessLicenseActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theLicenceGoesWithTheCertification() {
        // Pressing 保存 on the empty form must leave the form open, so the typing that follows still
        // lands on it.
        Driver app = certification().clickId("txt_licencePhotoUrl").click("保存");
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        app.type("edt_licenseName", "营业执照").type("edt_businessNo", "91510107MA6C000001").clickId("time_star").click("长期有效")
                .click("上传执照").pickImage().click("保存");
        // Back on the tab, the licence row reads 已上传 once the form is saved.
        assertEquals("已上传", ((android.widget.TextView) app.byId("txt_licencePhotoUrl")).getText().toString());
        JsonObject group = submit(app);
        assertEquals("91510107MA6C000001", group.get("businessNo").getAsString());
        // Choosing 长期有效 must store the end time 99991231.
        assertEquals("99991231", group.get("endTime").getAsString());
        assertTrue(group.get("licencePhotoUrl").getAsString().contains("/files/"));
    }
}

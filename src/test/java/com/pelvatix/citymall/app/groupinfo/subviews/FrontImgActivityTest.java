/*
 * From the certification tab, uploads two shop front photos, saves, and submits through the shared
 * steps. The stored group's frontImg must then hold exactly those two.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import static com.pelvatix.citymall.app.groupinfo.GroupInfoSteps.certification;
import static com.pelvatix.citymall.app.groupinfo.GroupInfoSteps.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Shop front photos: up to four are uploaded, and they go with the certification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrontImgActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void thePhotosGoWithTheCertification() {
        Driver app = certification().clickId("txt_frontImg").click("上传门头照").pickImage().click("上传门头照").pickImage();
        // Three labels are expected after two uploads, one more than the photos picked.
        assertTrue(app.texts().containsAll(java.util.List.of("门头照1", "门头照2", "门头照3")));
        app.click("保存");
        assertEquals("已上传", ((android.widget.TextView) app.byId("txt_frontImg")).getText().toString());
        // frontImg is one comma-separated string, so the two uploads split into two parts.
        assertEquals(2, submit(app).get("frontImg").getAsString().split(",").length);
    }
}

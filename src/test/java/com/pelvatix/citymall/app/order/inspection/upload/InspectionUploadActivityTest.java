/*
 * Fills the 上传验货单 form with a supplier, a picked image and a remark, then checks the single row it
 * adds to the stub store's inspections table. The image URL is only checked to contain "/files/".
 * The remark and the chosen supplier's groupID are matched exactly.
 */
package com.pelvatix.citymall.app.order.inspection.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 上传验货单 (我的订单 → +): a report of a supplier's goods with a picked picture and a remark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspectionUploadActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void uploadsAReportWithThePickedImage() {
        Driver app = Driver.startLoggedIn().click("我的订单").clickId("img_plus").click("上传验货单");
        assertEquals(InspectionUploadActivity.class, app.current().getClass());
        app.clickId("aiu_select_supplier").click("丰禾肉禽（演示）");
        app.clickId("upload_img").pickImage().type("aiu_remark", "猪肉到货完好").click("确定");

        List<JsonObject> reports = MallServer.shared().store().rows("inspections");
        // The size of 1 relies on the inspections table holding nothing before this upload.
        assertEquals(1, reports.size());
        // Picking that supplier in the sheet must write groupID 3002; picking a different one
        // would store another id.
        assertEquals("3002", reports.get(0).get("groupID").getAsString());
        assertEquals("猪肉到货完好", reports.get(0).get("remark").getAsString());
        assertTrue(reports.get(0).get("inspectionImgUrl").getAsString().contains("/files/"));
    }
}

/*
 * Files one inspection report through the upload screen, then goes back and opens 上传验货单 again.
 * This time it lands on the list screen because the shop now has a report. Tapping the shop row
 * opens InspectionDetailActivity with that report's remark. The first pass is only setup: if its
 * upload fails, the second tap reaches the upload screen and the class check fails.
 */
package com.pelvatix.citymall.app.order.inspection.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.order.inspection.detail.InspectionDetailActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Inspection reports (我的订单 → + → 上传验货单 once the shop has some): today's reports, and one report's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspectionListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTodaysReportsAndOpensOne() {
        Driver app = Driver.startLoggedIn().click("我的订单").clickId("img_plus").click("上传验货单")
                .clickId("aiu_select_supplier").click("绿野鲜蔬供应链（演示）")
                .clickId("upload_img").pickImage().type("aiu_remark", "青菜新鲜").click("确定");

        // back() leaves the upload flow, and the same menu entry tapped twice leads to different
        // screens depending on what the store holds.
        app.back().click("我的订单").clickId("img_plus").click("上传验货单");
        assertEquals(InspectionListActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("绿野鲜蔬旗舰店"));

        app.click("绿野鲜蔬旗舰店");
        assertEquals(InspectionDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("绿野鲜蔬旗舰店", "青菜新鲜")));
    }
}

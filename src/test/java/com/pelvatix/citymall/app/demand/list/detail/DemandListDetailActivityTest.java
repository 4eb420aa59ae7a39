/*
 * Drives the app from login through the 新品需求 list into one demand, checks the detail texts, then
 * cancels it through a confirm dialog. The check covers both the stored row and the screen's new
 * state.
 */
package com.pelvatix.citymall.app.demand.list.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A demand's detail; its submitter cancels it while it awaits a reply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemandListDetailActivityTest {

    /**
     * The test writes to the store behind MallServer.shared(), so its asserted values count on
     * each test starting from the same data.
     */
    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsAndCancelsTheDemand() {
        Driver app = Driver.startLoggedIn().click("新品需求").click("紫甘蓝");
        assertEquals(DemandListDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("待回复：反馈已提交至合作供应商，请耐心等待回复",
                "球形紧实，单颗1斤左右，用于凉拌", "10kg/箱", "四川省 - 成都市", "外叶完整，无虫眼")));

        app.click("取消需求").click("确认取消");
        // After the confirmed cancel, the stored row of demand 9101 must carry status 4.
        assertEquals(4, Json.integer(MallServer.shared().store().find("demands", "id", "9101"), "status", 0));
        assertTrue(app.texts().contains("已取消：您已取消该反馈"));
    }
}

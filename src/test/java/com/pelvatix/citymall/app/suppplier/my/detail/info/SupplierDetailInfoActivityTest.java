/*
 * Two tests on the supplier info screen reached through the detail's ll_info entry: one walks its
 * three tabs and ends the cooperation from there, the other dials the contact and reads a
 * factory's company tab. Dialing is observed through Robolectric's record of the next started
 * activity, so no dialer has to run.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvatix.citymall.app.main.MainActivity;
import com.pelvatix.citymall.app.suppplier.my.SupplierListActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Supplier info: basic info, company info and certificates; ending the cooperation from here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplierDetailInfoActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheTabsAndEndsTheCooperation() {
        // Supplier group 3001 is opened, so its record is the one checked after ending.
        Driver app = Driver.startLoggedIn().click("合作供应商").click("绿野鲜蔬供应链（演示）").clickId("ll_info");
        assertEquals(SupplierDetailInfoActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("绿野鲜蔬供应链（演示）", "成都市-双流区", "王建国", "2025/03/01")));
        app.click("企业信息");
        assertTrue(app.texts().toString(), app.texts().contains("主营叶菜、根茎类蔬菜，日配送能力20吨"));
        app.click("企业资质");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("营业执照", "食品经营许可证")));

        // The basic tab is selected again before ending, so the end button is reached from the
        // first tab.
        app.click("基本信息").click("解除合作").click("确认解除");
        // Ending here writes cooperationActive 1 on the record, the same mark that ending from the
        // list sets.
        assertEquals(1, Json.integer(MallServer.shared().store().find("supplierCooperations", "groupID", "3001"), "cooperationActive", 0));
        // The app lands on the supplier list, which no longer holds the supplier; one back step
        // from there must reach MainActivity.
        assertEquals(SupplierListActivity.class, app.current().getClass());
        assertFalse(app.texts().contains("绿野鲜蔬供应链（演示）"));
        // the list that was open came forward, the supplier's screens closed
        assertEquals(MainActivity.class, app.back().current().getClass());
    }

    @Test
    public void showsAFactorysCompanyInfoAndDialsTheContact() {
        // dib_dial is tapped on the info screen of group 3002, and the intent is read before any
        // further step so it is the dial one.
        Driver app = Driver.startLoggedIn().click("合作供应商").click("丰禾肉禽（演示）").clickId("ll_info").clickId("dib_dial");
        // getNextStartedActivity hands back the next intent the application started, letting the
        // test read it without any dialer app.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000022", dial.getDataString());

        app.click("企业信息");
        // This supplier's company tab shows factory fields, such as area, ownership, capacity and
        // standards, that the other test does not check.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("3200㎡", "自有", "45", "中国农业银行成都新都支行",
                "银行转账,账期结算", "30天", "增值税专用发票", "冷鲜猪肉、禽肉", "日屠宰500头", "T+1", "国家标准", "HACCP,ISO22000")));
    }
}

package com.pelvatix.citymall.app.order.inspection.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvatix.citymall.app.order.inspection.detail.InspectionDetailActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
        JsonObject report = JsonParser.parseString("{id: '6601', purchaserID: '1001', shopID: '2001', shopName: '云杉小馆·望江店',"
                + " supplyShopName: '绿野鲜蔬旗舰店', remark: '青菜新鲜', inspectionImgUrl: '/img/inspection.png'}").getAsJsonObject();
        report.addProperty("createTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()));
        MallServer.shared().store().insert("inspections", report);

        Driver app = Driver.startLoggedIn().click("我的订单").clickId("img_plus").click("上传验货单");
        assertEquals(InspectionListActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("绿野鲜蔬旗舰店", "云杉小馆·望江店")));

        app.click("绿野鲜蔬旗舰店");
        assertEquals(InspectionDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("绿野鲜蔬旗舰店", "青菜新鲜")));
    }
}

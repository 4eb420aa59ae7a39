/*
 * Three logged-in tests of the orders screen. The first moves through the status tabs and the shop
 * filter, reading only the order list. It then cancels a waiting order with a reason and checks
 * the order row on the stub server. The other two set a date range in the filter's wheel picker,
 * one by order time and one by arrival time, and check which orders remain. pickDaysAgo builds
 * those dates relative to today so the seed data's relative days line up.
 */
package com.pelvatix.citymall.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.launch.Screens;
import com.pelvatix.citymall.stubserver.MallServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 我的订单 (mine tab): the group's orders by status tab and shop; an order waiting for the supplier can be cancelled. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderMainActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /**
     * Reads only the texts under refresh_list_view, so tab titles, the shop filter and other
     * labels outside the list can neither satisfy nor break the assertions.
     */
    private static List<String> shownList(Driver app) {
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(app.byId("refresh_list_view"), texts);
        return texts;
    }

    @Test
    public void tabsAndShopFilterListTheOrdersAndCancelReachesTheServer() {
        Driver app = Driver.startLoggedIn().click("待发货"); // the mine tab's count opens its status tab
        assertEquals(OrderMainActivity.class, app.current().getClass());
        List<String> toDeliver = shownList(app);
        assertTrue(toDeliver.containsAll(List.of("海湾水产批发部", "2种商品共8件，合计¥193.00")));
        assertFalse(toDeliver.contains("金穗粮油调味"));
        // 待收货 / 已签收 list the last 30 days only: the shipped and the signed order were placed yesterday
        assertTrue(shownList(app.click("待收货")).contains("2种商品共10件，合计¥140.40"));
        assertTrue(shownList(app.click("已签收")).contains("3种商品共19件，合计¥141.40"));
        assertTrue(shownList(app.click("全部")).containsAll(List.of("1种商品共3件，合计¥66.00", "金穗粮油调味")));
        // Picking one shop narrows the list to that shop's orders: the two totals of that shop
        // stay and the order from the other supplier drops out.
        List<String> ofShop = shownList(app.clickId("aol_shop_group").click("云杉小馆·春熙店"));
        assertTrue(ofShop.containsAll(List.of("2种商品共8件，合计¥193.00", "1种商品共5件，合计¥22.50")));
        assertFalse(ofShop.contains("金穗粮油调味"));

        // The filter is set back to all shops before the cancel so that the waiting order is
        // listed again; cancel, reason and confirm must come in this order.
        app.clickId("aol_shop_group").click("全部门店订单").click("待接单").click("取消订单").type("edt_remark", "买多了").click("确认取消");
        JsonObject order = MallServer.shared().store().find("orders", "subBillID", "9003");
        // A cancelled order is expected to have subBillStatus 7 and to keep the typed reason as
        // cancelReason.
        assertEquals(7, order.get("subBillStatus").getAsInt());
        assertEquals("买多了", order.get("cancelReason").getAsString());
    }

    /** Turns the picker's year, month and day wheels to the day n days ago; returns it as yyyy-MM-dd. */
    private static String pickDaysAgo(Driver app, int n) {
        // Calendar.add handles month and year rollover, and the month wheel gets MONTH + 1 because
        // Calendar months start at 0; for example, a day in January is spun as "1月".
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -n);
        app.spin("wdf_year", day.get(Calendar.YEAR) + "年").spin("wdf_month", day.get(Calendar.MONTH) + 1 + "月")
                .spin("wdf_day", day.get(Calendar.DAY_OF_MONTH) + "日");
        // The returned text uses yyyy-MM-dd with Locale.CHINA, the form the interval label shows,
        // so it can be compared with voi_interval directly.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    @Test
    public void orderTimeFilterPickedInTheDatePickerListsThoseDaysOnly() {
        Driver app = Driver.startLoggedIn().click("全部").clickId("img_filter").click("按下单时间筛选");
        // The start wheels are turned first, then wdf_end_date switches the picker to the end
        // date; the second call must follow that switch or it would turn the start date again.
        String from = pickDaysAgo(app, 4); // only 9006 (奶油生菜) was placed 4 days ago, the others yesterday
        String to = pickDaysAgo(app.clickId("wdf_end_date"), 2);
        app.click("确定");
        assertEquals("下单时间：" + from + " ~ " + to, ((android.widget.TextView) app.byId("voi_interval")).getText().toString());
        List<String> shown = shownList(app);
        assertTrue(shown.contains("1种商品共5件，合计¥22.50"));
        assertFalse(shown.contains("金穗粮油调味"));

        // Single-day mode is reached through 选择单日, and the label then shows the same day on both
        // sides of the range.
        String day = pickDaysAgo(app.clickId("img_filter").click("按下单时间筛选").click("选择单日"), 1);
        app.click("确定");
        assertEquals("下单时间：" + day + " ~ " + day, ((android.widget.TextView) app.byId("voi_interval")).getText().toString());
        assertTrue(shownList(app).contains("1种商品共3件，合计¥66.00"));
    }

    @Test
    public void arrivalTimeFilterListsTheOrdersDueThen() {
        Driver app = Driver.startLoggedIn().click("全部").clickId("img_filter").click("按要求到货时间筛选");
        // The returned dates are ignored here because no label is checked, only the list contents.
        pickDaysAgo(app, 4);
        pickDaysAgo(app.clickId("wdf_end_date"), 2);
        List<String> shown = shownList(app.click("确定"));
        assertTrue(shown.contains("1种商品共5件，合计¥22.50")); // 9006, due the day after it was placed 4 days ago
        assertFalse(shown.contains("金穗粮油调味"));
    }
}

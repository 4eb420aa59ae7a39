/*
 * Logs in, opens the market price screen and goes through its views in order: the local list, one
 * chosen market, the national rise and fall list, the price ranking, and the ranking for a day
 * picked a week back. Each step relies on the screen left by the one before, so the clicks cannot
 * be reordered.
 */
package com.pelvatix.citymall.app.marketprice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * 市场价格: today's prices of the province's markets (one market when picked); the national rise/fall and price rankings,
 * worked out for the day picked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketPriceActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsLocalAndNationalPrices() {
        Driver app = Driver.startLoggedIn().click("市场价格");
        assertTrue(app.texts().containsAll(List.of("新发地农产品批发市场", "22.50", "大洋路农副产品批发市场", "8.60")));

        app.click("全部").click("大洋路农副产品批发市场");
        assertTrue(app.texts().contains("鸡蛋"));
        assertFalse(app.texts().contains("22.50"));

        app.click("国内价格");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("上周均价(元/公斤)", "西红柿", "10.00%", "-10.00%")));
        // Checks order, not just presence: the -10.00% entry must come before the 10.00% entry in
        // the texts read from the screen.
        assertTrue(texts.indexOf("-10.00%") < texts.indexOf("10.00%"));

        app.click("价格排行");
        assertTrue(app.texts().containsAll(List.of("平均价(元/公斤)", "6.38")));

        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year, so on the 3rd of a month the picked day falls in
        // the previous month; the month wheel gets MONTH + 1 because Calendar counts months from
        // 0.
        day.add(Calendar.DAY_OF_MONTH, -7);
        app.clickId("select_date").spin("wheel_year", day.get(Calendar.YEAR) + "年")
                .spin("wheel_month", day.get(Calendar.MONTH) + 1 + "月").spin("wheel_day", day.get(Calendar.DAY_OF_MONTH) + "日")
                .clickId("txt_confirm");
        assertTrue(app.texts().toString(), app.texts().contains("5.80"));
        assertFalse(app.texts().contains("6.38"));
    }
}

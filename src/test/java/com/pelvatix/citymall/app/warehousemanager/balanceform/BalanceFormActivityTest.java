/*
 * Checks the signed manager's balance report for the current month and its category filter. It
 * also picks a month a year back on the wheel picker. Months come from YearMonth.now, so the
 * expected text follows the run date.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.warehousemanager.WarehouseSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 品项余额表: this month's closing value of each good kept with the first company; narrowed by category. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BalanceFormActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsAndFiltersTheBalance() {
        Driver app = WarehouseSteps.manager().click("品项余额表");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("蓉城代仓物流（演示）",
                "五常稻花香大米", "¥25200.00", "非转基因菜籽油", "¥10400.00", "散养土鸡蛋", "¥11880.00")));

        // The category tree is walked three levels deep before 确定 applies it.
        app.click("商品分类").click("肉禽蛋品").click("禽肉蛋类").click("鸡蛋").click("确定");
        assertTrue(app.texts().toString(), app.texts().contains("散养土鸡蛋"));
        // The rice is in another category and must be filtered out.
        assertFalse(app.texts().toString(), app.texts().contains("五常稻花香大米"));
    }

    /** The month picker: a year back, all stock came in later, so nothing was held then. */
    @Test
    public void picksAnEarlierMonth() {
        // One yyyy/MM pattern is used both to find the picker's label and to check the chosen
        // month.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy/MM");
        YearMonth now = YearMonth.now();
        // The picker opens from the label showing this month. Only the year wheel is moved, so the
        // month stays the same.
        Driver app = WarehouseSteps.manager().click("品项余额表").click(now.format(format))
                .spin("wheel_year", now.getYear() - 1 + "年").click("确定");
        // A year back every good is listed at ¥0.00, so this month's ¥25200.00 must be gone.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of(now.minusYears(1).format(format),
                "五常稻花香大米", "¥0.00")));
        assertFalse(app.texts().toString(), app.texts().contains("¥25200.00"));
    }
}

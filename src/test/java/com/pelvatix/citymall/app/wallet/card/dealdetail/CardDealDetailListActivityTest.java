/*
 * Exercises a card's deal list: the type filter, the date filter and its reset, and opening one
 * deal. The date filter is set through tapToday. It computes the grid cell of today in the
 * calendar's shown month and sends a touch down and up there, so the calendar's own hit testing
 * picks the day.
 */
package com.pelvatix.citymall.app.wallet.card.dealdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Picture;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 交易明细 of a wallet card: its deals, filtered by trade type and by date (重置 clears it); a deal opens its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardDealDetailListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsFiltersAndOpensTheCardsDeals() {
        Driver app = Driver.startLoggedIn().click("我的钱包").click("绿野鲜蔬供应链（演示）").click("交易明细");
        assertEquals(CardDealDetailListActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("+500.00", "-245.00", "+45.00")));

        // Picking 消费 keeps the debit deal and drops the top-up.
        app.click("全部类型").click("消费");
        assertTrue(app.texts().contains("-245.00"));
        assertFalse(app.texts().contains("+500.00"));

        app.click("全部时间");
        tapToday(app);
        app.click("确定");
        // Once confirmed, the time label no longer reads 全部时间, and the -245.00 deal is filtered
        // out because it is not dated today.
        assertFalse(app.texts().contains("全部时间"));
        assertFalse(app.texts().contains("-245.00"));
        // The filter is reopened through ll_time because its label no longer reads 全部时间.
        app.clickId("ll_time").click("重置");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("全部时间", "-245.00")));

        // A deal opens when its amount text is tapped.
        app.click("-245.00");
        assertEquals(CardDealDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("订单编号", "202506010001", "云杉小馆·望江店")));
    }

    /** Taps today on the open date picker's calendar, which shows this month, as a finger would. */
    private static void tapToday(Driver app) {
        // The calendar's child at index 1 is taken as the scrolling container of month views.
        ViewGroup months = (ViewGroup) ((ViewGroup) app.byId("drp_calendar")).getChildAt(1);
        View month = null;
        for (int i = 0; i < months.getChildCount(); i++) {
            // The month whose left edge equals the container's scroll offset is the one on screen.
            // If none matches, month stays null and the draw below throws.
            month = months.getChildAt(i).getLeft() == months.getScrollX() ? months.getChildAt(i) : month;
        }
        month.draw(new Picture().beginRecording(month.getWidth(), month.getHeight()));
        Calendar day = Calendar.getInstance();
        // The cell index starts as the day of the month minus one. The weekday of the 1st is then
        // added, which makes Sunday the first column, since DAY_OF_WEEK is 1 for Sunday.
        int cell = day.get(Calendar.DAY_OF_MONTH) - 1;
        // day is moved to the 1st only after its day of month was read, so these lines must stay
        // in this order.
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Example: the 10th of a month whose 1st is a Wednesday (DAY_OF_WEEK 4) gives cell 9 + 3 =
        // 12, which is row 1, column 5.
        cell += day.get(Calendar.DAY_OF_WEEK) - 1;
        // The tap goes to the centre of the cell, assuming seven columns and six rows span the
        // whole month view. For cell 12 on a 700×600 view that is x = 5.5 × 100 = 550 and y = 1.5
        // × 100 = 150.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (cell / 7 + 0.5f) * month.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and one point, so the view sees a tap, not a drag or a long
        // press.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }
}

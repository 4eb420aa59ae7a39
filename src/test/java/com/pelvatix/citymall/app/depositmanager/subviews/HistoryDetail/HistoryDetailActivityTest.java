/*
 * Creates a deposit return first so the record list has a row to open. It then opens that row's
 * detail and checks that the two number fields lead to the after-sales detail and the order
 * detail.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.order.afterSales.detailsShow.DetailsShowActivity;
import com.pelvatix.citymall.app.order.detail.OrderDetailActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 退押金详情: a return's bill and order numbers, each opening its own screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsAReturnAndOpensItsBillAndOrder() {
        // This is the same submit flow as the deposit manager test. The record row's label 2个鸡蛋周转箱
        // comes from the count typed here.
        Driver app = Driver.startLoggedIn().click("押金管理").click("鸡蛋周转箱").type("return_number", "2").clickId("submit")
                .click("返回押金列表").click("退押金记录").click("2个鸡蛋周转箱");
        assertTrue(app.texts().containsAll(List.of("SO202506050002", "丰禾肉禽直营店", "¥30.00")));

        app.clickId("returnNo");
        assertEquals(DetailsShowActivity.class, app.current().getClass());
        // back() returns to the return's detail, so the second field is tried from the same screen
        // as the first.
        app.back().clickId("billNo");
        assertEquals(OrderDetailActivity.class, app.current().getClass());
    }
}

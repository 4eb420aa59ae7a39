/*
 * Walks one order through a return-and-refund request, from the order row's action button to the
 * success screen, then follows its back link to the order list.
 */
package com.pelvatix.citymall.app.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Submit success: after an after-sales request it names it and leads back to the list it came from. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmitSuccessActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void leadsBackToTheOrderList() {
        // clickIn scopes each tap to the row holding the first text, so the return button belongs
        // to the order with that total and the check box to that one item.
        Driver app = Driver.startLoggedIn().click("我的订单")
                .clickIn("1种商品共1件，合计¥265.00", "button_order_actions_return_exchange").click("退货退款")
                .clickId("soh_add_item").clickIn("新鲜鸡蛋", "isd_check").click("确定")
                .clickId("soh_option").click("商品质量问题").click("提交申请");
        assertEquals(SubmitSuccessActivity.class, app.current().getClass());
        // containsAll checks only that the heading and both links are shown, not their layout or
        // order.
        assertTrue(app.texts().containsAll(List.of("退货退款申请提交成功", "返回订单列表", "查看详情")));

        app.click("返回订单列表");
        // The link must land on OrderMainActivity itself rather than on any order detail screen.
        assertEquals(OrderMainActivity.class, app.current().getClass());
    }
}

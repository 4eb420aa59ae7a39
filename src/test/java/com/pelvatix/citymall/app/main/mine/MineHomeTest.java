/*
 * Starts logged in on the mine tab and checks that the header shows the user and shop. It then
 * compares the to-receive badge with a count taken straight from the stub server's orders. Finally
 * it opens the to-receive orders and, after going back, the message centre. Because the badge
 * count is derived rather than fixed, the test keeps working when seed orders change.
 */
package com.pelvatix.citymall.app.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.citymall.app.message.MessageActivity;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.cache.CacheStore;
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

/** Mine tab: the user, the shop's order counts as the server holds them; its entries open the orders and the message centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineHomeTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheUserAndOrderCountsAndOpensItsEntries() {
        Driver app = Driver.startLoggedIn();
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("云杉餐饮（演示）", "林一帆", "市场价格")));
        // The shop id is read from the logged-in user so the count matches the shop the screen is
        // showing.
        String shopID = CacheStore.getCurrentUser().getShopID();
        // Counts orders of the current shop with subBillStatus "3"; for example, two such orders
        // of this shop and one of another shop give 2, and the badge must then read exactly "2".
        int toReceive = MallServer.shared().store().filter("orders", o -> "3".equals(Json.str(o, "subBillStatus"))
                && shopID.equals(Json.str(o, "shopID"))).size();
        assertEquals(String.valueOf(toReceive), ((TextView) app.byId("txt_tips_3")).getText().toString());
        // no badge beside 待支付: the one unpaid order of the data ran out of pay time, so it was closed
        assertEquals(View.INVISIBLE, ((ViewGroup) app.byId("rl_order_8")).getChildAt(1).getVisibility());

        assertEquals(OrderMainActivity.class, app.click("待收货").current().getClass());
        assertEquals(MessageActivity.class, app.back().clickId("img_message").current().getClass());
    }
}

/*
 * Logs in, opens one message type from the message centre and checks that the list holds that
 * type's messages with their timestamps. The list must also lack a message of another type and a
 * message addressed to another user.
 */
package com.pelvatix.citymall.app.message.list;

import static com.pelvatix.citymall.stubserver.Store.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Messages of one type: a type of the message centre lists only the user's messages of that type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageListActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheMessagesOfTheType() {
        Driver app = Driver.startLoggedIn().click("分类").clickId("mtb_right_icon").click("订单消息");
        assertEquals(MessageListActivity.class, app.current().getClass());
        List<String> texts = app.texts();
        // The expected date is built with Store.daysAgo in the yyyy/MM/dd pattern the screen uses
        // instead of a fixed date, so it follows the seed data's relative dates.
        assertTrue(texts.toString(), texts.containsAll(List.of("订单消息", "订单待支付", "订单已发货",
                daysAgo(1, "yyyy/MM/dd") + " 09:10:00")));
        assertFalse("another type", texts.contains("端午节配送时间调整"));
        // Together the two absences check that the list filters both by type and by user.
        assertFalse("another user's", texts.contains("订单待发货"));
    }
}

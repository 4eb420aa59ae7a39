/*
 * Logs in, opens the notice type in the message centre and taps one unread notice. The detail
 * screen must show its title, time and full text, and afterwards the server's message row 8002
 * must have readStatus "2".
 */
package com.pelvatix.citymall.app.message.noticedetail;

import static com.pelvatix.citymall.stubserver.Store.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Notice detail: tapping an unread notice shows it whole, and the server keeps it as read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageNoticeDetailTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheNoticeAndMarksItRead() {
        Driver app = Driver.startLoggedIn().click("分类").clickId("mtb_right_icon").click("通知消息")
                .click("端午节配送时间调整");
        assertEquals(MessageNoticeDetailActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("端午节配送时间调整",
                daysAgo(5, "yyyy/MM/dd") + " 18:00:00", "端午节期间配送时间调整为每日8:00-14:00。")));
        // The server row is checked right after opening the detail, so marking the notice as read
        // has to happen on open, not on leaving the screen.
        assertEquals("2", Json.str(MallServer.shared().store().find("messages", "id", "8002"), "readStatus"));
    }
}

/*
 * Logs in, opens the message centre and taps a conversation. It then checks that the chat screen
 * shows its title and latest message, and that the server's conversation row for topic T3001-5001
 * now has no unread messages.
 */
package com.pelvatix.citymall.app.message.chat;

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

/** Chat: a conversation of the message centre opens with its latest message, and its unread count is cleared on the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void opensTheConversationAndClearsItsUnread() {
        Driver app = Driver.startLoggedIn().click("分类").clickId("mtb_right_icon").click("绿野鲜蔬旗舰店");
        assertEquals(ChatActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("绿野鲜蔬旗舰店", "明早6点前送到，请安排人收货。")));
        // The default of -1 keeps a missing unreadCount from passing as 0, so only a real reset to
        // 0 satisfies the check.
        assertEquals(0, Json.integer(MallServer.shared().store().find("conversations", "topic", "T3001-5001"), "unreadCount", -1));
    }
}

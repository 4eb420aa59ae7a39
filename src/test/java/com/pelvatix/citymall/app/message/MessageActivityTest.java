/*
 * Logs in and opens the message centre through the category tab's right toolbar icon. It checks
 * the message types and conversations loaded from the stub server, then presses the read-all
 * action and checks the server side.
 */
package com.pelvatix.citymall.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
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

/** Message centre: from the category tab's message icon; message types and conversations from the server; "全部已读" reads them all. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTypesAndConversationsAndReadsAll() {
        Driver app = Driver.startLoggedIn().click("分类").clickId("mtb_right_icon");
        assertEquals(MessageActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("订单消息", "通知消息",
                "端午节期间配送时间调整为每日8:00-14:00。", "绿野鲜蔬旗舰店", "明早6点前送到，请安排人收货。")));

        app.click("全部已读");
        // Every message of employee 5001 must now have readStatus "2"; if the filter found none,
        // the loop would pass without checking anything, so it relies on the seed data having such
        // messages.
        for (JsonObject message : MallServer.shared().store().filter("messages", m -> "5001".equals(Json.str(m, "employeeID")))) {
            assertEquals("2", Json.str(message, "readStatus"));
        }
    }
}

/*
 * Walks the "my feedback" screens as a logged-in user, checking what the screen shows and what the
 * stub server stored. The seeded thread list is read first. Then a new thread is filled in with a
 * picked picture and submitted. Finally the stored record is looked up by its exact content text.
 */
package com.pelvatix.citymall.app.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My feedback: the user's threads from the server; a new one, with a picture, is sent and listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void newFeedbackIsSentAndListed() {
        Driver app = Driver.startLoggedIn().click("意见反馈").click("我的反馈");
        assertTrue(app.texts().containsAll(java.util.List.of("已回复", "希望商品列表能按价格排序。")));

        app.click("新增");
        View block = app.byId("upload_img");
        ((ViewGroup) block).getChildAt(0).findViewById(block.getId()).performClick(); // the block's own upload_img
        app.settle().pickImage().type("feedback_content", "希望能管理发票抬头。").click("提交");
        // After 提交 the form must close and return to the list screen, where the new thread then
        // shows.
        assertEquals(FeedbackActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("希望能管理发票抬头。"));
        // find matches on the exact content string, so the lookup depends on the text typed above
        // being unchanged.
        JsonObject sent = MallServer.shared().store().find("feedback", "content", "希望能管理发票抬头。");
        // Passes only when the first detail's contentImg holds a path under /files/, i.e. the
        // picture was uploaded before the feedback was sent.
        assertTrue(Json.str(Json.list(sent, "details").get(0), "contentImg").contains("/files/"));
    }
}

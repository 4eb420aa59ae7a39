/*
 * Opens an existing feedback thread from the list, checks that the seeded reply shows, and then
 * continues the thread with a new entry. It verifies the result on screen and in the server record
 * found by the thread's id.
 */
package com.pelvatix.citymall.app.setting.feedback.subviews.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Feedback detail: the thread with its reply; continuing it adds an entry to the same thread. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckFeedbackActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void continuingAThreadAddsToIt() {
        Driver app = Driver.startLoggedIn().click("意见反馈").click("我的反馈").click("希望商品列表能按价格排序。");
        assertTrue(app.texts().contains("感谢建议，已转产品团队评估。"));

        // 继续反馈 opens a form whose title shows that same text, which is what the next assertion
        // checks.
        app.click("继续反馈");
        assertTrue(app.texts().contains("继续反馈"));
        app.type("feedback_content", "排序最好也能按销量。").click("提交");
        // Submitting returns to the thread's detail screen instead of leaving a new screen open.
        assertEquals(CheckFeedbackActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("排序最好也能按销量。"));
        // One entry was added, so a count of three means thread 6501 had two before and the entry
        // went into it rather than into a new thread.
        assertEquals(3, Json.list(MallServer.shared().store().find("feedback", "feedbackID", "6501"), "details").size());
    }
}

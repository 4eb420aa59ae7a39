/*
 * Checks the red unread dot on the feedback-and-complaints entry screen across a round trip. The
 * complaint screen is opened and left first, then the seeded thread is read. Returning to the
 * entry screen must show the dot hidden.
 */
package com.pelvatix.citymall.app.setting.feedbackcomplaint;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.platformcomplaint.PlatformComplainActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Feedback and complaints entry: a red dot while a reply is unread, gone once it was read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackComplaintActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /**
     * Looks the dot up on whatever activity is current, so it is only valid while the entry screen
     * is on top; elsewhere findViewById returns null and getVisibility throws.
     */
    private static int dot(Driver app) {
        return app.current().findViewById(R.id.dot_red).getVisibility();
    }

    @Test
    public void theDotShowsAnUnreadReplyUntilItIsRead() {
        Driver app = Driver.startLoggedIn().click("意见反馈");
        assertEquals(View.VISIBLE, dot(app));

        app.click("平台投诉");
        assertEquals(PlatformComplainActivity.class, app.current().getClass());
        // Opening the thread reads its reply; the two backs leave the detail and list screens, so
        // the entry screen must update the dot when it is shown again.
        app.back().click("我的反馈").click("希望商品列表能按价格排序。").back().back();
        assertEquals(FeedbackComplaintActivity.class, app.current().getClass());
        assertEquals(View.GONE, dot(app));
    }
}

/*
 * Opens the platform complaint list from 意见反馈 and checks the seeded complaint's type, reason and
 * time. The time follows the day the test runs through daysAgo(1).
 */
package com.pelvatix.citymall.app.platformcomplaint;

import static com.pelvatix.citymall.stubserver.Store.daysAgo;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Complaints to the platform: the list shows the current shop's complaints as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformComplainActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsThePlatformComplaints() {
        Driver app = Driver.startLoggedIn().click("意见反馈").click("平台投诉");
        assertTrue(app.texts().containsAll(List.of("向平台投诉", "投诉类型：功能问题", "投诉原因：下单失败",
                "投诉时间：" + daysAgo(1, "yyyy-MM-dd") + " 20:10:00")));
        // The upper bound on visible texts fails if extra rows, such as other shops' complaints,
        // appear in the list.
        assertTrue(app.texts().size() < 12);
    }
}

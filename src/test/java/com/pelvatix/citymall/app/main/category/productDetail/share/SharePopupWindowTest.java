/*
 * Opens a product detail as a guest, presses the share icon by its view id and checks the share
 * sheet's four targets. Tapping either app target is expected to end in a not-installed toast.
 * Each click replaces the latest toast, so each assertion reads the message raised by the click
 * just before it.
 */
package com.pelvatix.citymall.app.main.category.productDetail.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Share a product: the detail's share button offers WeChat and QQ; without those apps (none here) it says so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharePopupWindowTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void sharingNeedsTheApps() {
        Driver app = Driver.start().click("分类").click("青菜类").click("菠菜").clickId("img_right1");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("微信", "朋友圈", "QQ", "QQ空间")));
        app.click("微信");
        // The check holds because the Robolectric environment has no such app installed; the toast
        // text is compared exactly.
        assertEquals("尚未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
        app.click("QQ");
        assertEquals("尚未安装QQ，无法分享", ShadowToast.getTextOfLatestToast());
    }
}

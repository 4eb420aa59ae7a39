/*
 * Robolectric tests of the group info screen, each logging in as the group account through Driver
 * against the stub MallServer, with the CleanSlate rule around every test. One checks the texts on
 * both tabs. One reaches the screen from a statement's 去认证 prompt and expects the pager's second
 * page. One removes the group record from the server store before opening the screen and expects
 * the error toast.
 */
package com.pelvatix.citymall.app.groupinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;
import com.pelvatix.citymall.stubserver.Store;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Group info: the group's account sees the base info and certification tabs with what the server holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupInfoActivityTest {

    /**
     * The rule wraps every test in this class.
     */
    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theGroupAccountSeesBothTabs() {
        Driver app = Driver.startLoggedIn("13800000000", "jituan888").click("陈立群");
        assertTrue(app.texts().containsAll(List.of("集团信息", "基本信息", "认证", "云杉餐饮（演示）", "四川省-成都市-武侯区",
                "望江路188号附1号", "028-85550001", "office@yunshan.example.com", "完成认证信息\n享受更多服务", "提交审核")));
    }

    @Test
    public void certifyingFromAStatementOpensTheCertificationTab() {
        Driver app = Driver.startLoggedIn("13800000000", "jituan888").click("对账单").click("详情").click("查看对账单").click("去认证");
        // After 去认证 the pager is expected on its second page, index 1.
        assertEquals(1, ((ViewPager) app.byId("view_pager")).getCurrentItem());
    }

    @Test
    public void aFailedLoadIsShown() {
        Driver app = Driver.startLoggedIn("13800000000", "jituan888");
        Store store = MallServer.shared().store();
        // The group record is removed after login but before the screen opens, so the screen's
        // load fails and shows the toast.
        store.remove("groups", store.find("groups", "purchaserID", "1001"));
        app.click("陈立群");
        assertEquals("组织不存在", ShadowToast.getTextOfLatestToast());
    }
}

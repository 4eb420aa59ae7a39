/*
 * Toggles group parameters through the settings screens and checks both the switch widget and the
 * stored groupParams record. The first test uses the default login and confirms the change. It
 * then reopens the screen, so the checked state has to come from a fresh load. The second logs in
 * as a second account and shows that the change is refused with a toast, while the server value
 * stays put.
 */
package com.pelvatix.citymall.app.setting.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kyleduo.switchbutton.SwitchButton;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Group setting: a confirmed switch sets the group's parameter, which the next visit shows; it needs the update right. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupSettingActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void switchingOnTheSupplierCheckIsKept() {
        Driver app = Driver.startLoggedIn().clickId("img_setting").click("合作供应商设置");
        assertTrue(app.texts().contains("添加我为合作采购商时需要验证"));
        // Starts unchecked, so the later checked state can only come from the confirmed change.
        assertFalse(((SwitchButton) app.byId("igs_switch")).isChecked());

        // The switch asks for confirmation; going back and reopening the setting rebuilds the
        // screen, so the widget reflects the saved value rather than the earlier tap.
        app.clickId("igs_switch").click("确定").back().click("合作供应商设置");
        assertTrue(((SwitchButton) app.byId("igs_switch")).isChecked());
        assertEquals(2, Json.integer(MallServer.shared().store().find("groupParams", "id", "2"), "parameValue", 0));
    }

    @Test
    public void withoutTheUpdateRightTheSwitchIsRefused() {
        // A second account opens a different setting (采购模板设置, parameter 1) and taps the switch
        // directly.
        Driver app = Driver.startLoggedIn("13800000002", "caigou456").clickId("img_setting").click("采购模板设置").clickId("igs_switch");
        assertEquals("您没有该权限，请联系管理员", ShadowToast.getTextOfLatestToast());
        assertFalse(((SwitchButton) app.byId("igs_switch")).isChecked());
        // The refused tap must leave parameter 1 at its earlier value of 1 on the server.
        assertEquals(1, Json.integer(MallServer.shared().store().find("groupParams", "id", "1"), "parameValue", 0));
    }
}

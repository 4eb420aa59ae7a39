/*
 * Edits a stall of a shop and checks two refusals before a valid save. The first is a name that
 * another stall already has. The second is a malformed phone. Each field is corrected in turn, so
 * each toast is caused by one rule only.
 */
package com.pelvatix.citymall.app.shopmanager.stall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Editing a stall: a name another stall has and a malformed phone are refused; a valid change shows in the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StallDetailActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void aStallIsEditedWithinTheRules() {
        // 热菜档口 belongs to another stall of this shop, so renaming 凉菜档口 to it must be refused.
        Driver app = Driver.startLoggedIn().click("门店管理").click("云杉小馆·春熙店").clickId("txt_stall").click("凉菜档口")
                .type("edt_name", "热菜档口").clickId("txt_save");
        assertEquals("档口名称已存在", ShadowToast.getTextOfLatestToast());
        // The name is fixed first; 12345 is too short to be a phone, so the phone rule alone
        // reports.
        app.type("edt_name", "冷菜档口").type("edt_phone", "12345").clickId("txt_save");
        assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
        // 028-85556666 is accepted, so a number with area code and dash passes the phone check;
        // the list row then shows it after the manager's name.
        app.type("edt_phone", "028-85556666").clickId("txt_save");
        assertTrue(app.texts().containsAll(java.util.List.of("冷菜档口", "负责人：何晓雨 / 028-85556666")));
    }
}

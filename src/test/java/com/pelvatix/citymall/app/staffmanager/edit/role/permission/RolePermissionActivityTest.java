/*
 * Reaches the role rights page through a link in the role picker's text. It checks that every role
 * is listed with its rights grouped by module. Choosing a role must narrow the rights shown to
 * that role's.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Rights of the roles: reached from the role picker's link, each role shows its rights by module. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RolePermissionActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void showsTheRightsOfEachRole() {
        Driver app = Driver.startLoggedIn().click("员工管理").click("新增").clickId("txt_roles");
        // The link is part of the text of txt_check_role, not a separate view.
        TextView link = (TextView) app.byId("txt_check_role");
        ((Spanned) link.getText()).getSpans(0, 4, ClickableSpan.class)[0].onClick(link);
        // settle lets the rights page open before its texts are read.
        app.settle();
        assertTrue(app.texts().containsAll(List.of("岗位权限", "管理员", "采购员", "门店员工", "员工管理")));
        app.click("采购员");
        assertTrue(app.texts().containsAll(List.of("加入购物车", "采购模板设置查看")));
        // 员工管理 showed before a role was chosen; after choosing 采购员 it must be gone, so the page
        // switched to that role's rights alone.
        assertFalse(app.texts().contains("员工管理"));
    }
}

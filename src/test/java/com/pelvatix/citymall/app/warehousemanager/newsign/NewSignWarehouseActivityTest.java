/*
 * Searches companies from 新签代仓公司. An empty search only raises a toast. A full phone number finds
 * one company and shows its contact phone masked, and a name fragment finds another.
 */
package com.pelvatix.citymall.app.warehousemanager.newsign;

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

/** 新签代仓公司 (the introduction's + menu): companies found by name or phone; an empty search is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewSignWarehouseActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void findsCompaniesByNameOrPhone() {
        Driver app = Driver.startLoggedIn().click("代仓管理").clickId("img_add").click("新签代仓公司");
        // txt_search is tapped before anything is typed, so the toast read back through
        // ShadowToast must be the empty-input refusal.
        app.clickId("txt_search");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The whole phone number is typed, but the result line shows it with the middle digits
        // masked.
        app.type("edt_search", "13900000053").clickId("txt_search");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("锦官城仓配（演示）", "联系人：郑文 / 139****0053")));
        // type() replaces the field's text with setText, so the second search does not append to
        // the phone number.
        app.type("edt_search", "仓储").clickId("txt_search");
        assertTrue(app.texts().contains("川西冷链仓储（演示）"));
    }
}

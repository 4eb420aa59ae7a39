/*
 * Searches from the home tab, switches to the supplier tab and checks which shops match the word.
 * It then opens one of them.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Search from the home tab, suppliers tab: the shops whose name holds the word; a row opens the shop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopListFragmentTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void findsShopsAndOpensOne() {
        Driver app = Driver.startLoggedIn().click("首页").click("搜索您要找的商品名称、供应商名称")
                .type("search_text", "鲜").clickId("search").click("供应商");
        List<String> texts = app.texts();
        // 鲜 sits at different positions in 绿野鲜蔬旗舰店 (third) and 鲜达冻品仓储店 (first), so matching is by
        // containment, not by prefix; the scope line is shown with each row.
        assertTrue(texts.toString(), texts.containsAll(List.of("绿野鲜蔬旗舰店", "主营范围：新鲜蔬菜", "鲜达冻品仓储店")));
        // 海湾水产批发部 has no 鲜 and must be filtered out.
        assertFalse(texts.contains("海湾水产批发部"));

        app.click("绿野鲜蔬旗舰店");
        assertEquals(ShopCenterActivity.class, app.current().getClass());
    }
}

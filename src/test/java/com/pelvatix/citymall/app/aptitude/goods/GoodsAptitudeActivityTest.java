/*
 * Logs in, reaches a product through the favourites list and opens its certificate page from the
 * link that counts its certificates. It then checks that the page lists the certificate titles and
 * a test date.
 */
package com.pelvatix.citymall.app.aptitude.goods;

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

/** A product's certificates, opened from its detail page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsAptitudeActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheProductsCertificates() {
        Driver app = Driver.startLoggedIn().click("我的收藏").click("商品").click("上海青").click("2项资质保障");
        assertEquals(GoodsAptitudeActivity.class, app.current().getClass());
        // containsAll needs every listed string among the visible texts; their order on screen is
        // not checked.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("商品资质", "农残检测报告", "产地证明", "检测日期：2025-06-01 09:30")));
    }
}

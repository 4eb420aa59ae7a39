/*
 * Drives the app from the category tab to a product's detail page and taps its first detail image.
 * It expects the full-screen viewer showing a 1/1 counter, then taps the viewer's first page and
 * expects the detail page back. settle runs after the image tap so the viewer is current before it
 * is checked.
 */
package com.pelvatix.citymall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.pelvatix.citymall.app.main.category.productDetail.ProductDetailActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Image viewer: tapping a product's detail image previews it full screen; a tap on it closes the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void previewsTheProductsDetailImage() {
        Driver app = Driver.start().click("分类").click("青菜类").click("菠菜");
        ((ViewGroup) app.byId("productDetailImgs")).getChildAt(0).performClick();
        app.settle();
        assertEquals(ImageViewActivity.class, app.current().getClass());
        // The failure message is the full list of visible texts, so a mismatch shows what the
        // screen actually held.
        assertTrue(app.texts().toString(), app.texts().contains("1/1"));

        ((ViewGroup) app.byId("view_pager")).getChildAt(0).performClick();
        assertEquals(ProductDetailActivity.class, app.settle().current().getClass());
    }
}

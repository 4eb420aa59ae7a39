/*
 * Files goods complaints against an order's supplier through the complaint form and reads the
 * stored complaint back by the order's bill number. The first test picks one of the order's two
 * products and checks the stored explanation and that only the picked product's name is in the
 * stored products text. The second picks a product, then hides it by searching for the other one
 * before confirming, and checks that the picked product was still filed.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.selectproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Complaining to an order's supplier about goods: the products picked from the order go with the complaint. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectProductActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void thePickedProductsGoWithTheComplaint() {
        Driver app = Driver.startLoggedIn().click("全部").clickIn("2种商品共10件，合计¥140.40", "thumbnail_wrapper");
        app.click("投诉").clickId("txt_complain_type").click("商品问题").clickId("ll_select_product");
        assertTrue(app.texts().containsAll(java.util.List.of("带皮五花肉", "猪筒骨")));
        app.click("带皮五花肉").click("确定").clickId("txt_complain_reason").click("缺斤少两")
                .type("edt_complain_explain", "五花肉少了半斤").clickId("txt_submit");
        JsonObject filed = MallServer.shared().store().find("complaints", "billID", "SO202506050002");
        assertEquals("五花肉少了半斤", filed.get("complaintExplain").getAsString());
        // products is stored as one string, so containment rather than equality checks which
        // product names went with the complaint.
        assertTrue(filed.get("products").getAsString().contains("带皮五花肉"));
        assertFalse(filed.get("products").getAsString().contains("猪筒骨"));
    }

    @Test
    public void aPickedProductStaysPickedWhenASearchHidesIt() {
        Driver app = Driver.startLoggedIn().click("全部").clickIn("2种商品共10件，合计¥140.40", "thumbnail_wrapper");
        // After 带皮五花肉 is picked, the search for 猪筒骨 leaves it out of the shown list when 确定 is
        // pressed; the assertion below shows the pick survives that.
        app.click("投诉").clickId("txt_complain_type").click("商品问题").clickId("ll_select_product")
                .click("带皮五花肉").clickId("rl_search").type("search_text", "猪筒骨").clickId("search").click("确定")
                .clickId("txt_complain_reason").click("缺斤少两").type("edt_complain_explain", "五花肉少了半斤").clickId("txt_submit");
        JsonObject filed = MallServer.shared().store().find("complaints", "billID", "SO202506050002");
        assertTrue(filed.get("products").getAsString().contains("带皮五花肉"));
    }
}

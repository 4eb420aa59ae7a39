/*
 * Opens the 代仓 manager through the shared signing steps and checks that 关注公众号 brings up the QR
 * code.
 */
package com.pelvatix.citymall.app.warehousemanager;

import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 代仓管理: 关注公众号 shows the official account's QR code the server gives. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarehouseManagerActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void followShowsTheQrCode() {
        Driver app = WarehouseSteps.manager().click("关注公众号");
        // The 保存二维码 text shows the QR view is open; the image itself is not compared.
        assertTrue(app.texts().toString(), app.texts().contains("保存二维码"));
    }
}

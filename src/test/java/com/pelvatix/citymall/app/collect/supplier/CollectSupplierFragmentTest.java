/*
 * Checks the favourites page, which opens on its supplier list, showing each collected shop with
 * its business scope and opening hours. Removing one shop with its own remove button must delete
 * its collection row from the server store and drop it from the screen.
 */
package com.pelvatix.citymall.app.collect.supplier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My favourites, suppliers: the collected shops; one can be taken out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectSupplierFragmentTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheShopsAndRemovesOne() {
        Driver app = Driver.startLoggedIn().click("我的收藏");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("海湾水产批发部", "主营范围：水产海鲜",
                "营业时间：06:00 - 17:00", "绿野鲜蔬旗舰店")));

        app.clickIn("海湾水产批发部", "btn_remove");
        // assertNull on the store lookup means the row is really gone, not just hidden in the
        // list.
        assertNull(MallServer.shared().store().find("collectShops", "supplyShopID", "4003"));
        assertFalse(app.texts().contains("海湾水产批发部"));
    }
}

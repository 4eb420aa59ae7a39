/*
 * Opens the supplier picker from a new demand's supplier field and checks that two suppliers are
 * listed and a third is not. It then picks one and expects to return to the demand form with that
 * supplier's name filled in.
 */
package com.pelvatix.citymall.app.demand.add.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.demand.add.DemandAddActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Pick the supplier of a new demand among the cooperating ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectSupplierActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void picksACooperatingSupplier() {
        Driver app = Driver.startLoggedIn().click("新品需求").click("新增").clickId("txt_supplier");
        assertEquals(SelectSupplierActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("丰禾肉禽（演示）", "绿野鲜蔬供应链（演示）")));
        // The missing supplier shows that the picker filters its list down to cooperating
        // suppliers.
        assertFalse(app.texts().contains("金穗粮油（演示）"));

        app.click("绿野鲜蔬供应链（演示）");
        assertEquals(DemandAddActivity.class, app.current().getClass());
        assertEquals("绿野鲜蔬供应链（演示）", ((android.widget.TextView) app.byId("txt_supplier")).getText().toString());
    }
}

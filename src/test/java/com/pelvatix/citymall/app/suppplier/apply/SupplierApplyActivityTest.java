/*
 * Reaches the applications list through the supplier screen's add menu, checks each application
 * and its answer are shown, then gives up the refused one and checks its cooperation record is
 * gone.
 */
package com.pelvatix.citymall.app.suppplier.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.app.suppplier.my.SupplierListActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My applications with their answers; a refused one can be given up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplierApplyActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void listsTheApplicationsAndGivesUpARefusedOne() {
        Driver app = Driver.startLoggedIn().click("合作供应商").click("添加").click("我的申请");
        assertEquals(SupplierApplyActivity.class, app.current().getClass());
        // Names and states are matched only as present texts, so a state shown beside the wrong
        // supplier would still pass; the message prints every text on failure.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("四季果园（演示）", "未同意",
                "绿野鲜蔬供应链（演示）", "已同意", "金穗粮油（演示）", "已停止")));

        app.click("四季果园（演示）").click("不再合作");
        // A null find means the record for supplier group 3006 was deleted, not just marked.
        assertNull(MallServer.shared().store().find("supplierCooperations", "groupID", "3006"));
        assertEquals(SupplierListActivity.class, app.current().getClass());
    }
}

/*
 * Logs in as the group account and opens the fax row of group info. It edits the value in the
 * one-field editor, then checks the new value on the info screen and in the stored group row.
 */
package com.pelvatix.citymall.app.groupinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Editing one field of the group: the new text is saved on the server and shows in its row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangGroupInfoActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void anEditedFieldIsSaved() {
        Driver app = Driver.startLoggedIn("13800000000", "jituan888").click("陈立群").clickId("txt_fax");
        // The editor opens holding the current fax, the same 028-85550001 the group info test
        // expects.
        assertEquals("028-85550001", ((android.widget.TextView) app.byId("edt_content")).getText().toString());
        app.type("edt_content", "028-85550009").click("保存");
        assertTrue(app.texts().contains("028-85550009"));
        // Group 1001 in the store must hold the new fax, which shows the save reached the server
        // and not only the screen.
        assertEquals("028-85550009", MallServer.shared().store().find("groups", "purchaserID", "1001").get("fax").getAsString());
    }
}

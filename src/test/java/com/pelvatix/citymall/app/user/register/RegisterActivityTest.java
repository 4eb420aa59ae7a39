/*
 * Registers a new purchaser through RegisterSteps.register(), then checks the login screen it ends
 * on, the account and group the server stored, and a login from the prefilled form.
 */
package com.pelvatix.citymall.app.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.user.login.LoginActivity;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.stubserver.Json;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Register: a new purchaser group with its main account and first shop; the login form comes back filled in and logs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void registeringCreatesTheGroupAndFillsTheLoginForm() {
        Driver app = RegisterSteps.register();

        assertEquals(LoginActivity.class, app.current().getClass());
        // The new phone number is among the login screen's texts, so the form arrives filled in.
        assertTrue(app.texts().contains("13900000123"));
        JsonObject account = MallServer.shared().store().find("accounts", "loginPhone", "13900000123");
        // The group is found through the account's purchaserID, linking the two records the
        // registration created.
        JsonObject group = MallServer.shared().store().find("groups", "purchaserID", Json.str(account, "purchaserID"));
        assertEquals("新禾餐饮公司", Json.str(group, "purchaserName"));
        assertEquals("武侯区", Json.str(group, "groupDistrict"));

        // Only the login button is tapped: the prefilled form must be enough to log in.
        app.clickId("vl_login");
        // The registered group's name shown after login confirms the session is for the new group.
        assertTrue(app.texts().toString(), app.texts().contains("新禾餐饮公司"));
    }
}

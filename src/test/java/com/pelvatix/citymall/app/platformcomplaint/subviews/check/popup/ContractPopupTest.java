/*
 * Opens the contact popup from a complaint's detail and checks that only the phone choice is
 * offered and that choosing it starts a dial intent. Robolectric records the activities the
 * application starts instead of launching them, so the test takes the next started intent and
 * compares its action and number.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Contacting the platform about a complaint: only the phone is offered, and it dials the platform's number. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContractPopupTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void thePhoneChoiceDialsThePlatform() {
        Driver app = Driver.startLoggedIn().click("意见反馈").click("平台投诉").click("投诉类型：功能问题").click("联系平台客服");
        assertFalse(app.texts().contains("在线客服"));
        app.click("电话客服");
        // Takes the intent off Robolectric's queue of started activities; if the click started
        // nothing it is null, and the next line fails.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}

/*
 * Opens the voice-input popup after granting the microphone permission, then presses the record
 * button with a synthetic touch-down event. No speech service can be reached under the test, so
 * the popup is expected to report a dictation failure in a toast. Only the message prefix is
 * compared; the error code that follows it is not.
 */
package com.pelvatix.citymall.app.purchase;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 语音录入: with the microphone allowed the popup opens; the speech service cannot be reached here, which it says. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceInputPopupTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void reportsTheUnreachableSpeechService() {
        Driver app = Driver.startLoggedIn().click("采购清单").clickId("img_voice").allowPermissions();
        assertTrue(app.texts().contains("语音录入"));

        app.byId("img_voice").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        app.settle();
        // The toast text is passed as the failure message, so a mismatch prints what was actually
        // shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("听写失败,错误码："));
    }
}

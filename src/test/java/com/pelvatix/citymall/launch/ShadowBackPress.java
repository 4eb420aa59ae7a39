/*
 * Replaces Activity.onBackPressed under Robolectric with a direct call to the real activity's
 * finish(), so a back press always ends the current screen.
 */
package com.pelvatix.citymall.launch;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Back pressed with nothing in the app taking it: a device finishes the screen through its own
 * finish() (finishAfterTransition), so a screen that hands its result back there does so;
 * Robolectric's activity shadow marks it finishing and passes the override by.
 */
@Implements(Activity.class)
public class ShadowBackPress extends ShadowActivity {
    @Implementation
    @Override
    protected void onBackPressed() {
        realActivity.finish();
    }
}

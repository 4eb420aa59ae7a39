/*
 * Uses the shared steps to fill only the legal person and ID number and submit the certification.
 * It then checks the stored group and the tab's waiting text.
 */
package com.pelvatix.citymall.app.groupinfo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.citymall.app.groupinfo.GroupInfoSteps;
import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Certification: the legal person and ID number are submitted for the audit, and the tab then waits for it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertifyInfoFragmentTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    @Test
    public void theCertificationIsSubmittedForTheAudit() {
        Driver app = GroupInfoSteps.certification();
        JsonObject group = GroupInfoSteps.submit(app);
        // isCertified must read 1 right after submitting.
        assertEquals(1, group.get("isCertified").getAsInt());
        assertEquals("510107198001011234", group.get("entityIDNo").getAsString());
        // The same Driver is back on the certification tab after the dialog, and its text must now
        // show the wait.
        assertTrue(app.texts().contains("认证资料审核中"));
    }
}

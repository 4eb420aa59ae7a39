/*
 * Drives the app from a script of steps and records each screen. launch() reads the steps and
 * hands each one to the Driver's matching method. After the start and after each step, show()
 * prints the step number and the current activity's class. It then prints the visible texts, any
 * toast not yet reported, and the screenshot's path. The static lastToast is the only state kept
 * between show() calls, so a toast is reported once, after the step that raised it.
 */
package com.pelvatix.citymall.launch;

import android.widget.Toast;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a surefire test (no *Test name). Starts the stand-in server and the app from its launcher as
 * Android would, then follows the steps of the system property launch.steps, separated by ';':
 * {@code click:<text>}, {@code clickId:<id name>}, {@code clickIn:<text>=<id name>} (the view with that
 * id in the row showing the text), {@code type:<id name>=<text>}, {@code back}, {@code allow} (grant the
 * permissions asked for), {@code pickImage} (answer the image picker with a small picture).
 * After the start and after each step it prints the screen's visible texts (and a toast the step showed) and writes a screenshot
 * to target/screenshots/step-N.png (or the folder of the system property launch.out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {
    @Test
    public void launch() throws Exception {
        Driver driver = Driver.start();
        System.out.println("Application " + RuntimeEnvironment.getApplication().getClass().getName());
        show(driver, 0, "start");
        String steps = System.getProperty("launch.steps", "");
        int n = 0;
        // An empty or missing property splits into one blank element, so no step runs and only the
        // start screen (step 0) is recorded.
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("back")) {
                driver.back();
            } else if (step.equals("allow")) {
                driver.allowPermissions();
            } else if (step.equals("pickImage")) {
                driver.pickImage();
            } else if (step.startsWith("click:")) {
                driver.click(step.substring(6));
            } else if (step.startsWith("clickId:")) {
                driver.clickId(step.substring(8));
            } else if (step.startsWith("clickIn:")) {
                // The limit of 2 keeps any later '=' in the second part. A step with no '=' gives
                // a one-element array, and kv[1] then throws ArrayIndexOutOfBoundsException.
                String[] kv = step.substring(8).split("=", 2);
                driver.clickIn(kv[0], kv[1]);
            } else if (step.startsWith("type:")) {
                // For example, type:et_name=a=b types "a=b" into the view with id et_name.
                String[] kv = step.substring(5).split("=", 2);
                driver.type(kv[0], kv[1]);
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            // n counts only the steps that ran, so "back;;back" writes step-1.png and step-2.png
            // with no gap for the blank entry.
            show(driver, ++n, step);
        }
    }

    /**
     * Starts null, so the first toast of the run differs from it and is printed.
     */
    private static Toast lastToast;

    private static void show(Driver driver, int n, String step) throws Exception {
        System.out.println("[" + n + "] " + step + " -> " + driver.current().getClass().getName());
        driver.texts().forEach(t -> System.out.println("  text: " + t));
        // The comparison is by identity, so the same toast still showing on a later step is not
        // printed again.
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Step 0 is the start screen. The folder comes from launch.out and falls back to
        // target/screenshots under the working directory.
        System.out.println("  screenshot: " + Screens.screenshot(driver.current(), driver.windows(), new File(System.getProperty("launch.out", "target/screenshots"), "step-" + n + ".png")).getAbsolutePath());
    }
}

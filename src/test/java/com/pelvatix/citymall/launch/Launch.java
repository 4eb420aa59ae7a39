/*
 * Runs LaunchScreen through JUnit outside surefire, prints each failure's stack trace to stderr,
 * and exits with 0 on success or 1 otherwise.
 */
package com.pelvatix.citymall.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** main(): `mvn -q test-compile exec:exec [-Dsteps=...]` runs LaunchScreen (not a surefire test: no *Test name). */
public final class Launch {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchScreen.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}

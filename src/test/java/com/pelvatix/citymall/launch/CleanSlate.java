/*
 * Every test class here declares it as a @Rule, so its before and after steps run around each test
 * method.
 */
package com.pelvatix.citymall.launch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.stubserver.MallServer;

import org.junit.rules.ExternalResource;

/**
 * Each test starts as a fresh install would against a fresh server: the stand-in server's data
 * reloaded before; after it, its activities closed, nobody logged in and ARouter's static state
 * cleared.
 */
public final class CleanSlate extends ExternalResource {
    @Override
    protected void before() throws Throwable {
        // The reset runs before the test body, so Driver.start inside the test sees the reloaded
        // data.
        MallServer.shared().reset();
    }

    @Override
    protected void after() {
        // closeAll reaches every activity of every Driver created since the previous call through
        // Driver's static list, not only the last driver's activities.
        Driver.closeAll();
        UserSession.logout();
        ARouter.getInstance().destroy();
    }
}

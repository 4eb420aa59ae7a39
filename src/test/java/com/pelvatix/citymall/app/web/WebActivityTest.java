/*
 * Opens 帮助中心 from the 我的 tab without logging in and checks that WebActivity shows with its title.
 * It checks that the WebView's last loaded URL sits under ApiConfig.getBaseUrl(), then fetches
 * that URL over HTTP and expects status 200 and a page that contains 帮助中心.
 */
package com.pelvatix.citymall.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelvatix.citymall.launch.CleanSlate;
import com.pelvatix.citymall.launch.Driver;
import com.pelvatix.citymall.network.ApiConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The in-app web page opens from the mine tab's help centre and loads the server's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebActivityTest {

    @Rule
    public final CleanSlate cleanSlate = new CleanSlate();

    /**
     * Depth-first search that checks the view itself before its children in child order and
     * returns the first WebView found, or null when there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void helpCentreOpensTheServersPage() throws Exception {
        Driver app = Driver.start().click("我的").click("帮助中心");
        assertEquals(WebActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("帮助中心"));
        // The WebView's shadow records the last URL handed to loadUrl, which is read here after
        // finding the WebView in the decor view's tree.
        String url = shadowOf(webView(app.current().getWindow().getDecorView())).getLastLoadedUrl();
        // Only the prefix is checked, because the sourceData query value follows it.
        assertTrue(url, url.startsWith(ApiConfig.getBaseUrl() + "/help_mobile/?sourceData="));

        // The page is then fetched directly, so whatever serves the base URL must answer;
        // try-with-resources closes the stream after reading.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("帮助中心"));
        }
    }
}

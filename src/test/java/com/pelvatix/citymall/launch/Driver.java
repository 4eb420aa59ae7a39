package com.pelvatix.citymall.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Picture;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.citymall.stubserver.MallServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives the app the way a person would, under Robolectric: starts it from the manifest's launcher
 * (the Application is already created by Robolectric), clicks views by their text, types into fields,
 * presses back, and follows every Activity the app starts (ARouter navigations included).
 * Used by the tests and by {@link LaunchScreen}.
 */
public final class Driver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();

    private Driver() {
    }

    /** Starts the stand-in server (once per JVM) and the launcher Activity. */
    public static Driver start() {
        MallServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        main.setClassName(app, found.get(0).activityInfo.name);
        Driver driver = new Driver();
        driver.open(main, -1);
        driver.settle();
        return driver;
    }

    /** Starts the app and logs in through the mine tab's login screen; ends on the mine tab. */
    public static Driver startLoggedIn(String phone, String password) {
        return start().click("我的").click("登录/注册")
                .type("vl_phone_edit", phone)
                .type("vl_password_edit", password)
                .clickId("vl_login");
    }

    /** Starts the app logged in as the stand-in server's main account (two shops, all rights). */
    public static Driver startLoggedIn() {
        return startLoggedIn("13800000001", "citymall123");
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper and background work until the app is quiet, following started Activities.
     * Each round lets 50 ms of the app's clock pass and draws a frame, as a screen would, so
     * animations (a drawer sliding in) and delayed work run too.
     */
    public Driver settle() {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 15; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View root = current().getWindow().getDecorView();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Picture frame = new Picture();
                root.draw(frame.beginRecording(root.getWidth(), root.getHeight()));
                frame.endRecording();
            }
            ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                open(next.intent, next.requestCode);
                quiet = 0;
                continue;
            }
            if (current().isFinishing() && stack.size() > 1) {
                closeTop();
                quiet = 0;
                continue;
            }
            quiet++;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    private void closeTop() {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        ShadowActivity child = shadowOf(top.get());
        top.pause().stop().destroy();
        Activity parent = current();
        if (requestCode >= 0) {
            shadowOf(parent).receiveResult(top.getIntent(), child.getResultCode(), child.getResultIntent());
        }
        stack.get(stack.size() - 1).restart().start().resume();
    }

    /** Clicks the visible view showing exactly this text (or its clickable parent). */
    public Driver click(String text) {
        View view = find(text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    /** Clicks the visible view with this id name (R.id.<name>). */
    public Driver clickId(String idName) {
        byId(idName).performClick();
        return settle();
    }

    public Driver type(String idName, String text) {
        ((EditText) byId(idName)).setText(text);
        return settle();
    }

    public Driver back() {
        current().onBackPressed();
        return settle();
    }

    /** The shown view with this id name (R.id.<name>); views of hidden tabs are skipped. */
    public View byId(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : byId(a.getWindow().getDecorView(), id);
        if (v == null) {
            throw new AssertionError("no shown view with id " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    private static View byId(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible view showing exactly this text; lists are scrolled down until it shows. */
    public View find(String text) {
        View v = find(current().getWindow().getDecorView(), text);
        for (int tries = 0; v == null && tries < 20 && scrollLists(current().getWindow().getDecorView()); tries++) {
            settle();
            v = find(current().getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new AssertionError("no visible \"" + text + "\" on " + current().getClass().getSimpleName() + ": " + texts());
        }
        return v;
    }

    /** Scrolls each shown list that can go further down by most of its height; false if none could. */
    private static boolean scrollLists(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        boolean scrolled = false;
        if (v instanceof RecyclerView && v.canScrollVertically(1)) {
            v.scrollBy(0, Math.max(1, v.getHeight() * 3 / 4));
            scrolled = true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrolled |= scrollLists(((ViewGroup) v).getChildAt(i));
            }
        }
        return scrolled;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts of the current screen, in view-tree order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(current().getWindow().getDecorView(), texts);
        return texts;
    }
}

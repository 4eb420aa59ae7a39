package com.pelvatix.citymall.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvatix.citymall.stubserver.MallServer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app the way a person would, under Robolectric: starts it from the manifest's launcher
 * (the Application is already created by Robolectric), clicks views by their text, types into fields,
 * presses back, and follows every Activity the app starts (ARouter navigations included).
 * Used by the tests and by {@link LaunchScreen}.
 */
public final class Driver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();

    /** The drivers of the running test, so that its activities can be closed when it ends. */
    private static final List<Driver> LIVE = new ArrayList<>();

    private Driver() {
        LIVE.add(this);
    }

    /** Destroys every activity the test's drivers opened, so that nothing of it runs on into the next test. */
    public static void closeAll() {
        for (Driver driver : LIVE) {
            for (int i = driver.stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = driver.stack.get(i);
                try {
                    if (i == driver.stack.size() - 1) {
                        controller.pause().stop();
                    }
                    controller.destroy();
                } catch (RuntimeException e) {
                    // already finished or destroyed by the app itself
                }
            }
            driver.stack.clear();
        }
        LIVE.clear();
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
            int launchMode = launchMode(intent);
            // singleTask as CLEAR_TOP (one task); singleTop: the screen on top gets the intent
            if (((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)
                    && clearTopTo(cls, intent)) {
                return;
            }
            if (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && !stack.isEmpty() && current().getClass() == cls) {
                stack.get(stack.size() - 1).newIntent(intent);
                return;
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launch mode the manifest gives the screen; standard for a library's screen it does not list. */
    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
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
            quiet = requestsOut() > 0 ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** The app's requests still out to the server: the screen settles only once their replies are in. */
    private static int requestsOut() {
        OkHttpClient client = ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(Driver.class.getClassLoader(),
                "com.pelvatix.citymall.network.RetrofitClient$ClientHolder"), "client");
        return client.dispatcher().runningCallsCount();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP onto a screen already open: the screens above it close and it gets
     * the intent in onNewIntent (as with FLAG_ACTIVITY_SINGLE_TOP, which the app sends with it).
     */
    private boolean clearTopTo(Class<? extends Activity> cls, Intent intent) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() == cls) {
                while (stack.size() > i + 1) {
                    closeTop();
                }
                stack.get(i).newIntent(intent);
                return true;
            }
        }
        return false;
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
            if (view.getParent() instanceof AdapterView) {
                // a row of a ListView (a popup menu, a spinner's list): the list clicks its item
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                refuseDisabled(list.isEnabled() && ((ListAdapter) list.getAdapter()).isEnabled(position), "\"" + text + "\"");
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return settle();
            }
            view = (View) view.getParent();
        }
        tap(view, "\"" + text + "\"");
        return settle();
    }

    /**
     * Clicks the view with this id name nearest to the view showing this text (in the same list
     * row or other parent), e.g. the check box of one cart line.
     */
    public Driver clickIn(String text, String idName) {
        View view = find(text);
        int id = view.getResources().getIdentifier(idName, "id", current().getPackageName());
        View target = null;
        for (View v = view; target == null && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            target = v.findViewById(id);
        }
        if (target == null) {
            throw new AssertionError("no view with id " + idName + " near \"" + text + "\"");
        }
        tap(target, idName + " near \"" + text + "\"");
        return settle();
    }

    /** Clicks the visible view with this id name (R.id.<name>). */
    public Driver clickId(String idName) {
        tap(byId(idName), idName);
        return settle();
    }

    /** Clicks the view as a finger would; a disabled view takes no click, so the test fails there. */
    private void tap(View view, String what) {
        refuseDisabled(view.isEnabled(), what);
        view.performClick();
    }

    /** A disabled view (a list's disabled row, a disabled field) takes no click or typing, so the test fails there. */
    private void refuseDisabled(boolean enabled, String what) {
        if (!enabled) {
            throw new AssertionError(what + " is disabled on " + current().getClass().getSimpleName() + ": " + texts());
        }
    }

    public Driver type(String idName, String text) {
        EditText field = (EditText) byId(idName);
        refuseDisabled(field.isEnabled(), idName);
        field.setText(text);
        return settle();
    }

    public Driver back() {
        current().onBackPressed();
        return settle();
    }

    /**
     * Turns the shown wheel (kankan WheelView) with this id name by one drag, row by row, until its
     * middle row shows this text; first upwards (later items), then back down if it ran out.
     */
    public Driver spin(String idName, String text) {
        View wheel = byId(idName);
        long down = SystemClock.uptimeMillis();
        float y = 0;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int dir = -1, moves = 0; !text.equals(wheelText(wheel)); moves++) {
            if (moves == 2000) {
                throw new AssertionError("no \"" + text + "\" on wheel " + idName);
            }
            String before = wheelText(wheel);
            // one row's height as the wheel measures it: its first row's, else its share of the wheel
            ViewGroup rows = (ViewGroup) wheel;
            int step = rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0 ? rows.getChildAt(0).getHeight()
                    : rows.getChildCount() > 0 ? Math.max(1, wheel.getHeight() / rows.getChildCount()) : 1;
            y += dir * step;
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 0, y, 0));
            if (dir < 0 && before.equals(wheelText(wheel))) {
                dir = 1;
            }
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 0, y, 0));
        return settle();
    }

    /**
     * Pull-up on a SmartRefreshLayout: scrolls the shown list with this id name to its end, then
     * drags the refresh layout with this id name up past it and lets go.
     */
    public Driver pullUp(String listId, String refreshId) {
        while (byId(listId).canScrollVertically(1)) {
            byId(listId).scrollBy(0, 500);
            settle();
        }
        View layout = byId(refreshId);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 3 / 4f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, y - 600, 0));
        settle();
        // after the reply the footer shows 加载完成 for a while and then closes (about 0.8 s): wait for that
        for (int round = 0; round < 20 && ((RefreshLayout) layout).getState() != RefreshState.None; round++) {
            settle();
        }
        return this;
    }

    /** The text of a wheel's middle (selected) row. */
    private static String wheelText(View wheel) {
        for (int i = 0; i < ((ViewGroup) wheel).getChildCount(); i++) {
            View row = ((ViewGroup) wheel).getChildAt(i);
            if (row.isSelected()) {
                List<String> texts = new ArrayList<>();
                Screens.visibleTexts(row, texts);
                return texts.isEmpty() ? "" : texts.get(0);
            }
        }
        return "";
    }

    /** Answers the system's permission request on screen as a person would: allows what it asks. */
    public Driver allowPermissions() {
        Activity a = current();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError("no permission request on " + a.getClass().getSimpleName());
        }
        shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        return settle();
    }

    /**
     * Answers the image picker the app opened (DensityUtils.selectImage) as a person would: picks a
     * small picture.
     */
    public Driver pickImage() {
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            File image = File.createTempFile("picked", ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(current()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return settle();
    }

    /**
     * The roots of the current screen's windows, topmost first: its open dialogs and popups, then
     * the screen itself.
     */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(current().getWindowManager())).getViews()) {
            Context c = root.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == current() || root == current().getWindow().getDecorView()) {
                roots.add(0, root);
            }
        }
        return roots;
    }

    /** The shown view with this id name (R.id.<name>) in the topmost window holding one; views of hidden tabs are skipped. */
    public View byId(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = null;
        for (View root : windows()) {
            v = v != null || id == 0 ? v : byId(root, id);
        }
        if (v == null) {
            throw new AssertionError("no shown view with id " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    private static View byId(View v, int id) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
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

    /**
     * The visible view showing exactly this text, in the topmost window (dialog, popup, screen)
     * holding one; the screen's lists are scrolled down until it shows.
     */
    public View find(String text) {
        View v = null;
        for (View root : windows()) {
            v = v != null ? v : find(root, text);
        }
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

    /** A page of a ViewPager other than the one it shows (its views are laid out beside the screen). */
    private static boolean offPage(View v) {
        if (!(v.getParent() instanceof ViewPager) || ((View) v.getParent()).getWidth() == 0) {
            return false;
        }
        View pager = (View) v.getParent();
        return v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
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

    /** The visible texts of the current screen, in view-tree order, then those of its open dialogs and popups. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            Screens.visibleTexts(roots.get(i), texts);
        }
        return texts;
    }
}

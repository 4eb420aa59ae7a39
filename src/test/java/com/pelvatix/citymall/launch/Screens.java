/*
 * Renders an activity and the windows over it into a PNG, and collects the texts a user would see.
 * screenshot() sizes the bitmap from the activity's decor view. It paints the windows list from
 * last to first, so the first-listed, topmost window lands on top. visibleTexts() walks the view
 * tree depth-first in child order, appending into the caller's list.
 */
package com.pelvatix.citymall.launch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/** Screen helpers shared by the tests and the launcher (need @GraphicsMode(NATIVE) for real pixels). */
public final class Screens {
    private Screens() {
    }

    /** The activity's window with its dialogs and popups (windows, topmost first) drawn over it where their gravity puts them. */
    public static File screenshot(Activity a, List<View> windows, File out) throws IOException {
        View screen = a.getWindow().getDecorView();
        // Math.max(1, …) is needed because createBitmap throws on a zero width or height, which a
        // decor view has before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            Rect place = new Rect(0, 0, root.getWidth(), root.getHeight());
            // The activity's own decor view stays at 0,0. Only other windows are dimmed behind and
            // placed by gravity.
            if (root != screen) {
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // The dim covers everything drawn so far, that is, the windows below. For
                    // example, dimAmount 0.6 gives alpha 153.
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                // Places the window's size inside the whole bitmap, shifted by lp.x and lp.y. For
                // example, CENTER with a 600x400 window on a 1080x1920 bitmap gives left 240 and
                // top 760.
                Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, place);
            }
            // save/restore keeps this window's translation from shifting the next one.
            canvas.save();
            canvas.translate(place.left, place.top);
            root.draw(canvas);
            canvas.restore();
        }
        out.getAbsoluteFile().getParentFile().mkdirs();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(out.toPath(), png.toByteArray()); // no FileOutputStream: Robolectric's fd interceptor needs --add-opens java.io
        return out;
    }

    public static void visibleTexts(View v, List<String> into) {
        // Only this view's own visibility is checked. An invisible or gone view therefore hides
        // its whole subtree, since its children are never visited.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. An EditText is a TextView, so typed input is collected too.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                visibleTexts(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }
}

package com.pelvatix.citymall.launch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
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

    public static File screenshot(Activity a, File out) throws IOException {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(out.toPath(), png.toByteArray()); // no FileOutputStream: Robolectric's fd interceptor needs --add-opens java.io
        return out;
    }

    public static void visibleTexts(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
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

/*
 * Turns a picker result intent into local file paths. getImagePaths gathers every uri, from the
 * clip data when there is some or else from the single data uri, and then toPath maps each one.
 * File uris pass through unchanged, and any other uri is copied into a "picked" folder under the
 * cache dir. A uri that cannot be copied is dropped, so the list can be shorter than the pick or
 * empty. The other public methods are aliases of getImagePaths.
 */
package lib.image.picker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import lib.common.base.AppHolder;

/**
 * Reads the result of the image picker (started by DensityUtils.selectImage) as file paths. A
 * picked content uri is copied into the app's cache, so callers always get a readable file.
 */
public class ImagePickerUtils {

    public static List<String> getImagePaths(Intent data) {
        List<Uri> uris = new ArrayList<>();
        // When clip data is present, getData is not consulted, so each uri is taken only once.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String path = toPath(AppHolder.context, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    public static List<String> getResultPaths(Intent data) {
        return getImagePaths(data);
    }

    public static List<String> obtainResult(Intent data) {
        return getImagePaths(data);
    }

    public static List<String> obtainResultPaths(Intent data) {
        return getImagePaths(data);
    }

    public static List<String> getSelectedImages(Intent data) {
        return getImagePaths(data);
    }

    private static String toPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name joins the current millis with the uri's hash, and every copy gets a .jpg suffix
        // whatever type was picked.
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A provider that yields no stream gives null here, and that uri is then left out of
            // the result.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            // A failed copy drops only this uri; the remaining picks are still returned.
            return null;
        }
    }
}

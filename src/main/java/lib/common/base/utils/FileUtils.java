/*
 * Reads asset text and measures and formats on-disk sizes. readAssetFile streams an asset into
 * memory in 8192-byte chunks and decodes it as UTF-8, and readFile is the same call under another
 * name. getFolderSize walks a folder recursively to total its bytes, and formatSize turns such a
 * total into a two-decimal KB, MB or GB string.
 */
package lib.common.base.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class FileUtils {

    /** The text of a file in assets, or null when it cannot be read. */
    public static String readAssetFile(String fileName, Context context) {
        // try-with-resources closes the asset stream on both the normal and the IOException path,
        // and a missing asset also surfaces as that exception and so as null.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once, after all chunks are gathered, keeps intact a multi-byte UTF-8
            // character that is split across two reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFile(String fileName, Context context) {
        return readAssetFile(fileName, context);
    }

    /** Bytes of all files under the folder. */
    public static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        // listFiles returns null for a plain file or an unlistable folder; a file then counts its
        // own length, anything else counts 0.
        if (files == null) {
            return folder.isFile() ? folder.length() : 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    /** For example 0 gives "0.00KB", 1536 gives "1.50KB" and 3145728 gives "3.00MB". */
    public static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        // There is no bytes unit, so 512 gives "0.50KB"; a total of exactly 1024 KB moves on to
        // "1.00MB".
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}

/*
 * Most public methods here are aliases that call one real method, so a change in behavior belongs
 * in dp2px, hideSoftInput, maskMobile, decodeContent or selectImage. Methods without a Context
 * take display metrics from the system resources or start activities from AppHolder.context, which
 * must already be set. loadBitmap reads through the caller's content resolver, and the picker
 * result goes to the calling activity's onActivityResult.
 */
package com.pelvatix.citymall.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

import lib.common.base.AppHolder;

/**
 * Screen sizes and dp, the soft keyboard, phone numbers, message texts, bitmaps and the image
 * picker.
 */
public class DensityUtils {

    /** Request code of the image picker; onActivityResult of the screens matches it. */
    private static final int PICK_IMAGE = 258;

    // ---------------------------------------------------------------- dp and screen

    /** dp to px with the display density, rounded. */
    public static int dp2px(float dp) {
        // Uses the system resources' metrics rather than an app context's, so it needs no Context
        // but follows the display density even where the app's configuration differs.
        return toPx(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics(), dp);
    }

    /**
     * dp, dip2px, dipToPx and dpToPx below are the same conversion under other names.
     */
    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    private static int toPx(DisplayMetrics metrics, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The platform dimen is looked up by name; getIdentifier gives 0 when it is absent, and
        // the height is then 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    // ---------------------------------------------------------------- soft keyboard

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token names the window whose keyboard is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still carries the window token, so the keyboard is
        // closed anyway.
        hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /** Shows the soft keyboard when hidden and hides it when shown. */
    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput acts on whichever window has focus; the view serves only to reach
            // the service.
            imm.toggleSoftInput(0, 0);
        }
    }

    /** Run first in a form's click handler: closes the soft keyboard before a picker opens. */
    public static void handleClick(View view) {
        hideSoftInput(view);
    }

    // ---------------------------------------------------------------- phone numbers

    public static void callPhone(String phone) {
        PhoneUtils.callPhone(phone);
    }

    public static String formatPhone(String phone) {
        return PhoneUtils.formatPhone(phone);
    }

    public static String formatMobile(String mobile) {
        return PhoneUtils.formatPhone(mobile);
    }

    /** The middle four digits hidden, e.g. "13812345678" gives "138****5678". */
    public static String maskMobile(String mobile) {
        // Null becomes empty text, and anything shorter than seven characters comes back unmasked.
        if (mobile == null) {
            return "";
        }
        if (mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    public static String maskPhone(String phone) {
        return maskMobile(phone);
    }

    /** Dials a phone number; any other contact (a web or mail address) is opened as a link. */
    public static void openContact(String contact) {
        // Only digits, white space, plus and hyphen count as a phone number, so a number written
        // with brackets or dots is opened as a link instead.
        if (contact != null && contact.matches("[\\d\\s+\\-]+")) {
            PhoneUtils.callPhone(contact);
            return;
        }
        Uri uri = Uri.parse(contact);
        if (uri.getScheme() == null) {
            // Without a scheme, text containing @ gets mailto: and everything else gets http:, so
            // a bare host name still opens in a browser.
            uri = Uri.parse((contact.contains("@") ? "mailto:" : "http://") + contact);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHolder.context.startActivity(intent);
    }

    // ---------------------------------------------------------------- message texts

    /** HTML text rendered to plain text: entities decoded, markup dropped. */
    @SuppressWarnings("deprecation")
    public static String decodeContent(String content) {
        // Html.fromHtml turns entities such as &amp; into their characters and drops tags; null
        // becomes empty text.
        return content == null ? "" : Html.fromHtml(content).toString();
    }

    public static String decodeText(String content) {
        return decodeContent(content);
    }

    /** Tags removed and non-breaking spaces made plain. */
    public static String stripHtml(String content) {
        if (content == null) {
            return "";
        }
        // Unlike decodeContent, this leaves every entity other than &nbsp; as written:
        // "<p>a&nbsp;&amp;b</p>" gives "a &amp;b".
        return content.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace('\u00A0', ' ');
    }

    public static String trimText(String text) {
        return text == null ? "" : text.trim();
    }

    /** One line: every run of white space, line breaks included, becomes one space. */
    public static String normalizeText(String text) {
        // For example "a", two line breaks, two spaces and "b" become "a b", and the trim removes
        // spaces at either end.
        return text == null ? "" : text.replaceAll("\\s+", " ").trim();
    }

    // ---------------------------------------------------------------- bitmaps and pictures

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A drawable that already holds a bitmap returns that same bitmap, not a copy, so
        // recycling the result also affects the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is raised to at least 1
        // pixel to keep createBitmap from throwing.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds, and they stay changed after this method
        // returns.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Decodes the picture, scaled down by powers of two to about the given size; null if unreadable. */
    public static Bitmap loadBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's size, without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while the halved size still meets both requested sizes: a 4000x3000
        // picture asked at 1000x750 goes through samples 1, 2 and 4, stops because sample 8 would
        // give only 500 pixels of width, and decodes at 1000x750.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Opens a fresh stream because the bounds pass used up the first one; decodeStream gives
        // null for data it cannot decode.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Opens the system picture picker; the result comes to the activity with request code 258. */
    public static void selectImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE asks for content that openInputStream can read, which loadBitmap
        // needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, PICK_IMAGE);
    }

    public static void openImagePicker(Activity activity) {
        selectImage(activity);
    }

    public static void openPicker(Activity activity) {
        selectImage(activity);
    }

    // ---------------------------------------------------------------- network

    /** The device's first IPv4 address that is not loopback, or 127.0.0.1. */
    public static String getIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                // Interfaces and addresses are taken in the order the system lists them, so with
                // several networks the first IPv4 address found wins, and IPv6 addresses are
                // skipped.
                for (NetworkInterface nif : Collections.list(interfaces)) {
                    for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // no interface can be read: the loopback address below
        }
        return "127.0.0.1";
    }
}

/*
 * Watches for content changes and, on each one, reads the newest unread inbox SMS from a given
 * address and passes a 4-character code taken from its body to SmsCallback. The caller must
 * register it with a ContentResolver; onChange then runs on the given handler's thread.
 * extractCode also works on its own.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsCodeObserver extends ContentObserver {
    private Activity activity;
    private String phone;
    private Cursor cursor = null;

    private SmsCallback callback;

    public SmsCodeObserver(Handler handler, Activity activity, String phone, SmsCallback callback) {
        super(handler);
        this.activity = activity;
        this.phone = phone;
        this.callback = callback;
    }

    /**
     * Rows are limited to unread messages from phone and sorted newest first, so moveToNext from
     * the start position lands on the newest one. The query needs the READ_SMS permission. The
     * callback may receive an empty string when no 4-character run is found.
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        //读取收件箱中指定号码的未读短信
        cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[]{"_id", "address", "read", "body"},
                " address=? and read=?", new String[]{phone, "0"},
                "_id desc");// 按id倒序排列

        if (cursor != null) {
            Log.d("sms-zc", "cursor.isBeforeFirst() " + cursor.isBeforeFirst() + " cursor.getCount() " + cursor.getCount());
        }
        if (cursor != null && cursor.getCount() > 0) {
            ContentValues values = new ContentValues();
            values.put("read", "1");
            cursor.moveToNext();
            int smsbodyColumn = cursor.getColumnIndex("body");
            String smsBody = cursor.getString(smsbodyColumn);
            Log.d("sms-zc", "smsBody received");
            callback.onCodeReceived(extractCode(smsBody, 4));

        }
        if (Build.VERSION.SDK_INT < 14) {
            cursor.close();
        }
    }

    /**
     * @param body      短信的内容
     * @param numLength 短信验证码的长度
     */
    public static String extractCode(String body, int numLength) {
        // Scans runs of digits and dots and returns the last run whose length is exactly
        // numLength, or an empty string. Dots count, so 12.3 matches length 4. Example: 'code 1234
        // ref 98.76' yields runs 1234 and 98.76 (length 5), so the result is 1234.
        Pattern continuousNumberPattern = Pattern.compile("[0-9\\.]+");
        Matcher m = continuousNumberPattern.matcher(body);
        String code = "";
        while (m.find()) {
            if(m.group().length() == numLength) {
                System.out.print(m.group());
                code = m.group();
            }
        }

        return code;
    }

    public interface SmsCallback {
        void onCodeReceived(String code);
    }
}

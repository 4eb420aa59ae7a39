/*
 * Requests a set of runtime permissions for an activity and reports one boolean through
 * PermissionCallback. requestIfNeeded reports true at once when all are held, otherwise it asks
 * the system; the activity must pass its permission result on to onRequestResult, which reports
 * true when every permission was granted or shows a dialog for the first denied one. That dialog's
 * positive button asks again or opens the app's settings page, and its negative button reports
 * false.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hll_mall_app.R;
import com.yanzhenjie.permission.Permission;

import java.lang.ref.WeakReference;
import java.util.List;

public class PermissionRequester {
    /**
     * Held weakly so the requester does not keep the activity alive; each use calls get() again.
     */
    private WeakReference<Activity> activityRef;

    private int requestCode;
    private String[] permissions;
    private PermissionCallback callback;

    public PermissionRequester(Activity activity, int requestCode, String[] permissions, PermissionCallback callback, boolean checkNow) {
        activityRef = new WeakReference<>(activity);
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.callback = callback;

        if (checkNow) {
            requestIfNeeded();
        }
    }

    /**
     * When a rationale may be shown, the system prompt can appear again, so the request is
     * repeated; otherwise Android no longer prompts, so the app's details page in system settings
     * is opened for a manual grant.
     */
    private void openSettingsOrRequest(boolean shouldShowRequestPermissionRationale, String[] permissions, DialogInterface dialog, int which) {
        if (shouldShowRequestPermissionRationale) {
            ActivityCompat.requestPermissions(activityRef.get(), permissions, requestCode);
        } else {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activityRef.get().getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityRef.get().startActivity(intent);
        }
    }

    private void onNegative(DialogInterface dialog, int which) {
        callback.onResult(false);
    }

    /**
     * Results for other request codes are ignored. Example: permissions [A, B] with results
     * [granted, denied] reaches B, shows the dialog and returns, so the callback fires only from
     * its buttons; [granted, granted] reports true at the last index. An empty array reports
     * nothing.
     */
    public void onRequestResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.requestCode != requestCode) return;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activityRef.get(), permissions[i]);
                // The message lists, one per line, the entries that Permission.transformText returns for the full
                // requested set.
                List<String> failedPermissions = Permission.transformText(activityRef.get(), permissions);
                String message = activityRef.get().getString(shouldShowRequestPermissionRationale ?
                                R.string.message_permission_rationale : R.string.message_permission_always_failed
                        , TextUtils.join("\n", failedPermissions));
                new AlertDialog.Builder(activityRef.get())
                        .setMessage(message)
                        .setTitle("提示")
                        .setCancelable(false)
                        .setPositiveButton(shouldShowRequestPermissionRationale ? "确定" : "设置", (dialog, which) -> openSettingsOrRequest(shouldShowRequestPermissionRationale, permissions, dialog, which))
                        .setNegativeButton("取消", (dialog, which) -> onNegative(dialog, which))
                        .show();

                return;
            } else {
                if (i == permissions.length - 1) {
                    callback.onResult(true);
                }
            }
        }
    }

    /**
     * Stops at the first missing permission; an empty array counts as all granted and reports
     * true.
     */
    public void requestIfNeeded() {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activityRef.get(), permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            callback.onResult(true);
        } else {
            ActivityCompat.requestPermissions(activityRef.get(), permissions, requestCode);
        }
    }


    public interface PermissionCallback {
        void onResult(boolean isGranted);
    }
}

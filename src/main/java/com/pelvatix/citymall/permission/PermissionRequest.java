/*
 * Runs a runtime permission request through the AndPermission library for one of the preset
 * permission groups and reports back through Callback. requestPermissions starts the request with
 * RationaleDialog as the explanation step. A granted result goes to notifyDenied and a denied one
 * goes to handleResult. When some permissions are permanently denied, a dialog offers the system
 * settings page. Returning from settings calls requestPermissions again, so the request can repeat
 * until the user gives up.
 */
package com.pelvatix.citymall.permission;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.hll_mall_app.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.lang.ref.WeakReference;
import java.util.List;

public class PermissionRequest {

    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] PERMISSIONS_CAMERA_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] PERMISSIONS_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };

    public static final String[] PERMISSIONS_SMS = {
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS
    };

    /**
     * Held weakly so a pending request does not keep an activity alive; each use calls get() and
     * expects the context still to exist.
     */
    private final WeakReference<Context> context;
    private Callback callback;
    /**
     * Decides whether a plain denial re-requests and whether the cancel button of the
     * always-denied dialog retries; it starts false.
     */
    private boolean showRationale;

    private String[] permissions;

    public PermissionRequest(Context context, String[] permissions, Callback callback) {
        this.context = new WeakReference<>(context);
        this.callback = callback;
        this.permissions = permissions;
    }

    /**
     * Permanently denied permissions get the settings dialog. Otherwise the request repeats only
     * when showRationale is true, and nothing further happens when it is false.
     */
    private void handleResult(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(context.get(), permissions)) {
            showAlwaysFailedDialog(permissions);
        } else {
            if (showRationale) {
                requestPermissions();
            }
        }
    }

    /**
     * Ignores the list and only signals the callback.
     */
    private void notifyDenied(List<String> permissions) {
        callback.onDenied();
    }

    private void onSettingsClicked(DialogInterface dialog, int which) {
        openSettings();
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        requestPermissions();
    }

    private void openSettings() {
        Setting setting = AndPermission.with(context.get()).runtime().setting();
        // Returning from the settings screen re-runs the whole request, so newly granted
        // permissions are picked up.
        setting.onComeback(this::requestPermissions);
        setting.start();
    }

    private void showAlwaysFailedDialog(List<String> permissions) {
        List<String> names = Permission.transformText(context.get(), permissions);
        String message = context.get().getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", names));
        // The dialog is not cancelable, so the user must pick a button. With showRationale false
        // the negative button has no listener and only dismisses the dialog.
        new AlertDialog.Builder(context.get())
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置", (dialog, which) -> onSettingsClicked(dialog, which))
                .setNegativeButton("取消", showRationale ? ((dialog, which) -> onRetryClicked(dialog, which)) : null)
                .show();
    }

    /**
     * Called again from the settings return and the retry button; each call starts a fresh request
     * for the same permissions array.
     */
    public void requestPermissions() {
        AndPermission.with(context.get()).runtime()
                .permission(permissions)
                .rationale(new RationaleDialog())
                .onGranted(this::notifyDenied)
                .onDenied(this::handleResult)
                .start();
    }

    public interface Callback {

        void onDenied();
    }
}

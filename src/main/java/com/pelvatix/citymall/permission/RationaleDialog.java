/*
 * Implements AndPermission's rationale step as a non-cancelable alert that lists the readable
 * names of the requested permissions. Confirming continues the request and the negative button
 * cancels it.
 */
package com.pelvatix.citymall.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.hll_mall_app.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class RationaleDialog implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        String message = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        // Both listeners are wrapped so the executor captured by each lambda is released when the
        // dialog window detaches.
        DialogClickListener negativeListener = DialogClickListener.wrap((dialog, which) -> executor.cancel());
        DialogClickListener positiveListener = DialogClickListener.wrap((dialog, which) -> executor.execute());
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", negativeListener)
                .setPositiveButton("确定", positiveListener)
                .create();

        // These calls must follow create(), because the listener hooks the decor view of the
        // window built there.
        negativeListener.attachTo(dialog);
        positiveListener.attachTo(dialog);

        dialog.show();
    }
}

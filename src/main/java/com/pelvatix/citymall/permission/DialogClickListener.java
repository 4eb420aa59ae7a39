/*
 * Forwards dialog button clicks to a wrapped listener until the dialog's window detaches. After
 * that it drops the reference, so the wrapped lambda and whatever it captures are no longer
 * reachable through the dialog. Callers create one through wrap and call attachTo on the dialog
 * for that release to happen.
 */
package com.pelvatix.citymall.permission;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ViewTreeObserver;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    private DialogInterface.OnClickListener listener;

    private DialogClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    static DialogClickListener wrap(DialogInterface.OnClickListener listener) {
        return new DialogClickListener(listener);
    }

    /**
     * Window attach listeners need API 18. The dialog's window must already exist, as it does
     * after AlertDialog.Builder.create.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    void attachTo(Dialog dialog) {
        dialog.getWindow().getDecorView().getViewTreeObserver()
                .addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                    @Override
                    public void onWindowAttached() {

                    }

                    @Override
                    public void onWindowDetached() {
                        // Once the window is gone, later clicks become no-ops.
                        listener = null;
                    }
                });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}

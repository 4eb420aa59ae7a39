/*
 * Static helpers that build and show ExportDialog instances for the export flow. One asks the user
 * to enter an email to bind before exporting, one reports a failure with the given message, and
 * one reports success and names the email the export went to. All three are non-cancelable, so
 * only their buttons close them.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.text.TextUtils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.staffmanager.edit.StaffManagerEditActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.bill.ExportResp;

public class ExportDialogHelper {

  public static void showEmailBindDialog(BaseLoadActivity activity,
      EmailEnteredListener listener) {
    ExportDialog.Builder builder = ExportDialog.builder(activity);
    builder.setImageRes(R.drawable.ic_dialog_state_failure);
    builder.setCancelable(false);
    builder.setTitle("您还没绑定邮箱");
    // For index 1, an empty or malformed address shows a toast and returns, leaving the dialog
    // open so the user can correct it. A valid address goes to the listener before the dialog
    // closes. Any other index just closes the dialog.
    builder.setTwoButtons((dialog, index) -> {
      if (index == 1) {
        String email = dialog.getInputText();
        if (TextUtils.isEmpty(email)) {
          activity.showToast("邮箱不能为空");
          return;
        } else if (!StaffManagerEditActivity.isValidEmail(email)) {
          activity.showToast("邮箱格式不正确");
          return;
        }
        listener.onEmailEntered(email);
      }
      dialog.dismiss();
    }, "让我想想", "绑定并导出");
    ExportDialog dialog = builder.create();
    dialog.show();
  }

  public interface EmailEnteredListener {

    void onEmailEntered(String email);
  }

  public static void showExportFailure(Activity activity, String message) {
    ExportDialog.Builder builder = ExportDialog.builder(activity);
    builder.setImageRes(R.drawable.ic_dialog_state_failure);
    builder.setCancelable(false);
    builder.setTitle("导出失败");
    builder.setMessage(message);
    builder.setOneButton((dialog, index) -> dialog.dismiss(), "稍后再试");
    ExportDialog dialog = builder.create();
    dialog.show();
  }

  public static void showExportSuccess(Activity activity, ExportResp exportResp) {
    ExportDialog.Builder builder = ExportDialog.builder(activity);
    builder.setImageRes(R.drawable.ic_dialog_state_success);
    builder.setCancelable(false);
    builder.setTitle("导出成功");
    // The address from the response goes on its own line below the fixed text.
    builder.setMessage("已发送至邮箱\n" + exportResp.getEmail());
    builder.setOneButton((dialog, index) -> dialog.dismiss(), "我知道了");
    ExportDialog dialog = builder.create();
    dialog.show();
  }
}

/*
 * Shared base for the price manager pages, hosted either by the tabbed manager or by the search
 * activity. It supplies search-mode detection, the search keyword and the export result dialogs.
 * Subclasses provide the export itself through sendEmailExport and refreshing through reloadData.
 * The bind-email dialog routes its buttons through onBindEmailDialogAction, which checks the typed
 * address before handing it to sendEmailExport.
 */
package com.pelvatix.citymall.app.pricemanager;

import android.text.TextUtils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.pricemanager.search.PriceManagerSearchActivity;
import com.pelvatix.citymall.app.staffmanager.edit.StaffManagerEditActivity;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.wigdet.ExportDialog;

public abstract class BasePriceManagerFragment extends BaseLazyFragment {

    /**
     * True only when hosted by PriceManagerSearchActivity; pages use it to hide their filter bar.
     */
    public boolean isSearchMode() {
        return getActivity() instanceof PriceManagerSearchActivity;
    }

    /**
     * Index 1 checks the typed address and exports; any other index only dismisses. An empty or
     * invalid address shows a toast and returns before dismiss, so the dialog stays open for the
     * user to correct it.
     */
    private void onBindEmailDialogAction(ExportDialog dialog, int index) {
        if (index == 1) {
            String text = dialog.getInputText();
            if (TextUtils.isEmpty(text)) {
                showToast("邮箱不能为空");
                return;
            } else if (!StaffManagerEditActivity.isValidEmail(text)) {
                showToast("邮箱格式不正确");
                return;
            } else {
                sendEmailExport(text);
            }
        }
        dialog.dismiss();
    }

    protected abstract void sendEmailExport(String to);

    /**
     * Non-cancelable, so only the single button closes it.
     */
    public void showExportSuccess(String email) {
        ExportDialog.Builder builder = ExportDialog.builder(getActivity());
        builder.setImageRes(R.drawable.ic_dialog_state_success);
        builder.setCancelable(false);
        builder.setTitle("导出成功");
        builder.setMessage("已发送至邮箱\n" + email);
        builder.setOneButton((d, i) -> d.dismiss(), "我知道了");
        builder.create().show();
    }

    public void showExportFailure(String message) {
        ExportDialog.Builder builder = ExportDialog.builder(getActivity());
        builder.setImageRes(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setTitle("导出失败");
        builder.setMessage(message);
        builder.setOneButton((d, i) -> d.dismiss(), "稍后再试");
        builder.create().show();
    }

    public abstract void reloadData();

    /**
     * Outside the search activity this yields an empty string rather than null.
     */
    public String getSearchKeyword() {
        if (getActivity() instanceof PriceManagerSearchActivity) {
            return ((PriceManagerSearchActivity) getActivity()).getKeyword();
        }
        return "";
    }

    public void showBindEmailDialog() {
        ExportDialog.Builder builder = ExportDialog.builder(getActivity());
        builder.setImageRes(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setTitle("您还没绑定邮箱");
        builder.setTwoButtons((d, i) -> onBindEmailDialogAction(d, i), "让我想想", "绑定并导出");
        builder.create().show();
    }
}

/*
 * Base for the supplier detail tabs, holding the actions their screens trigger on a supplier. Each
 * action reads the detail from the hosting SupplierDetailInfoActivity and does nothing if the host
 * is another activity or the detail is not loaded yet; in that case getDetailResp starts a fetch
 * and returns null. Actions either open another screen with a ShopReq built from the detail and
 * the host's source, or pass the group ID to the presenter. The revoke and reject dialogs send
 * their button clicks back into abandonCooperation and presenter.refuseSupplier.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info;

import android.view.View;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.suppplier.my.detail.info.basic.BasicInfoPresenter;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.supplier.SupplierDetailResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.pelvatix.citymall.wigdet.pricemanager.RejectDialog;

import com.pelvatix.citymall.common.DensityUtils;

/**
 * 供应商详情页fragment基类
 */

public abstract class BaseSupplierInfoFragment extends BaseLazyFragment {

    /**
     * Receives the delete, refuse, revise and group-parameter calls without a null check, so it
     * must be assigned before any of these actions runs.
     */
    protected BasicInfoPresenter presenter;


    //解除合作
    private void onRevokeConfirmed(SuccessDialog dialog, int which) {
        // Only button index 1 abandons cooperation; every click, including the other button,
        // closes the dialog below.
        if (which == 1) {
            abandonCooperation();
        }
        dialog.dismiss();
    }

    private void onRejectConfirmed(RejectDialog dialog, int which) {
        if (which == 1) {
            if (getActivity() instanceof SupplierDetailInfoActivity) {
                SupplierDetailResp resp = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
                if (resp != null) {
                    // The reason sent is whatever was typed into the dialog; the hint marks it
                    // optional, so it may be empty.
                    presenter.refuseSupplier(resp.getGroupID(), dialog.getContent());
                }
            }
        }
        dialog.dismiss();
    }

    private void hideSoftInput() {
        final View view = getActivity().getWindow().getDecorView();
        DensityUtils.hideSoftInput(view);
    }

    /**
     * 供应商继续添加一家公司
     */
    public void addAllCooperationShop() {
        if (getActivity() instanceof SupplierDetailInfoActivity) {
            SupplierDetailResp resp = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
            if (resp != null) {
                ShopReq shopReq = new ShopReq();
                shopReq.setGroupID(resp.getGroupID());
                // This and addNormalShop open the same add-shop screen and differ in action type;
                // this one also sends no group name.
                shopReq.setActionType("allCooperationShop");
                shopReq.setSource(((SupplierDetailInfoActivity) getActivity()).getSource());
                RouterUtils.navigateWithParcelable("/activity/user/supplier/detail/addShop", shopReq);
            }
        }
    }

    public void showFormalState() {
        if (getActivity() instanceof SupplierDetailInfoActivity) {
            SupplierDetailResp resp = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
            if (resp != null) {
                ShopReq shopReq = new ShopReq();
                shopReq.setGroupID(resp.getGroupID());
                shopReq.setGroupName(resp.getName());
                shopReq.setSource(((SupplierDetailInfoActivity) getActivity()).getSource());
                // Unlike the two add-shop actions, this opens the verification screen with action
                // type revalidation and carries the group name.
                shopReq.setActionType("revalidation");
                RouterUtils.navigateWithParcelable("/activity/user/supplier/add/verification", shopReq);
            }
        }
    }

    public void onOperationSuccess() {
        if (getActivity() != null && getActivity() instanceof SupplierDetailInfoActivity) {
            // Leaves this page for the screen chosen from the launch source; see navigateBySource
            // for the mapping.
            SupplierDetailInfoActivity.navigateBySource(((SupplierDetailInfoActivity) getActivity()).getSource());
        }
    }


    public void addNormalShop() {
        if (getActivity() instanceof SupplierDetailInfoActivity) {
            SupplierDetailResp resp = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
            if (resp != null) {
                ShopReq shopReq = new ShopReq();
                shopReq.setGroupID(resp.getGroupID());
                shopReq.setGroupName(resp.getName());
                shopReq.setActionType("normal");
                shopReq.setSource(((SupplierDetailInfoActivity) getActivity()).getSource());
                RouterUtils.navigateWithParcelable("/activity/user/supplier/detail/addShop", shopReq);
            }
        }
    }

    public void abandonCooperation() {
        if (getActivity() instanceof SupplierDetailInfoActivity) {
            SupplierDetailResp resp = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
            if (resp != null) {
                presenter.deleteSupplier(resp.getGroupID());
            }
        }
    }

    public void showPendingState() {
        if (getActivity() instanceof SupplierDetailInfoActivity) {
            SupplierDetailResp resp = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
            if (resp != null) {
                // Sends both ID and name, while delete and the parameter query need only the group
                // ID.
                presenter.reviseSupplier(resp.getGroupID(), resp.getName());
            }
        }
    }

    public void reapplyCooperation() {
        if (getActivity() instanceof SupplierDetailInfoActivity) {
            SupplierDetailResp resp = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
            if (resp != null) {
                // Reapplying starts with a query of the group's parameters rather than a
                // navigation.
                presenter.queryGroupParams(resp.getGroupID());
            }
        }
    }

    public void showRevokeDialog() {
        SuccessDialog.Builder builder = SuccessDialog.builder(getActivity());
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setMessageTitle("确认解除合作吗？");
        builder.setMessage("您确认要解除和该公司的合作关系嘛");
        // Clicks go to onRevokeConfirmed, which acts only when the button index is 1.
        builder.setButtons(this::onRevokeConfirmed, "我再看看", "确认解除");
        builder.create().show();
    }

    public void showRejectDialog() {
        RejectDialog.Builder builder = RejectDialog.newBuilder(getActivity());
        builder.setMaxEms(50);
        builder.setHint("可输入拒绝理由，选填");
        builder.setButtons(this::onRejectConfirmed, "容我再想想", "确认拒绝");
        RejectDialog dialog = builder.build();
        dialog.show();
        // Hides the soft keyboard 100 ms after the dialog is shown, posted on the window's decor
        // view so it runs on the UI thread after show returns.
        getActivity().getWindow().getDecorView().postDelayed(() -> hideSoftInput(), 100);
    }

}

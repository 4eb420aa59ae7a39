/*
 * Shows one warehouse group's detail and lets the user act on it: add shops, reapply, abandon, or
 * accept or reject an invitation. onCreate binds the views, injects the routed group bean,
 * attaches a WarehouseDetailPresenter and asks it to load the detail. The presenter answers
 * through showDetail, onAbandonSuccess and onRejectSuccess. The loaded response is kept in detail
 * and decides which action panel is visible. It is also what the navigation clicks forward to the
 * next screen.
 */
package com.pelvatix.citymall.app.warehousemanager.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshInvite;
import com.pelvatix.citymall.bean.event.RefreshMyApply;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.CollectionUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/user/warehouseManager/detail", extras = 1)
public class WarehouseDetailActivity extends BaseLoadActivity implements WarehouseDetailView {


    @BindView(R.id.img_imagePath)
    GlideImageView mImgImagePath;
    @BindView(R.id.txt_groupName)
    TextView mTxtGroupName;
    @BindView(R.id.txt_businessModel)
    TextView mTxtBusinessModel;
    @BindView(R.id.txt_groupArea)
    TextView mTxtGroupArea;
    @BindView(R.id.txt_linkman)
    TextView mTxtLinkman;
    @BindView(R.id.txt_mobile)
    TextView mTxtMobile;
    @BindView(R.id.txt_ShopsNum)
    TextView mTxtShopsNum;
    @BindView(R.id.ll_shops)
    LinearLayout mLlShops;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    @BindView(R.id.ll_reject)
    LinearLayout mLlReject;
    @BindView(R.id.ll_wait)
    LinearLayout mLlWait;
    @BindView(R.id.ll_invite)
    LinearLayout mLlInvite;


    private WarehouseDetailPresenter presenter;

    /**
     * Filled by ARouter.inject from the "parcelable" extra. Its IDs drive the load, reject,
     * abandon and invite-agree requests, and its actionType decides whether the invite layout is
     * used.
     */
    @Autowired(name = "parcelable")
    WarehouseDetailResp.GroupInfoBean warehouseGroup;


    /**
     * Stays null until showDetail receives a non-null response, so the shop-list, add and reapply
     * clicks do nothing before the first successful load.
     */
    private WarehouseDetailResp detail;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_manager_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        presenter = WarehouseDetailPresenter.newInstance();
        // The view is attached before any request is made, since every presenter callback calls
        // into it.
        presenter.attachView(this);
        presenter.start();


        presenter.loadDetail(warehouseGroup.getGroupID(), warehouseGroup.getWarehouseID());
    }

    /**
     * Handles all eight clickable ids from the layout, and the binding class forwards each of
     * their clicks here.
     */
    @OnClick({R.id.img_back, R.id.ll_shops, R.id.txt_add, R.id.txt_abandon, R.id.txt_wait_abandon
            , R.id.txt_invite_agree, R.id.txt_invite_reject, R.id.txt_reapply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_shops:
                if (detail != null) {
                    RouterUtils.navigateWithParcelable("/activity/user/warehouseManager/detail/shop", detail);
                }
                break;
            case R.id.txt_add:
                if (detail == null || detail.getGroupInfo() == null) return;
                detail.getGroupInfo().setActionType("normal");
                RouterUtils.navigateWithParcelableAndFinish("/activity/user/warehouseManager/selectShop", this, detail);
                break;
            case R.id.txt_invite_reject:
                // Reject, agree and abandon use the routed warehouseGroup rather than detail, so
                // they work even if the detail load has not returned.
                presenter.rejectApply(warehouseGroup.getGroupID());
                break;
            case R.id.txt_invite_agree:
                RouterUtils.navigateWithObjectAndFinish("/activity/user/warehouseManager/inviteShop"
                        , this, warehouseGroup.getGroupID());
                break;
            case R.id.txt_abandon:
            // Both abandon buttons send the same abandon request for the routed group.
            case R.id.txt_wait_abandon:
                presenter.abandonWarehouse(warehouseGroup.getGroupID());
                break;
            case R.id.txt_reapply:
                if (detail == null || detail.getGroupInfo() == null) return;
                detail.getGroupInfo().setActionType("repeat");
                RouterUtils.navigateWithParcelableAndFinish("/activity/user/warehouseManager/selectShop", this, detail);
                break;

        }
    }


    @Override
    public void onAbandonSuccess() {
        showToast("已放弃代仓");
        // The refresh event goes out before finish, so subscribers can reload the list this screen
        // was opened from.
        EventBus.getDefault().post(new RefreshMyApply());
        finish();
    }

    @Override
    public void onRejectSuccess() {
        showToast("已拒绝合作");
        EventBus.getDefault().post(new RefreshInvite());
        finish();
    }


    /**
     * Hides every action view first so a repeated call leaves nothing from an earlier status
     * visible. For an invite, status 0 shows only the invite panel, and any other status shows
     * nothing. Otherwise status 1 shows the reject panel and the shop list, 0 shows the wait panel
     * and the shop list, and 2 shows only the shop list. Any other status, for example 3, shows
     * only the add button.
     */
    private void updateActionButtons(WarehouseDetailResp detail) {
        mTxtAdd.setVisibility(View.GONE);
        mLlReject.setVisibility(View.GONE);
        mLlShops.setVisibility(View.GONE);
        mLlWait.setVisibility(View.GONE);
        mLlInvite.setVisibility(View.GONE);
        // The invite mode comes from the routed bean's actionType, not from the loaded detail.
        if (warehouseGroup != null && TextUtils.equals("invite", warehouseGroup.getActionType())) {
            mLlInvite.setVisibility(detail.getStatus() == 0 ? View.VISIBLE : View.GONE);
            return;
        } else if (detail.getStatus() == 1) {
            mLlReject.setVisibility(View.VISIBLE);
        } else if (detail.getStatus() == 0) {
            mLlWait.setVisibility(View.VISIBLE);
        } else if (detail.getStatus() == 2) {
            // status 2: only the shop list is shown
        } else {
            mTxtAdd.setVisibility(View.VISIBLE);
            return;
        }
        mLlShops.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetail(WarehouseDetailResp detail) {
        // A null response is ignored, which leaves the previous detail and buttons in place.
        if (detail == null) return;
        this.detail = detail;
        updateActionButtons(detail);
        WarehouseDetailResp.GroupInfoBean group = detail.getGroupInfo();
        if (group != null) {
            mImgImagePath.setImageURL(group.getLogoUrl());
            mTxtGroupName.setText(group.getGroupName());
            mTxtLinkman.setText(group.getLinkman());
            // An empty or missing area is replaced by a fixed placeholder text.
            mTxtGroupArea.setText(TextUtils.isEmpty(group.getGroupArea()) ? "暂未提供" : group.getGroupArea());
            mTxtMobile.setText(DensityUtils.formatMobile(group.getMobile()));
            mTxtBusinessModel.setText(WarehouseDetailResp.GroupInfoBean.getBusinessModelString(group.getBusinessModel()));
        }

        // A null or empty shop list counts as 0. With three shops the label becomes "需代仓3个门店",
        // formatted under the default locale.
        int shopNum = CollectionUtils.isEmpty(detail.getShops()) ? 0 : detail.getShops().size();
        mTxtShopsNum.setText(String.format(Locale.getDefault(), "需代仓%d个门店", shopNum));
    }
}

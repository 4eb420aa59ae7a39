/*
 * Shows a supplier's certification details and the buttons for several cooperation states, and
 * turns taps on them into calls to inherited helpers or into routed edit screens. onCreate builds
 * the presenter from SupplierInfoPresenters and attaches this fragment as its view before any
 * layout exists. createView then inflates the layout, and loadData later asks the presenter to
 * start. The three photo rows read the SupplierDetailResp held by the hosting
 * SupplierDetailInfoActivity, copy the fields each edit screen needs into a new GroupInfoResp, and
 * navigate to that screen by its ARouter path.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info.certified;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.lib.utils.ConvertUtils;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.suppplier.my.detail.info.BaseSupplierInfoFragment;
import com.pelvatix.citymall.app.suppplier.my.detail.info.SupplierDetailInfoActivity;
import com.pelvatix.citymall.app.suppplier.my.detail.info.basic.SupplierInfoContract;
import com.pelvatix.citymall.app.suppplier.my.detail.info.basic.SupplierInfoPresenters;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.bean.supplier.SupplierDetailResp;
import com.pelvatix.citymall.utils.router.ArouterHelper;

/**
 * @see SupplierInfoPresenters
 */
@Route(path = "/fragment/user/supplier/detail/certified")
public class SupplierCertifiedInfoFragment extends BaseSupplierInfoFragment implements SupplierInfoContract.View {
    /**
     * Holds the binding from the latest ButterKnife.bind call, which runs in both
     * createView and onCreateView. onDestroyView releases whichever binding was stored
     * last.
     */
    Unbinder unbinder;

    @BindView(R.id.ll_isCertified)
    LinearLayout mLlIsCertified;
    @BindView(R.id.img_status)
    ImageView mImgStatus;
    @BindView(R.id.txt_status)
    TextView mTxtStatus;

    @BindView(R.id.txt_businessEntityTitle)
    TextView mTxtBusinessEntityTitle;
    @BindView(R.id.txt_businessEntity)
    TextView mTxtBusinessEntity;

    @BindView(R.id.txt_frontImgTitle)
    TextView mTxtFrontImgTitle;
    @BindView(R.id.txt_frontImg)
    TextView mTxtFrontImg;

    @BindView(R.id.txt_licencePhotoTitle)
    TextView mTxtLicencePhotoTitle;
    @BindView(R.id.txt_licencePhoto)
    TextView mTxtLicencePhoto;

    @BindView(R.id.txt_otherlicencePhotoTitle)
    TextView mTxtOtherlicencePhotoTitle;
    @BindView(R.id.txt_otherlicencePhoto)
    TextView mTxtOtherlicencePhoto;

    @BindView(R.id.ll_isCertified_2)
    LinearLayout mLlIsCertified2;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    @BindView(R.id.txt_del)
    TextView mTxtDel;

    @BindView(R.id.txt_reapply)
    TextView mTxtReapply;
    @BindView(R.id.txt_abandon)
    TextView mTxtAbandon;
    @BindView(R.id.ll_reject)
    LinearLayout mLlReject;

    @BindView(R.id.txt_wait_abandon)
    TextView mTxtWaitAbandon;
    @BindView(R.id.ll_wait)
    LinearLayout mLlWait;

    @BindView(R.id.txt_invite_agree)
    TextView mTxtInviteAgree;
    @BindView(R.id.txt_invite_reject)
    TextView mTxtInviteReject;
    @BindView(R.id.ll_invite)
    LinearLayout mLlInvite;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigns the inherited rootView field and also returns the same view.
        rootView = inflater.inflate(R.layout.activity_supplier_detail_info_certified, container, false);
        // Binding here makes the fields usable as soon as the layout is inflated, before the base
        // class returns the view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void loadData() {
        // The presenter is created and attached in onCreate, so this call needs onCreate to have
        // run first.
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, so the presenter is ready and bound to this
        // fragment by the time loadData calls start.
        presenter = SupplierInfoPresenters.create();
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by the base onCreateView, so the fields then point at that
        // view's children.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners of the stored binding after the base class
        // has destroyed its view. Calling unbind twice on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.txt_add, R.id.txt_reapply, R.id.txt_abandon, R.id.txt_wait_abandon,
            R.id.txt_invite_agree, R.id.txt_invite_reject, R.id.txt_del,
            R.id.rl_frontImg, R.id.rl_licencePhoto, R.id.rl_otherlicencePhoto})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id. Only the ids listed in @OnClick reach this method,
        // and each of them has a case here.
        switch (view.getId()) {
            case R.id.txt_add:
                addNormalShop();
                break;
            case R.id.txt_abandon:
                abandonCooperation();
                break;
            case R.id.txt_reapply:
                reapplyCooperation();
                break;
            // The abandon button in the waiting state and the delete button both lead to showRevokeDialog().
            case R.id.txt_wait_abandon:
            case R.id.txt_del:
                showRevokeDialog();
                break;
            case R.id.txt_invite_agree:
                addAllCooperationShop();
                break;
            case R.id.txt_invite_reject:
                showRejectDialog();
                break;
            case R.id.rl_frontImg:
                // Works only when hosted by SupplierDetailInfoActivity. Under any other activity,
                // or when detached, getActivity() is null, instanceof is false and the tap does
                // nothing.
                if (getActivity() instanceof SupplierDetailInfoActivity) {
                    SupplierDetailResp supplierDetail = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
                    if (supplierDetail == null) {
                        // No supplier detail loaded yet, so the method exits without navigating.
                        return;
                    }
                    // Only the front image and the certification flag are handed to the edit
                    // screen; other GroupInfoResp fields are left unset here.
                    GroupInfoResp resp = new GroupInfoResp();
                    resp.setFrontImg(supplierDetail.getFrontImg());
                    resp.setIsCertified(ConvertUtils.convert(supplierDetail.getIsCertified()));
                    ArouterHelper.navigate("/activity/change/group/info/frontimg", resp);
                }
                break;
            case R.id.rl_licencePhoto:
                if (getActivity() instanceof SupplierDetailInfoActivity) {
                    SupplierDetailResp supplierDetail = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
                    if (supplierDetail == null) {
                        return;
                    }
                    GroupInfoResp resp = new GroupInfoResp();
                    // Licence data is copied field by field from the supplier detail. A field the
                    // licence screen needs must be copied here too, or it arrives unset.
                    resp.setLicenseName(supplierDetail.getLicenseName());
                    resp.setBusinessNo(supplierDetail.getBusinessNo());
                    resp.setStartTime(supplierDetail.getStartTime());
                    resp.setEndTime(supplierDetail.getEndTime());
                    resp.setLicencePhotoUrl(supplierDetail.getLicencePhotoUrl());
                    resp.setIsCertified(ConvertUtils.convert(supplierDetail.getIsCertified()));
                    ArouterHelper.navigate("/activity/change/group/info/business/license", resp);
                }
                break;
            case R.id.rl_otherlicencePhoto:
                if (getActivity() instanceof SupplierDetailInfoActivity) {
                    SupplierDetailResp supplierDetail = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
                    if (supplierDetail == null) {
                        return;
                    }
                    GroupInfoResp resp = new GroupInfoResp();
                    // Only the other-licence list, the certification flag and the shop name are
                    // passed on.
                    resp.setOtherLicenses(supplierDetail.getOtherLicenses());
                    resp.setIsCertified(ConvertUtils.convert(supplierDetail.getIsCertified()));
                    resp.setSupplierShopName(supplierDetail.getSupplierShopName()); // 供应商名称
                    ArouterHelper.navigate("/activity/change/group/info/other/license", resp);
                }
                break;
        }
    }
}

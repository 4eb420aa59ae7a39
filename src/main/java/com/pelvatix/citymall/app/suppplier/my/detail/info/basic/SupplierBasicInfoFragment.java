/*
 * Shows a supplier's basic details and the action buttons that fit how the supplier detail screen
 * was reached. onCreate creates and attaches the presenter; createView inflates the layout, binds
 * the fields and fills them from the host activity's SupplierDetailResp. updateActionButtons first
 * hides every action. Then isActionHidden and the response's action type and status choose at most
 * one row or button to show. onViewClicked routes each tap to the dialer, a dialog or a
 * cooperation action.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info.basic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.app.suppplier.apply.SupplierApplyActivity;
import com.pelvatix.citymall.app.suppplier.invite.SupplierInviteActivity;
import com.pelvatix.citymall.app.suppplier.my.detail.SupplierDetailActivity;
import com.pelvatix.citymall.app.suppplier.my.detail.info.BaseSupplierInfoFragment;
import com.pelvatix.citymall.app.suppplier.my.detail.info.SupplierDetailInfoActivity;
import com.pelvatix.citymall.bean.supplier.SupplierDetailResp;
import com.pelvatix.citymall.utils.CallUtils;
import com.pelvatix.citymall.common.PhoneUtils;

import lib.common.core.ActivityStack;
import lib.common.base.utils.DateUtils;

@Route(path = "/fragment/user/supplier/detail/basic")
public class SupplierBasicInfoFragment extends BaseSupplierInfoFragment implements BasicInfoView {

  @BindView(R.id.dib_name)
  TextView mGroupName;
  @BindView(R.id.dib_area)
  TextView mArea;
  @BindView(R.id.dib_contact)
  TextView mContact;
  @BindView(R.id.dib_phone)
  TextView mPhone;
  @BindView(R.id.dib_dial)
  ImageView mDial;
  @BindView(R.id.dib_address)
  TextView mAddress;
  @BindView(R.id.dib_time)
  TextView mTime;
  @BindView(R.id.dib_co_time)
  TextView mCoTime;
  @BindView(R.id.dib_co_time_group)
  Group mTimeGroup;

  @BindView(R.id.ll_invite)
  LinearLayout mLlInvite;
  @BindView(R.id.ll_reject)
  LinearLayout mLlReject;
  @BindView(R.id.ll_wait)
  LinearLayout mLlWait;

  @BindView(R.id.txt_add)
  TextView mTxtAdd;
  @BindView(R.id.txt_del)
  TextView mTxtDel;

  /**
   * Holds the binding released in onDestroyView.
   */
  Unbinder unbinder;

  @Override
  protected void loadData() {
    presenter.start();
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.activity_supplier_detail_info_basic, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    bindSupplierInfo();
    return rootView;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter must exist and be attached here, before createView or loadData can use it.
    presenter = BasicInfoPresenterImpl.newInstance();
    presenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * 绑定供应商基本信息到当前视图
   */
  public void bindSupplierInfo() {
    // Only a SupplierDetailInfoActivity host supplies the detail response; any other host, or a
    // null response, leaves the views as laid out.
    if (!(getActivity() instanceof SupplierDetailInfoActivity)) {
      return;
    }
    SupplierDetailResp resp = ((SupplierDetailInfoActivity) getActivity()).getDetailResp();
    if (resp != null) {
      updateActionButtons(resp);

      mGroupName.setText(resp.getName());
      mArea.setText(resp.getArea());
      mContact.setText(resp.getLinkman());
      mPhone.setText(PhoneUtils.formatPhone(resp.getMobile()));
      // The dial icon keeps the raw mobile number as its tag, while the text shows the formatted
      // one; onViewClicked dials the tag.
      mDial.setTag(resp.getMobile());
      mAddress.setText(resp.getGroupAddress());
      // For example, a start of 08:00 and an end of 22:00 display as 08:00 - 22:00.
      mTime.setText(String.format("%s - %s", resp.getBusinessStartTime(), resp.getBusinessEndTime()));
      // The cooperation time rows are hidden when there is no agree time; the stored value is read
      // in yyyyMMddHHmmss form and shown as yyyy/MM/dd.
      mTimeGroup.setVisibility(TextUtils.isEmpty(resp.getAgreeTime()) ? View.GONE : View.VISIBLE);
      mCoTime.setText(DateUtils.formatDate(DateUtils.parseDate(resp.getAgreeTime(), "yyyyMMddHHmmss"), "yyyy/MM/dd"));
    }
  }

  /**
   * 根据操作类型和状态显示对应的操作按钮
   */
  private void updateActionButtons(SupplierDetailResp resp) {
    if (resp == null) {
      return;
    }

    // 隐藏所有按钮
    mTxtAdd.setVisibility(View.GONE);
    mTxtDel.setVisibility(View.GONE);
    mLlWait.setVisibility(View.GONE);
    mLlReject.setVisibility(View.GONE);
    mLlInvite.setVisibility(View.GONE);

    if (isActionHidden(resp)) {
      return;
    }

    // A cooperation application shows the invite row at status 0 and the add button at status 1;
    // any other status shows neither.
    if (TextUtils.equals(resp.getActionType(), "cooperationApplication")) {
      mLlInvite.setVisibility(resp.getStatus() == 0 ? View.VISIBLE : View.GONE);
      mTxtAdd.setVisibility(resp.getStatus() == 1 ? View.VISIBLE : View.GONE);
      return;
    }
    if (TextUtils.equals(resp.getActionType(), "formalCooperation")) {
      mTxtDel.setVisibility(View.VISIBLE);
      return;
    }
    // For the user's own application, status 1 shows the reject row and 0 the wait row; other
    // statuses show nothing.
    if (TextUtils.equals(resp.getActionType(), "myApplication")) {
      if (resp.getStatus() == 1) { // 已拒绝
        mLlReject.setVisibility(View.VISIBLE);
      } else if (resp.getStatus() == 0) { // 待审核
        mLlWait.setVisibility(View.VISIBLE);
      }
      return;
    }
    // Any other action type, null included since TextUtils.equals accepts null, falls through to
    // the add button.
    mTxtAdd.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.dib_dial, R.id.txt_add, R.id.txt_del, R.id.txt_reapply, R.id.txt_abandon,
      R.id.txt_wait_abandon, R.id.txt_invite_agree, R.id.txt_invite_reject})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.dib_dial:
        // No tag means no number was bound, so the tap is ignored.
        if (view.getTag() == null) {
          return;
        }
        CallUtils.dial(view.getTag().toString());
        break;
      case R.id.txt_reapply: // 重新申请
        reapplyCooperation();
        break;
      case R.id.txt_abandon: // 不在合作
        abandonCooperation();
        break;
      case R.id.txt_add: // 加入供应商
        addNormalShop();
        break;
      case R.id.txt_del: // 取消合作
      // Cancelling a formal cooperation and abandoning a pending application open the same revoke
      // dialog.
      case R.id.txt_wait_abandon:
        showRevokeDialog();
        break;
      case R.id.txt_invite_agree: // 同意邀请
        addAllCooperationShop();
        break;
      case R.id.txt_invite_reject: // 拒绝邀请
        showRejectDialog();
        break;
    }
  }

  /**
   * 判断是否需要隐藏操作按钮
   */
  private boolean isActionHidden(SupplierDetailResp resp) {
    // When none of the three supplier screens is on the activity stack, actions hide only if the
    // shop center is on it; otherwise they hide when the cooperation-active flag is 1.
    if (!ActivityStack.contains(SupplierDetailActivity.class.getSimpleName(), 1)
        && !ActivityStack.contains(SupplierApplyActivity.class.getSimpleName(), 1)
        && !ActivityStack.contains(SupplierInviteActivity.class.getSimpleName(), 1)) {
      return ActivityStack.contains(ShopCenterActivity.class.getSimpleName(), 1);
    }
    return resp.getCooperationActive() == 1;
  }

}

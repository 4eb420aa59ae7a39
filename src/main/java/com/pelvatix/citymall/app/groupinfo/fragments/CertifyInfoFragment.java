/*
 * Shows a group's certification status and the form used to submit certification details.
 * showGroupInfo stores the response in groupInfo, then draws the header text and icon and sets up
 * the form according to its isCertified value. Tapping a form row records that row in editingView
 * and opens an editor screen for a result. showValue later writes the returned value into that row
 * and into groupInfo, and enables or disables submit. Submitting opens a confirm dialog; accepting
 * it copies the two text rows into groupInfo and hands it to the presenter.
 */
package com.pelvatix.citymall.app.groupinfo.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.groupinfo.GroupInfoChangePresenterImpl;
import com.pelvatix.citymall.app.groupinfo.GroupInfoPresenter;
import com.pelvatix.citymall.app.groupinfo.GroupInfoUpdatable;
import com.pelvatix.citymall.app.groupinfo.GroupInfoView;
import com.pelvatix.citymall.base.BaseLoadFragment;
import com.pelvatix.citymall.bean.groupinfo.ChangeGroupInfoParams;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.SuccessDialog;

public class CertifyInfoFragment extends BaseLoadFragment implements GroupInfoUpdatable, GroupInfoView {

    private Unbinder unbinder;
    @BindView(R.id.txt_status)
    TextView mTxtStatus;
    @BindView(R.id.img_status)
    ImageView mImgStatus;
    @BindView(R.id.txt_businessEntity)
    TextView mBusinessEntity;
    @BindView(R.id.txt_entityIDNo)
    TextView mEntityIDNo;
    @BindView(R.id.txt_frontImg)
    TextView mFrontImg;
    @BindView(R.id.txt_licencePhotoUrl)
    TextView mLicencePhotoUrl;
    @BindView(R.id.txt_otherLicenses)
    TextView mOtherLicenses;
    @BindView(R.id.img_businessEntity)
    ImageView mArrowBusinessEntity;
    @BindView(R.id.img_entityIDNo)
    ImageView mArrowEntityIDNo;
    @BindView(R.id.txt_submit)
    TextView mSubmit;
    @BindView(R.id.form)
    LinearLayout mForm;
    @BindView(R.id.wait)
    LinearLayout mWait;
    @BindView(R.id.txt_wait_alert)
    TextView mTxtWaitAlert;

    private View rootView2;
    private SuccessDialog successDialog;//提交弹出框
    /**
     * Created and attached in onCreateView; it receives the confirmed groupInfo from the dialog
     * callback.
     */
    private GroupInfoPresenter presenter;
    /**
     * Null until showGroupInfo runs, and onClick ignores every tap while it is null. showValue and
     * the dialog callback change this same object in place.
     */
    private GroupInfoResp groupInfo;
    /**
     * The row whose editor was opened last. showValue compares it by identity with the bound
     * fields to decide how to read the returned value.
     */
    private TextView editingView;

    /**
     * @param resp 绑定 界面
     */
    private void updateCertifyStatus(GroupInfoResp resp) {
        // Only statuses 0, 2 and 3 rebuild the two-line header. Any other value, including 1,
        // leaves the existing text and icon unchanged.
        switch (resp.getIsCertified()) {
            case 0: {
                SpannableString spannableString = new SpannableString("完成认证信息\n享受更多服务");
                // Span ends are exclusive. With the newline at index 6, span 2..4 colours 认证 and
                // span 9..11 colours 更多.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1AB394")), 2, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")), 9, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTxtStatus.setText(spannableString);
                mImgStatus.setImageResource(R.drawable.ic_group_info_no_certify);
            }
            break;

            case 2: {
                SpannableString spannableString = new SpannableString("您已完成企业身份认证\n官方认证，享受更优质的服务");
                // The first line has ten characters, so span 4..10 colours 企业身份认证. The newline is
                // at index 10, and span 11..24 shrinks the whole 13-character second line to 80%.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1AB394")), 4, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.8f), 11, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTxtStatus.setText(spannableString);
                mImgStatus.setImageResource(R.drawable.ic_group_info_certified);
            }
            break;

            case 3: {
                SpannableString spannableString = new SpannableString("您 的 认 证 审 核 未 通 过！\n请修改资料信息重新提交审核");
                // The spaced first line runs from index 0 to 17, with the newline at 18, so span
                // 0..19 turns it red. Span 19..32 shrinks the 13-character second line.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ED5655")), 0, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.8f), 19, 32, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTxtStatus.setText(spannableString);
                mImgStatus.setImageResource(R.drawable.ic_group_info_reject);
            }
            break;
        }
    }

    /**
     * Both dialog buttons call this, and the dialog is always dismissed. Only result 1 copies the
     * two text rows into groupInfo and passes it to the presenter. The image fields were already
     * written by showValue.
     */
    private void onSubmitDialogResult(SuccessDialog dialog, int result) {
        dialog.dismiss();
        if (result == 1) {
            groupInfo.setBusinessEntity(mBusinessEntity.getText().toString());
            groupInfo.setEntityIDNo(mEntityIDNo.getText().toString());
            presenter.onGroupInfoLoaded(groupInfo);
        }
    }

    private void onCustomerPhoneClick(View view) {
        DensityUtils.callPhone(getString(R.string.customer_phone));
    }

    /**
     * Status 0 only sets empty-state hints. Status 1 swaps the form for the waiting panel. Status
     * 2 fills the text rows and hides their arrows and the submit button. Status 3 fills the rows,
     * marks all three uploads as done and re-enables submit under a resubmit label.
     */
    private void updateFormState(GroupInfoResp resp) {
        switch (resp.getIsCertified()) {
            case 0: {
                String hit = "点击上传";
                mBusinessEntity.setHint("请输入法人姓名");
                mEntityIDNo.setHint("请输入身份证号");
                mFrontImg.setHint(hit);
                mLicencePhotoUrl.setHint(hit);
                mOtherLicenses.setHint(hit);
            }
            break;

            case 1: {
                mForm.setVisibility(View.GONE);
                mWait.setVisibility(View.VISIBLE);
                // The fixed prefix is 34 characters long, counting the space, newline and space in
                // the middle. Spans from 34 to length() therefore cover exactly the appended phone
                // number, which is coloured and underlined; tapping anywhere in the view dials it.
                SpannableString spannableString = new SpannableString("预计1~3个工作日内会完成审核，请耐心等待~ \n 您也可以联系客服：" + getString(R.string.customer_phone));
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5695D2")), 34, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 34, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtWaitAlert.setText(spannableString);
                mTxtWaitAlert.setOnClickListener(this::onCustomerPhoneClick);
            }
            break;

            case 2: {
                mBusinessEntity.setText(resp.getBusinessEntity());
                mArrowBusinessEntity.setVisibility(View.GONE);
                mEntityIDNo.setText(resp.getEntityIDNo());
                mArrowEntityIDNo.setVisibility(View.GONE);
                mSubmit.setVisibility(View.GONE);
                String hit = "点击查看";
                mFrontImg.setHint(hit);
                mLicencePhotoUrl.setHint(hit);
                mOtherLicenses.setHint(hit);
            }
            break;

            case 3: {
                mBusinessEntity.setText(resp.getBusinessEntity());
                mArrowBusinessEntity.setVisibility(View.VISIBLE);
                mEntityIDNo.setText(resp.getEntityIDNo());
                mArrowEntityIDNo.setVisibility(View.VISIBLE);
                String hit = "已上传";
                mFrontImg.setText(hit);
                mLicencePhotoUrl.setText(hit);
                mOtherLicenses.setText(hit);
                mSubmit.setEnabled(true);
                mSubmit.setText("重新提交");
            }
            break;
        }
    }

    @Override
    public void showGroupInfo(GroupInfoResp resp) {
        // Stored before the helpers run because later taps, showValue and the dialog callback all
        // read this object.
        groupInfo = resp;
        updateCertifyStatus(resp);
        updateFormState(resp);
    }

    @Override
    public void onInfoSaved() {
        // Shows the same panel swap as status 1 but leaves the waiting text as it was.
        mForm.setVisibility(View.GONE);
        mWait.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.txt_businessEntity, R.id.txt_entityIDNo, R.id.txt_frontImg, R.id.txt_licencePhotoUrl,
            R.id.txt_otherLicenses, R.id.txt_submit})
    public void onClick(View view) {
        if (groupInfo == null) return;
        ChangeGroupInfoParams changeGroupInfo;
        switch (view.getId()) {
            case R.id.txt_businessEntity: {
                // At status 2 the text rows are read-only, while the image rows stay tappable.
                if (groupInfo.getIsCertified() == 2) return;
                changeGroupInfo = new ChangeGroupInfoParams();
                editingView = mBusinessEntity;
                changeGroupInfo.setContent(mBusinessEntity.getText().toString());
                changeGroupInfo.setHeaderTitle(ChangeGroupInfoParams.ChangeContent.BUSINESSENTITY);
                // The current text is sent as the editor's starting content, with request code
                // 100, launched from the host activity.
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info", getActivity(), 100, changeGroupInfo);
            }
            break;

            case R.id.txt_entityIDNo: {
                if (groupInfo.getIsCertified() == 2) return;
                changeGroupInfo = new ChangeGroupInfoParams();
                editingView = mEntityIDNo;
                changeGroupInfo.setContent(mEntityIDNo.getText().toString());
                changeGroupInfo.setHeaderTitle(ChangeGroupInfoParams.ChangeContent.ENTITYIDNO);
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info", getActivity(), 100, changeGroupInfo);
            }
            break;

            case R.id.txt_frontImg: {
                editingView = mFrontImg;
                // Image editors receive the whole groupInfo. This one shares request code 100 with
                // the text editors; the licence editors use 102 and 103.
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info/frontimg", getActivity(), 100, groupInfo);
            }
            break;

            case R.id.txt_licencePhotoUrl: {
                editingView = mLicencePhotoUrl;
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info/business/license", getActivity(), 102, groupInfo);
            }
            break;

            case R.id.txt_otherLicenses: {
                editingView = mOtherLicenses;
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info/other/license", getActivity(), 103, groupInfo);
            }
            break;

            case R.id.txt_submit: {
                // The dialog is built on the first submit and reused afterwards.
                if (successDialog == null) {
                    SuccessDialog.Builder builder = SuccessDialog.builder(getActivity());
                    builder.setTitleImage(R.drawable.ic_dialog_failure);
                    builder.setStateImage(R.drawable.ic_dialog_state_failure);
                    builder.setMessageTitle("确认提交审核么");
                    builder.setMessage("提交审核后认证相关信息不可再次修改\n1-3个工作日内完成审核");
                    builder.setButtons(this::onSubmitDialogResult, "我再看看", "确认提交");
                    successDialog = builder.create();
                }
                successDialog.show();
            }
            break;

            default:
                // Clears editingView, so a following showValue only re-enables submit.
                editingView = null;
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent. ButterKnife's unbinder is kept for onDestroyView, and a new
        // presenter is created and attached each time a view is created.
        rootView2 = inflater.inflate(R.layout.fragment_group_certify_info, null);
        unbinder = ButterKnife.bind(this, rootView2);
        presenter = GroupInfoChangePresenterImpl.create();
        presenter.attachView(this);
        return rootView2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so no view update may run after this point.
        unbinder.unbind();
    }

    @Override
    public void showValue(Object value) {
        // verify reflects only the row just edited. An empty value disables submit, while any
        // other value, or a null editingView, enables it. value must be non-null because toString
        // is called on it.
        boolean verify = true;
        if (editingView != null) {
            // The front-image editor returns a string, which is stored even when empty. An empty
            // string resets the row to its upload hint.
            if (editingView == mFrontImg) {
                if (value.toString().length() > 0) {
                    editingView.setText("已上传");
                } else {
                    editingView.setText("");
                    editingView.setHint("点击上传");
                    verify = false;
                }
                groupInfo.setFrontImg(value.toString());
            } else if (editingView == mLicencePhotoUrl) {
                // The licence editor returns a GroupInfoResp. Its five licence fields are copied
                // over, and the photo URL alone decides how the row is shown.
                GroupInfoResp resp = (GroupInfoResp) value;
                groupInfo.setBusinessNo(resp.getBusinessNo());
                groupInfo.setLicenseName(resp.getLicenseName());
                groupInfo.setLicencePhotoUrl(resp.getLicencePhotoUrl());
                groupInfo.setStartTime(resp.getStartTime());
                groupInfo.setEndTime(resp.getEndTime());
                if (resp.getLicencePhotoUrl().length() > 0) {
                    editingView.setText("已上传");
                } else {
                    editingView.setText("");
                    editingView.setHint("点击上传");
                    verify = false;
                }
            } else if (editingView == mOtherLicenses) {
                // Other licences arrive as a list, and an empty list resets the row.
                GroupInfoResp resp = (GroupInfoResp) value;
                groupInfo.setOtherLicenses(resp.getOtherLicenses());
                if (resp.getOtherLicenses().size() > 0) {
                    editingView.setText("已上传");
                } else {
                    editingView.setText("");
                    editingView.setHint("点击上传");
                    verify = false;
                }
            } else {
                // For plain text rows an empty value is still written back, so the hint reappears
                // and submit is disabled.
                if (value.toString().length() <= 0) {
                    verify = false;
                }
                editingView.setText(value.toString());
            }

        }
        mSubmit.setEnabled(verify);
    }
}

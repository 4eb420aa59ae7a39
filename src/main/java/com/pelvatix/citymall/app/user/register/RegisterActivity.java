/*
 * Registration form. The router supplies a recommend code, and the user fills in phone, verify
 * code, both passwords, company, contact, area and address. Submit stays disabled until every one
 * of those except the recommend code is non-empty. Clicking submit runs local checks, then asks a
 * RegisterPresenterImpl to register; it reads the form back through the RegisterView getters and
 * reports through onRegisterResult. On success, a dialog returns phone and password to the caller
 * with RESULT_OK. The area picker stores the chosen area bean as the area view's tag, which
 * getShopArea returns.
 */
package com.pelvatix.citymall.app.user.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.web.WebActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.account.GetIdentifyCodeReq;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.AreaSelectPopup2;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;
import com.pelvatix.citymall.wigdet.SuccessDialog;

@Route(path = "/activity/user/register")
public class RegisterActivity extends BaseLoadActivity implements RegisterView {

    @BindView(R.id.edt_iphone)
    EditText mIphone;
    @BindView(R.id.edt_verify_code)
    EditText mVerifyCode;
    @BindView(R.id.txt_get_verify_code)
    IdentifyCodeTextView mGetVerifyCode;
    @BindView(R.id.edt_psw)
    EditText mPassword;
    @BindView(R.id.edt_psw_again)
    EditText mPasswordAgain;
    @BindView(R.id.edt_company)
    EditText mCompany;
    @BindView(R.id.edt_linkman)
    EditText mLinkman;
    @BindView(R.id.txt_area)
    TextView mArea;
    @BindView(R.id.edt_address)
    EditText mAddress;
    @BindView(R.id.edt_recommend)
    EditText mRecommend;
    @BindView(R.id.txt_submit)
    TextView mSubmit;
    @BindView(R.id.txt_item)
    TextView mItem;
    @BindView(R.id.img_scan)
    ImageView mScan;

    @Autowired(name = "object")
    String recommendCode;

    private RegisterPresenter presenter;
    private Unbinder unbinder;

    /**
     * The view binding routes all four views here, and they are told apart by id.
     */
    @OnClick({R.id.img_scan, R.id.txt_area, R.id.txt_submit, R.id.txt_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_scan:
                // 扫码
                RouterUtils.navigate("/activity/home/main/scan");
                break;
            case R.id.txt_area:
                DensityUtils.hideSoftInput(this);
                showAreaPicker();
                break;
            case R.id.txt_item:
                // The agreement page's title joins host_name with a fixed title. The odm channel
                // opens a different bundled asset page.
                WebActivity.start(getString(R.string.host_name) + "用户注册协议（采购方）", TextUtils.equals(getString(R.string.channel), "odm") ?
                        "file:////android_asset/sealprotocol.html" : "file:////android_asset/userAgreement.html");
                break;
            case R.id.txt_submit:
                validateAndRegister();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Order matters. Views are bound first, and the presenter is attached before any click can
        // reach it. Injection runs before initViews so recommendCode is set when it is copied into
        // the recommend field.
        unbinder = ButterKnife.bind(this);
        presenter = new RegisterPresenterImpl();
        ARouter.getInstance().inject(this);
        presenter.attachView(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the countdown while mGetVerifyCode is still bound, because unbind sets it to null.
        mGetVerifyCode.stopCountdown();
        unbinder.unbind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the newest intent so onRestart reads its extra rather than the one the activity
        // was created with.
        setIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Intent intent = getIntent();
        if (intent != null) {
            // Refreshes the recommend field from the current intent's "object" extra each time the
            // screen comes back.
            mRecommend.setText(intent.getStringExtra("object"));
        }
    }

    @Override
    public String getPhone() {
        return mIphone.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return mVerifyCode.getText().toString();
    }

    @Override
    public String getPassword() {
        return mPassword.getText().toString();
    }

    @Override
    public String getCheckPassword() {
        return mPasswordAgain.getText().toString();
    }

    @Override
    public String getCompanyName() {
        return mCompany.getText().toString();
    }

    @Override
    public String getLinkman() {
        return mLinkman.getText().toString();
    }

    @Override
    public ShopInfoResp.ShopAreaDtoBean getShopArea() {
        // Returns the area bean that showArea stores as the view's tag.
        return (ShopInfoResp.ShopAreaDtoBean) mArea.getTag();
    }

    @Override
    public String getAddress() {
        return mAddress.getText().toString();
    }

    @Override
    public String getRecommendCode() {
        return mRecommend.getText().toString();
    }

    @Override
    public void onRegisterResult(BaseResp resp) {
        if (resp.isSuccess()) {
            SuccessDialog.Builder builder = SuccessDialog.builder(this);
            builder.setStateImage(R.drawable.ic_dialog_state_success);
            builder.setTitleImage(R.drawable.ic_dialog_success);
            builder.setMessageTitle("恭喜您注册成功");
            // Shows the register_sync text only when the server message equals that exact string;
            // otherwise the message is empty.
            builder.setMessage(TextUtils.equals("供应商同步信息成为采购商", resp.getMessage()) ? getString(R.string.register_sync) : "");
            // The button closes the dialog and returns the entered phone and password to the
            // caller.
            builder.setButton((dialog, which) -> finishWithResult(dialog, which), "马上登录");
            builder.create().show();
        } else {
            // A failed result shows the server message as a toast.
            showToast(resp.getMessage());
        }
    }

    private void initViews() {
        mRecommend.setText(recommendCode);

        mGetVerifyCode.setCallback(new VerifyCodeCallback());
        mIphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The code button is enabled only when the phone text is exactly 11 characters, so 10
            // or 12 characters disable it.
            @Override
            public void afterTextChanged(Editable s) {
                mGetVerifyCode.setEnabled(s.toString().length() == 11);
                updateSubmitState();
            }
        });
        watchTextChanges(mVerifyCode);
        watchTextChanges(mPassword);
        watchTextChanges(mPasswordAgain);
        watchTextChanges(mCompany);
        watchTextChanges(mLinkman);
        // The area field is a TextView but is watched the same way, so picking an area also
        // rechecks the submit state.
        watchTextChanges(mArea);
        watchTextChanges(mAddress);

        mItem.setText("提交注册即表明您同意《" + getString(R.string.host_name) + "服务条款》");
        // The span starts at index 10, the opening 《 of the fixed prefix, so the underline and
        // colour cover the bracketed terms title to the end.
        SpannableStringBuilder spannable = new SpannableStringBuilder(mItem.getText().toString());
        int length = mItem.getText().toString().length();
        spannable.setSpan(new UnderlineSpan(), 10, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ED5655")), 10, length, Spanned
                .SPAN_INCLUSIVE_INCLUSIVE);
        mItem.setText(spannable);
    }

    private void watchTextChanges(TextView textView) {
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
    }

    /**
     * Runs after any watched field changes. The recommend field is neither watched nor checked, so
     * it may stay empty.
     */
    private void updateSubmitState() {
        mSubmit.setEnabled(!TextUtils.isEmpty(mIphone.getText().toString()) &&
                !TextUtils.isEmpty(mVerifyCode.getText().toString()) &&
                !TextUtils.isEmpty(mPassword.getText().toString()) &&
                !TextUtils.isEmpty(mPasswordAgain.getText().toString()) &&
                !TextUtils.isEmpty(mCompany.getText().toString()) &&
                !TextUtils.isEmpty(mLinkman.getText().toString()) &&
                !TextUtils.isEmpty(mArea.getText().toString()) &&
                !TextUtils.isEmpty(mAddress.getText().toString()));
    }

    private void finishWithResult(SuccessDialog dialog, int which) {
        // The extras use the loginPhone and loginPassword keys that BindActivity.onActivityResult
        // reads.
        dialog.dismiss();
        Intent data = new Intent();
        data.putExtra("loginPhone", getPhone());
        data.putExtra("loginPassword", getPassword());
        setResult(RESULT_OK, data);
        finish();
    }

    private AreaSelectPopup2 areaPopup;

    private void showAreaPicker() {
        // The popup is created once and reused, keeping its listener across openings.
        if (areaPopup == null) {
            areaPopup = new AreaSelectPopup2(this);
            areaPopup.setAreaChosenListener(this::showArea);
        }
        areaPopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    private void showArea(ShopInfoResp.ShopAreaDtoBean areaBean) {
        // Shown as province-city-district, for example A-B-C for those three names. The bean
        // itself goes in the tag for getShopArea.
        mArea.setText(String.format("%s-%s-%s", areaBean.getShopProvince(),
                areaBean.getShopCity(), areaBean.getShopDistrict()));
        mArea.setTag(areaBean);
    }

    /**
     * Supplies the code request and updates the button text as the countdown runs and ends.
     */
    private class VerifyCodeCallback implements IdentifyCodeTextView.IdentifyCodeListener {

        @Override
        public void onComplete() {
            // Restores the idle label when the countdown finishes.
            mGetVerifyCode.setText("获取验证码");
        }

        @Override
        public GetIdentifyCodeReq getParams() {
            GetIdentifyCodeReq req = new GetIdentifyCodeReq();
            // The request is flagged for registration and carries the phone currently typed.
            req.setFlag(GetIdentifyCodeReq.FLAG.REGISTER.getIndex());
            req.setLoginPhone(mIphone.getText().toString());
            return req;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetVerifyCode.setText("重新获取" + (60 - millisUntilFinished) + "s");
        }

        @Override
        public void showMessage(String message) {
            // Resets the label before possibly showing the message.
            mGetVerifyCode.setText("获取验证码");
            // Toasts only while isActive reports the screen as still active.
            if (isActive()) {
                showToast(message);
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. Trimmed passwords must
     * match, then the trimmed address needs at least 5 characters ("abcd" fails), the linkman at
     * least 1 and the company at least 3. Only then is the presenter asked to register.
     */
    private void validateAndRegister() {
        if (!TextUtils.equals(mPasswordAgain.getText().toString().trim(), mPassword.getText().toString().trim())) {
            showToast("两次密码输入不一致，请重新输入");
            return;
        }
        if (mAddress.getText().toString().trim().length() < 5) {
            showToast("详细地址需要不少于5个字");
            return;
        }
        if (mLinkman.getText().toString().trim().length() < 1) {
            showToast("姓名不能少于2个字哦");
            return;
        }
        if (mCompany.getText().toString().trim().length() < 3) {
            showToast("公司名称不能少于3个字哦");
            return;
        }
        presenter.register();
    }
}

/*
 * Runs a two-step card password reset. First the user enters a four-character SMS code sent to the
 * login phone, then types a new password twice. Both steps call presenter.submit with step 1 or 2,
 * and the presenter answers through onStepDone, which either swaps the verify group for the reset
 * group or closes the screen. One shared TextWatcher sets the enabled state of whichever button
 * belongs to the visible group. Once SMS permission is granted, an observer on the SMS content
 * provider can fill the four code boxes automatically.
 */
package com.pelvatix.citymall.app.wallet.card.resetpwd;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.account.GetIdentifyCodeReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.permission.PermissionRequest;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.IdentifyCodeTextView;
import com.pelvatix.citymall.wigdet.SmsCodeObserver;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/wallet/card/reset/pwd", extras = 1)
public class CardResetPwdActivity extends BaseLoadActivity implements ResetPwdView {

    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.get_identify_code)
    IdentifyCodeTextView mTxtVerify;
    @BindView(R.id.edt_code_1)
    EditText mEdtCode1;
    @BindView(R.id.edt_code_2)
    EditText mEdtCode2;
    @BindView(R.id.edt_code_3)
    EditText mEdtCode3;
    @BindView(R.id.edt_code_4)
    EditText mEdtCode4;
    @BindView(R.id.txt_next)
    TextView mTxtNext;

    @BindView(R.id.edt_psw)
    EditText mEdtPwd;
    @BindView(R.id.edt_psw_again)
    EditText mEdtPwdAgain;
    @BindView(R.id.txt_view_reset)
    TextView mTxtReset;

    @BindView(R.id.group_reset)
    Group mGroupReset;
    @BindView(R.id.group_verify)
    Group mGroupVerify;

    private ResetPwdPresenter presenter;
    private SmsCodeObserver smsObserver;
    private Unbinder unbinder;

    /**
     * Card id that ARouter injection reads from the "object" extra in onCreate; getCardId hands it
     * to the request.
     */
    @Autowired(name = "object")
    String cardId;

    /**
     * ARouter.inject must run before anything reads cardId, and ButterKnife.bind must run before
     * initViews, because the view fields stay null until they are bound. The presenter is only
     * used from click handlers, so attaching it last is enough.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_card_reset_pwd);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        checkSmsPermission();
        initViews();
        presenter = ResetPwdPresenterImpl.newInstance();
        presenter.attachView(this);
    }

    /**
     * The observer is unregistered only if the permission callback created it. unbind nulls every
     * bound field, so no view may be touched after it runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTxtVerify.stopCountdown();
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
        unbinder.unbind();
    }

    /**
     * Step 1 submits the code. Step 2 first requires both password fields to match; otherwise a
     * toast is shown and nothing is sent.
     */
    @OnClick({R.id.txt_next, R.id.txt_view_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_next:
                presenter.submit(1);
                break;
            case R.id.txt_view_reset:
                if (!isPwdSame()) {
                    showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                presenter.submit(2);
                break;
        }
    }

    /**
     * Success on step 1 reveals the password group. Any other step counts as the final one, so the
     * countdown is stopped before the screen closes.
     */
    @Override
    public void onStepDone(int step) {
        if (step == 1) {
            mGroupReset.setVisibility(View.VISIBLE);
            mGroupVerify.setVisibility(View.GONE);
        } else {
            mTxtVerify.stopCountdown();
            showToast("重置密码成功");
            finish();
        }
    }

    private void initViews() {
        // Keeps the soft keyboard open and starts on the verify step with the reset group hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mGroupVerify.setVisibility(View.VISIBLE);
        mGroupReset.setVisibility(View.GONE);

        initPhoneAndVerify();
        initPwdWatchers();
    }

    private void initPhoneAndVerify() {
        String phone = CacheStore.getCurrentUser().getLoginPhone();
        // The unmasked phone is kept in the tag because getPhone reads it from there, while the
        // text shows the masked form.
        mTxtPhone.setTag(phone);
        // The phone needs at least four characters or substring throws; for example "12345678901"
        // becomes "123 **** 8901".
        String maskedPhone = phone.substring(0, 3) + " **** " + phone.substring(phone.length() - 4);
        mTxtPhone.setText(maskedPhone);
        mTxtVerify.setCallback(new IdentifyCodeTextView.IdentifyCodeListener() {
            @Override
            public void showMessage(String message) {
                // Resets the label to its initial text, and skips the toast once the screen is no
                // longer active.
                mTxtVerify.setText("获取验证码");
                if (isActive()) {
                    showToast(message);
                }
            }

            @Override
            public void onTick(long time) {
                // The label shows 60 minus the tick value, so a tick of 15 reads 重新获取45s.
                mTxtVerify.setText("重新获取" + (60 - time) + "s");
            }

            @Override
            public GetIdentifyCodeReq getParams() {
                GetIdentifyCodeReq request = new GetIdentifyCodeReq();
                // The flag marks the code request as a wallet card password reset, and the phone
                // sent is the unmasked login number.
                request.setFlag(GetIdentifyCodeReq.FLAG.WALLET_CARD_RESET_PWD.getIndex());
                request.setLoginPhone(phone);
                return request;
            }

            @Override
            public void onComplete() {
                mTxtVerify.setText("获取验证码");
            }
        });
    }

    private void initPwdWatchers() {
        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves all six inputs, so it branches on which group is visible. On
                // the verify step, Next is enabled only when all four code boxes hold text. On the
                // reset step, Reset is enabled only when both password fields are non-empty.
                if (mGroupVerify.getVisibility() == View.VISIBLE) {
                    mTxtNext.setEnabled(isAllCodeFilled());
                } else {
                    String newPwd = mEdtPwd.getText().toString();
                    String oldPwd = mEdtPwdAgain.getText().toString();
                    mTxtReset.setEnabled(!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(oldPwd));
                }
            }
        };
        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // The result is ignored; the call runs for its side effect of moving focus to
                    // the first empty code box. So focusing box 3 while box 1 is empty jumps back
                    // to box 1.
                    isAllCodeFilled();
                }
            }
        };
        View.OnKeyListener keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On each press of the delete key, clearLastCode empties the last filled box.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    clearLastCode();
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        };
        bindCodeListeners(inputWatcher, focusChangeListener, keyListener);
        mEdtPwd.addTextChangedListener(inputWatcher);
        mEdtPwdAgain.addTextChangedListener(inputWatcher);
    }

    /**
     * bind keyListeners to codeEditTexts
     */
    private void bindCodeListeners(
            TextWatcher inputWatcher,
            View.OnFocusChangeListener focusChangeListener,
            View.OnKeyListener keyListener) {
        mEdtCode1.addTextChangedListener(inputWatcher);
        mEdtCode2.addTextChangedListener(inputWatcher);
        mEdtCode3.addTextChangedListener(inputWatcher);
        mEdtCode4.addTextChangedListener(inputWatcher);
        mEdtCode1.setOnFocusChangeListener(focusChangeListener);
        mEdtCode2.setOnFocusChangeListener(focusChangeListener);
        mEdtCode3.setOnFocusChangeListener(focusChangeListener);
        mEdtCode4.setOnFocusChangeListener(focusChangeListener);
        mEdtCode1.setOnKeyListener(keyListener);
        mEdtCode2.setOnKeyListener(keyListener);
        mEdtCode3.setOnKeyListener(keyListener);
        mEdtCode4.setOnKeyListener(keyListener);
    }

    /**
     * Scans from box 4 back to box 1, clears only the last non-empty one and focuses it. With
     * boxes 1 to 3 filled and box 4 empty, box 3 is cleared; if all are empty, nothing happens.
     */
    private void clearLastCode() {
        List<EditText> codeERs = new ArrayList<>();
        codeERs.add(mEdtCode1);
        codeERs.add(mEdtCode2);
        codeERs.add(mEdtCode3);
        codeERs.add(mEdtCode4);
        for (int i = 3; i >= 0; i--) {
            EditText currEdt = codeERs.get(i);
            if (currEdt.getText().length() >= 1) {
                currEdt.setText("");
                currEdt.setCursorVisible(true);
                currEdt.requestFocus();
                return;
            }
        }
    }

    /**
     * Only a code of exactly four characters is spread across the boxes, one character each; any
     * other length is ignored. Each setText fires the shared watcher, which checks again whether
     * Next can be enabled.
     */
    private void fillCodes(String code) {
        if (code.length() == 4) {
            mEdtCode1.setText(code.substring(0, 1));
            mEdtCode2.setText(code.substring(1, 2));
            mEdtCode3.setText(code.substring(2, 3));
            mEdtCode4.setText(code.substring(3, 4));
        }
    }

    /**
     * Returns true only if every box has text. As a side effect it moves focus to the first empty
     * box, where it stops.
     */
    private boolean isAllCodeFilled() {
        List<EditText> codeERs = new ArrayList<>();
        codeERs.add(mEdtCode1);
        codeERs.add(mEdtCode2);
        codeERs.add(mEdtCode3);
        codeERs.add(mEdtCode4);
        for (int i = 0; i < codeERs.size(); i++) {
            EditText currEdt = codeERs.get(i);
            if (currEdt.getText().toString().length() == 0) {
                currEdt.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Plain string equality, so two empty fields count as equal, but the Reset button stays
     * disabled until both are non-empty.
     */
    private boolean isPwdSame() {
        String newPwd = mEdtPwd.getText().toString();
        String oldPwd = mEdtPwdAgain.getText().toString();
        return TextUtils.equals(newPwd, oldPwd);
    }

    /**
     * Called only from the permission-granted callback; onDestroy unregisters the observer stored
     * here.
     */
    private void registerSmsObserver() {
        smsObserver = createSmsObserver();
    }

    private SmsCodeObserver createSmsObserver() {
        // Registers with descendants enabled, so changes anywhere under the SMS provider are seen,
        // and each code the observer reports goes to fillCodes.
        SmsCodeObserver smsObserver = new SmsCodeObserver(new Handler(), this, "95547099999223599160", code -> fillCodes(code));
        getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
        return smsObserver;
    }

    private void checkSmsPermission() {
        // The observer is registered only from the callback this request runs.
        new PermissionRequest(this, PermissionRequest.PERMISSIONS_SMS, () -> registerSmsObserver()).requestPermissions();
    }

    /**
     * Opens this screen by its route path, with cardCode as the payload.
     */
    public static void start(String cardCode) {
        RouterUtils.navigateWithObject("/activity/wallet/card/reset/pwd", cardCode);
    }

    @Override
    public String getNewPassword() {
        return mEdtPwd.getText().toString();
    }

    @Override
    public String getPhone() {
        // Returns the unmasked number stored by initPhoneAndVerify, not the displayed text.
        return mTxtPhone.getTag().toString();
    }

    @Override
    public String getVerifyCode() {
        // Joins the four boxes in order, so "1", "2", "3", "4" gives "1234"; empty boxes add
        // nothing.
        return mEdtCode1.getText().toString()
                + mEdtCode2.getText().toString()
                + mEdtCode3.getText().toString()
                + mEdtCode4.getText().toString();
    }

    @Override
    public String getCardId() {
        return cardId;
    }
}

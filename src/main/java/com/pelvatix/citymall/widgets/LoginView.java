/*
 * A vertical login form that inflates its own layout and exposes the trimmed phone and password to
 * the hosting screen through getters and setLoginInfo. A dropdown of accounts saved on the device,
 * read from CacheStore, opens from the arrow, and tapping an account fills the phone field. The
 * dropdown closes whenever either field's text changes or the phone field loses focus.
 * Find-password and register open through RouterUtils; register is started for a result delivered
 * back to the hosting Activity.
 */
package com.pelvatix.citymall.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.ClearEditText;
import com.pelvatix.citymall.bean.login.AccountBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.RouterUtils;

import java.util.List;

/**
 * 登录表单: 手机号(可从已保存的账号中选择)、密码、登录按钮, 以及找回密码和注册入口.
 * The login button itself is bound by the hosting screen (R.id.vl_login); this view only enables
 * it while both fields hold text.
 */
public class LoginView extends LinearLayout {
    /**
     * Request code of the register screen; its result carries "loginPhone" and "loginPassword"
     * back to the hosting screen's onActivityResult.
     */
    private static final int REQUEST_REGISTER = 100;

    @BindView(R.id.vl_phone_edit)
    ClearEditText mPhoneEdit;
    @BindView(R.id.vl_account_arrow)
    ImageView mAccountArrow;
    @BindView(R.id.vl_account_list)
    RecyclerView mAccountList;
    @BindView(R.id.vl_password_edit)
    ClearEditText mPasswordEdit;
    @BindView(R.id.vl_login)
    TextView mLogin;
    @BindView(R.id.vl_operation)
    ViewGroup mOperation;
    @BindView(R.id.vl_find_password)
    View mFindPwd;
    @BindView(R.id.vl_div)
    View mDiv;

    /**
     * Starts with no data. It is filled from CacheStore each time the list opens, so accounts
     * saved later show up on the next opening.
     */
    private AccountAdapter accountAdapter;

    public LoginView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, inflate(context, R.layout.view_login, this));
        mAccountList.setLayoutManager(new LinearLayoutManager(context));
        // The list stays hidden until the arrow is tapped. The arrow appears only when saved
        // accounts exist at construction time.
        mAccountList.setAdapter(accountAdapter = new AccountAdapter());
        accountAdapter.setOnItemClickListener(this::onAccountClick);
        mAccountList.setVisibility(GONE);
        updateArrow();
    }

    private void onAccountClick(BaseQuickAdapter adapter, View view, int position) {
        AccountBean bean = accountAdapter.getItem(position);
        if (bean != null) {
            mPhoneEdit.setText(bean.getAccount());
            // Moves the cursor to the end of the filled number, then clears the password and
            // focuses it so it is typed for the chosen account.
            mPhoneEdit.setSelection(mPhoneEdit.getText().length());
            mPasswordEdit.setText("");
            mPasswordEdit.requestFocus();
        }
        showAccountList(false);
    }

    /**
     * The arrow is shown only when accounts were saved on this device.
     */
    private void updateArrow() {
        List<AccountBean> accounts = CacheStore.getAccounts();
        mAccountArrow.setVisibility(accounts == null || accounts.isEmpty() ? GONE : VISIBLE);
    }

    private void showAccountList(boolean show) {
        if (show) {
            accountAdapter.setNewData(CacheStore.getAccounts());
        }
        // Opening with no saved accounts leaves the list hidden and the arrow unselected. The
        // arrow turns 180 degrees only while the list is really open.
        boolean visible = show && accountAdapter.getItemCount() > 0;
        mAccountList.setVisibility(visible ? VISIBLE : GONE);
        mAccountArrow.setSelected(visible);
        mAccountArrow.setRotation(visible ? 180 : 0);
    }

    @OnClick(R.id.vl_account_arrow)
    void toggleArrow() {
        // Decides from the list's current visibility, so a tap that found nothing to show leaves
        // the list closed.
        showAccountList(mAccountList.getVisibility() != VISIBLE);
    }

    @OnFocusChange(R.id.vl_phone_edit)
    void onFocusChange(boolean hasFocus) {
        // mDiv's selected state follows the phone field's focus.
        mDiv.setSelected(hasFocus);
        if (!hasFocus) {
            showAccountList(false);
        }
    }

    /**
     * Typing closes the saved-accounts list. The login button stays enabled, so an empty field
     * reaches the screen's own check.
     */
    @OnTextChanged({R.id.vl_phone_edit, R.id.vl_password_edit})
    void onTextChanged() {
        showAccountList(false);
    }

    @OnClick(R.id.vl_find_password)
    void findPassword() {
        RouterUtils.navigate("/activity/user/findPWD");
    }

    @OnClick(R.id.vl_register)
    void toRegister() {
        // The view's context is cast to Activity, so this view must be inflated with an Activity
        // context.
        RouterUtils.navigateForResult("/activity/user/register", (Activity) getContext(), REQUEST_REGISTER);
    }

    public String getLoginPhone() {
        // Leading and trailing spaces are dropped, for the password as well.
        return mPhoneEdit.getText().toString().trim();
    }

    public String getLoginPassword() {
        return mPasswordEdit.getText().toString().trim();
    }

    /**
     * Null values leave the field empty.
     */
    public void setLoginInfo(String phone, String password) {
        mPhoneEdit.setText(phone);
        mPasswordEdit.setText(password);
    }

    /**
     * The bind screen posts the same form under its own button text, without find-password and
     * register.
     */
    public void setupForBind() {
        // The arrow hidden here is never shown again, since updateArrow() runs only in the
        // constructor, so the saved-accounts list cannot be opened in bind mode.
        mLogin.setText("绑定");
        mOperation.setVisibility(GONE);
        mAccountArrow.setVisibility(GONE);
    }

    /**
     * Each row shows only the saved account's number.
     */
    private static class AccountAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {

        AccountAdapter() {
            super(R.layout.item_login_account, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountBean item) {
            helper.setText(R.id.txt_account, item.getAccount());
        }
    }
}

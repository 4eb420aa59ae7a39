/*
 * Add-or-edit form for one stall's name, admin and phone. It receives the whole stall list plus an
 * index: an index above -1 selects the entry to edit, and -1 means a new stall. Save stays
 * disabled until all three fields are non-empty. onSave checks lengths, phone format and name
 * uniqueness against the other entries, writes the fields into the stall, and returns to the list
 * route with CLEAR_TOP and SINGLE_TOP. StallManageActivity then receives the stall and index in
 * onNewIntent.
 */
package com.pelvatix.citymall.app.shopmanager.stall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.greendao.StallsBean;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.wigdet.HeaderBar;
import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

@Route(path = "/activity/shop/stall/detail")
public class StallDetailActivity extends BaseLoadActivity {
    @BindView(R.id.header_bar) HeaderBar mHeaderBar;

    @BindView(R.id.edt_name) EditText mEdtName;
    @BindView(R.id.edt_link) EditText mEdtLink;
    @BindView(R.id.edt_phone) EditText mEdtPhone;

    @BindView(R.id.txt_save) TextView mTxtSave;

    /**
     * The full list, used to load the edited entry and to check for duplicate names.
     */
    @Autowired(name = "parcelable") ArrayList<StallsBean> stalls;
    /**
     * -1 marks a new stall; any other value indexes into stalls.
     */
    @Autowired(name = "position") int position;

    private Unbinder unbinder;
    /**
     * Null until an existing entry is loaded, or until the first save creates one. Later saves
     * reuse the same object.
     */
    private StallsBean stall;

    /**
     * The whole string must match. "13812345678" passes as 1 followed by ten digits, and
     * "+8613812345678" also passes through the optional +prefix.
     */
    public static boolean isValidMobile(String phone) {
        return Pattern.matches("(\\+\\d+)?1\\d{10}$", phone);
    }

    /**
     * Example: "010-12345678" passes as a three-digit area code, a hyphen and eight digits, and
     * "1234567" passes as seven bare digits.
     */
    public static boolean isValidTelephone(String phone) {
        return Pattern.matches("(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}$", phone);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings the existing list screen forward and delivers this intent
     * to its onNewIntent, rather than starting a second list.
     */
    private void launchStallList(StallsBean stall) {
        ARouter.getInstance().build("/activity/shop/stall/list")
                .setProvider(new LoginInterceptor())
                .withInt("position", position)
                .withParcelable("stall", stall)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this);
    }

    private void initViews() {
        // With -1, stall stays null, which picks the "add" title and leaves the fields empty.
        if (position > -1) {
            stall = stalls.get(position);
        }
        mHeaderBar.setHeaderTitle(stall == null ? "新增档口" : "编辑档口");

        if (stall != null) {
            mEdtName.setText(stall.getStallsName());
            mEdtLink.setText(stall.getStallsAdmin());
            mEdtPhone.setText(stall.getStallsPhone());
            // The initial enabled state mirrors the watcher below, so a loaded stall with all
            // three values can be saved at once.
            mTxtSave.setEnabled(!TextUtils.isEmpty(stall.getStallsAdmin()) &&
                                !TextUtils.isEmpty(stall.getStallsName()) &&
                                !TextUtils.isEmpty(stall.getStallsPhone()));
        }

        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-checks all three fields on every edit to any one of them, because one watcher is
            // shared by all three.
            @Override public void afterTextChanged(Editable editable) {
                mTxtSave.setEnabled(!TextUtils.isEmpty(mEdtLink.getText().toString()) &&
                                    !TextUtils.isEmpty(mEdtName.getText().toString()) &&
                                    !TextUtils.isEmpty(mEdtPhone.getText().toString()));
            }
        };
        mEdtLink.addTextChangedListener(watcher);
        mEdtName.addTextChangedListener(watcher);
        mEdtPhone.addTextChangedListener(watcher);

        // Places the cursor at the end of any preloaded name.
        mEdtName.setSelection(mEdtName.getText().toString().length());
    }

    /**
     * Starts this screen with a list and an index. Pass -1 to add a stall, or an entry's index to
     * edit it.
     */
    public static void openDetail(int position, ArrayList<StallsBean> stalls) {
        ARouter.getInstance().build("/activity/shop/stall/detail")
                .withParcelableArrayList("parcelable", stalls)
                .withInt("position", position)
                .setProvider(new LoginInterceptor())
                .navigation();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_stall_detail);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);

        initViews();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.txt_save) public void onSave(View view) {
        // A new stall is created only at save time, so the "add" case first gets an object here.
        if (stall == null) {
            stall = new StallsBean();
        }

        // Length limits are checked in order: name up to 50 characters, then admin up to 15. The
        // first failure shows a toast and stops the save.
        if (mEdtName.getText().toString().length() > 50) {
            showToast("档口名称最大长度超过50");
            return;
        }
        if (mEdtLink.getText().toString().length() > 15) {
            showToast("管理员最大长度超过15");
            return;
        }
        // Rejected only if the phone fails both patterns, so either a landline or a mobile form is
        // accepted.
        if (!isValidTelephone(mEdtPhone.getText().toString()) && !isValidMobile(mEdtPhone.getText().toString())) {
            showToast("请输入正确的手机号格式");
            return;
        }

        if (!CollectionUtils.isEmpty(stalls)) {
            for (int i = 0; i < stalls.size(); i++) {
                // Skips the entry being edited, so keeping its own name is not flagged. With -1,
                // every entry is compared.
                if (i != position && TextUtils.equals(stalls.get(i).getStallsName(), mEdtName.getText().toString())) {
                    showToast("档口名称已存在");
                    return;
                }
            }
        }
        stall.setStallsAdmin(mEdtLink.getText().toString());
        stall.setStallsName(mEdtName.getText().toString());
        stall.setStallsPhone(mEdtPhone.getText().toString());
        // The stall goes back with the current position, which tells the list whether to replace
        // an entry or append.
        launchStallList(stall);
    }
}

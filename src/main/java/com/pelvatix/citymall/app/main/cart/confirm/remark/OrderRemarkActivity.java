/*
 * Lets the user edit an order remark of at most 100 characters and returns it to the caller.
 * launch passes a title and an initial remark through ARouter and starts the screen with request
 * code 101. onCreate injects those values, binds views and prefills the editor. Save returns the
 * trimmed text under "REMARK" with RESULT_OK. Close finishes without setting a result, so the
 * caller receives RESULT_CANCELED.
 */
package com.pelvatix.citymall.app.main.cart.confirm.remark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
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
import com.pelvatix.citymall.utils.router.LoginInterceptor;

import java.util.Locale;

@Route(path = "/activity/order/confirm/remark", extras = 1)
public class OrderRemarkActivity extends BaseLoadActivity {

    @BindView(R.id.txt_title) TextView mTxtTitle;

    @BindView(R.id.edt_remark) EditText mEdtRemark;

    @BindView(R.id.txt_remaining) TextView mTxtRemaining;

    @Autowired(name = "object0") String title;
    @Autowired(name = "object1") String initialRemark;

    public static void launch(Activity context, String title, String initial) {
        ARouter.getInstance()
                .build("/activity/order/confirm/remark")
                .withString("object0", title)
                .withString("object1", initial)
                .setProvider(new LoginInterceptor())
                .navigation(context, 101);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_remark);
        // Injection has to run before title and initialRemark are read below, and ButterKnife.bind
        // before the view fields are used.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        mTxtTitle.setText(title);
        // The watcher is added before the prefill, so setText on a non-empty initial remark fires
        // it and the remaining-count label reflects the prefilled text.
        mEdtRemark.addTextChangedListener(new RemarkTextWatcher());
        if (!TextUtils.isEmpty(initialRemark)) {
            mEdtRemark.setText(initialRemark);
            // Puts the cursor after the prefilled text.
            mEdtRemark.setSelection(initialRemark.length());
        }
    }

    @OnClick(R.id.img_close)
    public void onMImgCloseClicked() {
        finish();
    }

    @OnClick(R.id.txt_save)
    public void onMTxtSaveClicked() {
        Intent intent = new Intent();
        // Surrounding whitespace is removed, e.g. "  note " is returned as "note".
        intent.putExtra("REMARK", mEdtRemark.getText()
                .toString()
                .trim());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private class RemarkTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The remaining count is 100 minus the length. At 101 characters the count is -1, so
            // the last character is removed, wherever the user typed. That delete calls the
            // watcher again, and at length 100 the label shows 0. A paste that goes several
            // characters over is trimmed one character per re-entry, with a toast each time.
            if (!TextUtils.isEmpty(s)) {
                int count = 100 - s.length();
                if (count < 0) {
                    s.delete(s.length() - 1, s.length());
                    showToast("输入的内容超过限制数量");
                    return;
                }

                mTxtRemaining.setText(String.format(Locale.getDefault(), "剩余字数：%d", count));
            } else {
                // Empty input clears the label instead of showing 100 remaining.
                mTxtRemaining.setText("");
            }
        }
    }
}

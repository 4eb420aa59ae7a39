/*
 * Screen for requesting the return of a deposit item. It shows the supplier and product of the
 * item passed in the intent, accepts a return quantity capped at the refundable amount, and hands
 * the item to the presenter on submit. onCreate binds views, injects the item and attaches the
 * presenter before initViews, which reads both the item and the views. On success it opens the
 * confirmation screen and later posts an event so the deposit list refreshes.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.ReturnDeposit;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import com.pelvatix.citymall.app.submit.SubmitSuccessActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListResp;
import com.pelvatix.citymall.bean.depositmanager.ReturnDepositResp;
import com.pelvatix.citymall.bean.event.RefreshDepositManagerList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/deposit/manager/return")
public class ReturnDepositActivity extends BaseLoadActivity implements ReturnDepositView {

    @Autowired(name = "parcelable")
    DepositManagerListResp.RecordsBean.DepositListBean depositItem;

    @BindView(R.id.supplier_name)
    TextView mSupplierName;
    @BindView(R.id.deposit_name)
    TextView mDepositName;
    @BindView(R.id.return_number)
    EditText mReturnNumber;
    @BindView(R.id.submit)
    TextView mSubmit;

    private Unbinder unbinder;
    private ReturnDepositPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_deposit);
        unbinder = ButterKnife.bind(this);
        // Must run before initViews, which dereferences depositItem right away.
        ARouter.getInstance().inject(this);
        presenter = ReturnDepositPresenterImpl.create();
        // The presenter calls back into this view, so it is attached before any submit can happen.
        presenter.attachView(this);
        initViews();
    }

    private void initViews() {
        mSupplierName.setText(depositItem.getSupplyShopName());
        mDepositName.setText(depositItem.getProductName());
        mReturnNumber.addTextChangedListener(new TextWatcher() {
            private String originalText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                originalText = mReturnNumber.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as zero. For example, with a refundable amount of "3", typing
                // 5 gives 5 > 3.0 and the previous text is restored. Clearing the field gives 0
                // and disables submit.
                int num = s.toString().length() > 0 ? Integer.parseInt(s.toString()) : 0;
                if (num > Double.parseDouble(depositItem.getRefundableNum())) {
                    // Revert input that exceeds the refundable amount
                    showToast("退货数量不能大于可退数量");
                    // setText runs this watcher again with the restored value before the button
                    // state is set below; that run also overwrites originalText, so the cursor goes to
                    // the end of the restored text.
                    mReturnNumber.setText(originalText);
                    mReturnNumber.setSelection(mReturnNumber.length());
                    mSubmit.setEnabled(mReturnNumber.length() > 0);
                } else {
                    mSubmit.setEnabled(s.toString().length() > 0);
                }
            }
        });
    }

    @OnClick({R.id.submit})
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            // Submit is enabled only while the field has text, and the parsed count is set on the
            // same item object that the presenter will send.
            depositItem.setRefundNum(Integer.parseInt(mReturnNumber.getText().toString()));
            presenter.submitRefund(depositItem);
        }
    }

    @Override
    public void onSubmitSucceeded(ReturnDepositResp resp) {
        // The list-refresh event is posted 1500 ms later through a Handler on the current thread's
        // looper. The success screen then opens with two messages, the after-sales details route
        // and the new refund bill ID.
        new Handler().postDelayed(() -> EventBus.getDefault().post(new RefreshDepositManagerList()), 1500);
        SubmitSuccessActivity.start("退押金申请提交成功", "请耐心等待司机取回押金商品", "/activity/afterSales/details/show", resp.getRefundBillID());
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields and the click listener before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}

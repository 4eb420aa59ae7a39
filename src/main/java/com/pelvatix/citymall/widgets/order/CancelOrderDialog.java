/*
 * A non-cancelable dialog for cancelling an order. It shows the orderer's name and formatted phone
 * number, and it collects a remark of at most 200 characters. The presenter, set through
 * setPresenter, receives the sub-bill id and the remark on confirm. Tapping the phone number dials
 * it and leaves the dialog open, while the cancel button simply closes it.
 */
package com.pelvatix.citymall.widgets.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.OrderActionCallback;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.PhoneUtils;

import lib.base.common.utils.ToastUtils;

public class CancelOrderDialog extends Dialog {
    @BindView(R.id.order_contact_name)
    TextView mName;
    @BindView(R.id.order_contact_phone_number)
    TextView mNumber;
    @BindView(R.id.edt_remark)
    EditText mRemark;

    private OrderResp order;
    private OrderActionCallback presenter;

    /**
     * order may be null; bindOrderInfo then leaves the contact views empty, and confirm only
     * closes the dialog.
     */
    public CancelOrderDialog(Context context, OrderResp order) {
        super(context, R.style.date_picker_dialog);

        this.order = order;
    }

    private void bindOrderInfo() {
        if (null == order) return;
        mName.setText(order.getSubBillCreateBy());
        mNumber.setText(PhoneUtils.formatPhone(order.getOrdererMobile()));
    }

    public OrderActionCallback getPresenter() {
        return this.presenter;
    }

    public void setPresenter(OrderActionCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_radius_5_solid);
        // setContentView must come before ButterKnife.bind, which finds the views in this content.
        // bindOrderInfo must come after bind, because it writes to the bound fields.
        setContentView(R.layout.dialog_order_cancel);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getWindow().getAttributes().width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(100);
        ButterKnife.bind(this);
        // Back presses and outside touches do not close the dialog, so only the buttons in
        // onViewClicked can close it.
        setCancelable(false);

        bindOrderInfo();
    }

    @OnClick({R.id.btn_cancel, R.id.order_contact_phone_number, R.id.order_cancel_confirm_button})
    public void onViewClicked(View view) {
        // Cases that break fall through to the final dismiss(), while cases that return keep the
        // dialog open.
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.order_contact_phone_number:
                // Dialing does not close the dialog, so the user can still cancel the order
                // afterwards.
                if (null != order) DensityUtils.callPhone(order.getOrdererMobile());
                return;
            case R.id.order_cancel_confirm_button:
                // If no presenter or order is set, the click only closes the dialog and reports nothing.
                if (null != this.getPresenter() && null != order){
                    String what = mRemark.getText().toString();
                    // The limit counts the untrimmed text in Java chars, so 201 characters, spaces
                    // included, show the toast and keep the dialog open for editing.
                    if (what.length() > 200) {
                        ToastUtils.showToast(getContext(), "取消信息太长");
                        return;
                    }
                    // The presenter is called before the dialog closes, and it is given the raw
                    // remark, which may be empty.
                    presenter.onResult(order.getSubBillID(), what);
                    dismiss();
                }
                break;
            default:
                return;
        }
        dismiss();
    }
}

/*
 * A confirm-or-dispute dialog for a bill: bindBill fills the supplier, the payment period and the
 * amount, and sets the mode from its type argument. Mode 1 asks for confirmation and hides the
 * text field, and any other mode shows it for an objection. The confirm button runs the listener
 * the caller passes in, and that listener can call getInputText to read the objection. The cancel
 * button only dismisses.
 */
package com.pelvatix.citymall.widgets.bill;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.BaseDialog;
import com.pelvatix.citymall.bean.bill.BillInfoResp;
import com.pelvatix.citymall.common.DensityUtils;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

/**
 * 账单确认
 */
public class BillActionDialog extends BaseDialog {

  @BindView(R.id.dba_title)
  TextView mTitle;
  @BindView(R.id.dba_supplier)
  TextView mSupplier;
  @BindView(R.id.dba_period)
  TextView mPeriod;
  @BindView(R.id.dba_amount)
  TextView mAmount;
  @BindView(R.id.dba_confirm)
  TextView mConfirm;
  @BindView(R.id.dba_edit)
  EditText mEdit;

  private int billType;

  public BillActionDialog(@NonNull Activity activity,
      View.OnClickListener clicker) {
    super(activity);
    // mConfirm is assigned only when createContentView binds the views, so this line relies on
    // that binding having run inside super(activity); otherwise it throws a NullPointerException.
    this.mConfirm.setOnClickListener(clicker);
  }

  @Override
  public View createContentView(LayoutInflater inflater) {
    View v = View.inflate(getContext(), R.layout.dialog_bill_action, null);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  @OnClick(R.id.dba_cancel)
  public void dismiss() {
    super.dismiss();
  }

  /**
   * Returns the trimmed input only when bindBill was last called with type 2. Before bindBill,
   * billType is 0, so the result is null.
   */
  public String getInputText() {
    return this.billType == 2 ? mEdit.getText().toString().trim() : null;
  }

  public BillActionDialog bindBill(BillInfoResp billInfo, int type) {
    mSupplier.setText(billInfo.getGroupName());
    // Both payment-day values are parsed as eight-digit yyyyMMdd strings and shown as yyyy/MM/dd
    // joined by " - ".
    mPeriod.setText(String.format("%s - %s",
        DateUtils.formatDate(billInfo.getStartPaymentDay(), "yyyyMMdd", "yyyy/MM/dd"),
        DateUtils.formatDate(billInfo.getEndPaymentDay(), "yyyyMMdd", "yyyy/MM/dd")));
    mAmount.setText(String.format("¥%s", CollectionUtils.formatAmount(billInfo.getTotalAmount())));
    this.billType = type;
    mTitle.setText(type == 1 ? "请确认账单信息：" : "账单异议：");
    // The title and field visibility test type == 1, so every other value produces the objection
    // layout.
    mEdit.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    return this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getWindow() may be null here, so the width and background are set only when a window exists.
    // The width is the screen width less dp2px(100), which leaves a margin at the sides.
    if (null != getWindow()) {
      getWindow().getAttributes().width = DensityUtils.getScreenWidth(getContext()) - DensityUtils
          .dp2px(100);
      getWindow().setBackgroundDrawableResource(R.drawable.bg_white_radius_5_solid);
    }
  }
}

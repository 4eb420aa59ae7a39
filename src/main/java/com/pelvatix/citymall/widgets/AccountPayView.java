package com.pelvatix.citymall.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail.MyWarehouseShopDetailActivity;
import com.pelvatix.citymall.wigdet.warehousemanager.PayTermSelectWindow;

/**
 * 账期支付的结算周期: "周结" with a weekday (0 Sunday to 6 Saturday) or "月结" with a day of the
 * month (1 to 28). When editable, a tap opens the term picker.
 */
public class AccountPayView extends LinearLayout {
    private final TextView termText;
    private String payTermType;
    private int payTerm;
    private boolean editable;

    public AccountPayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_account_pay, this);
        termText = findViewById(R.id.txt_payTermType);
        setOnClickListener(v -> selectTerm());
        showTerm();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        findViewById(R.id.img_arrow).setVisibility(editable ? VISIBLE : GONE);
    }

    public void setPayTerm(String payTermType, int payTerm) {
        this.payTermType = payTermType;
        this.payTerm = payTerm;
        showTerm();
    }

    public String getPayTermType() {
        return payTermType;
    }

    public int getPayTerm() {
        return payTerm;
    }

    private void showTerm() {
        if (TextUtils.isEmpty(payTermType)) {
            termText.setText(editable ? "请选择" : "未设置");
        } else if (TextUtils.equals("周结", payTermType)) {
            termText.setText(String.format("%s %s", payTermType, MyWarehouseShopDetailActivity.getWeekDay(payTerm)));
        } else {
            termText.setText(String.format("%s 每月%s号", payTermType, payTerm));
        }
    }

    private void selectTerm() {
        if (!editable || !(getContext() instanceof Activity)) return;
        PayTermSelectWindow window = new PayTermSelectWindow((Activity) getContext());
        window.setListener(this::setPayTerm);
        window.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
    }
}

/*
 * Popup in which customer service audits a refund: a method is picked from a popup menu, a remark
 * is typed with a live length counter, and both go out through OnSubmitListener. Instances come
 * from create or newInstance. The modifiable flag is read each time the menu opens, so it takes
 * effect at the next tap on the method label. ok() submits only after a method has been picked,
 * then dismisses.
 */
package com.pelvatix.citymall.widgets.order.afterSales;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;

/**
 * 售后客服审核弹窗: 选择处理方式并填写备注(最多50字). The method is reported as its code:
 * "1" agrees to the refund as applied; "2" agrees after the unit prices were changed, and is
 * offered only when the record may be modified.
 */
public class AfterSalesAuditWindow extends FadePopupWindow {
    /**
     * Used only as the denominator of the counter text.
     */
    private static final int MAX_LENGTH = 50;

    @BindView(R.id.asa_select_method)
    TextView mSelectMethod;
    @BindView(R.id.asa_remark)
    EditText mRemark;
    @BindView(R.id.asa_remain_length)
    TextView mRemainLength;

    private boolean modifiable;
    private String refundId;
    /**
     * Stays null until a menu item is picked, and ok() refuses to submit while it is null;
     * afterwards it holds the item id as text, "1" or "2".
     */
    private String method;
    private OnSubmitListener listener;

    public interface OnSubmitListener {
        void onSubmit(String method, String remark);
    }

    /**
     * Private, so callers go through create. The view is bound before it becomes the content view,
     * so every field is set before the popup can show.
     */
    private AfterSalesAuditWindow(Activity activity) {
        super(activity);
        View view = View.inflate(activity, R.layout.window_after_sales_audit, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The background is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // Shows "0/50" before any typing, because the OnTextChanged callback fires only when the
        // text changes.
        textChanged("");
    }

    public static AfterSalesAuditWindow create(Activity activity) {
        return new AfterSalesAuditWindow(activity);
    }

    public static AfterSalesAuditWindow newInstance(Activity activity) {
        return create(activity);
    }

    public void setCanModify(boolean canModify) {
        this.modifiable = canModify;
    }

    public void setModifiable(boolean modifiable) {
        setCanModify(modifiable);
    }

    /**
     * The refund bill being audited.
     */
    public void setBillId(String billId) {
        this.refundId = billId;
    }

    public void setRefundId(String refundId) {
        setBillId(refundId);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void setOnAuditListener(OnSubmitListener listener) {
        setOnSubmitListener(listener);
    }

    @OnClick(R.id.asa_select_method)
    void select() {
        // The menu is built again on every tap and anchored to the method label, which is how a
        // later change of modifiable is applied.
        PopupMenu menu = new PopupMenu(mSelectMethod.getContext(), mSelectMethod);
        menu.getMenu().add(Menu.NONE, 1, Menu.NONE, "同意退款");
        if (modifiable) {
            menu.getMenu().add(Menu.NONE, 2, Menu.NONE, "修改单价后同意退款");
        }
        menu.setOnMenuItemClickListener(item -> {
            // The item id becomes the method code: id 2 gives "2". The label then shows the chosen
            // title.
            method = String.valueOf(item.getItemId());
            mSelectMethod.setText(item.getTitle());
            return true;
        });
        menu.show();
    }

    @OnTextChanged(R.id.asa_remark)
    void textChanged(CharSequence text) {
        // Shows the typed length, not the remaining length: 12 characters give "12/50".
        mRemainLength.setText(String.format("%s/%s", text.length(), MAX_LENGTH));
    }

    @OnClick(R.id.asa_cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.asa_ok)
    void ok() {
        if (method == null) {
            Toast.makeText(activity, "请选择处理方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            // The remark is trimmed and may be empty; only the method is required.
            listener.onSubmit(method, mRemark.getText().toString().trim());
        }
        // The popup closes even when no listener is set.
        dismiss();
    }
}

/*
 * Dialog that takes a new refund unit price for one product. BaseDialog obtains the content
 * through createContentView, which also binds the views. The product setters write into those
 * views, so they need the binding to have happened first. Typed text is cut to two decimals as it
 * changes, and ok() passes it on as text through OnConfirmListener.
 */
package com.pelvatix.citymall.widgets.order.afterSales;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.BaseDialog;

import lib.common.base.utils.CollectionUtils;

/**
 * 修改退款单价弹窗: 显示商品名称、规格和原单价, 输入新单价(最多两位小数)后确认.
 * The cancel button is bound to the dialog's own cancel().
 */
public class ModifyUnitPriceDialog extends BaseDialog {

    @BindView(R.id.mup_title)
    TextView mTitle;
    @BindView(R.id.mup_product_name)
    TextView mProductName;
    @BindView(R.id.mup_product_spec)
    TextView mProductSpec;
    @BindView(R.id.mup_edit_new_price)
    EditText mEditNewPrice;
    @BindView(R.id.mup_raw_price)
    TextView mRawPrice;

    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(String price);
    }

    public ModifyUnitPriceDialog(@NonNull Activity activity) {
        super(activity, R.style.BaseDialog);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_modify_unit_price, null);
        // Binding here, against the inflated view, is what makes the setters and handlers below
        // usable.
        ButterKnife.bind(this, view);
        return view;
    }

    public void setProductName(String name) {
        mProductName.setText(name);
    }

    public void setProductSpec(String spec) {
        mProductSpec.setText(spec);
    }

    public void setProductPrice(double price) {
        // The original price is shown behind a ¥ prefix, formatted by CollectionUtils.formatMoney.
        mRawPrice.setText(String.format("原单价：¥%s", CollectionUtils.formatMoney(price)));
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps at most two decimals: "12.345" becomes "12.34".
     */
    @OnTextChanged(value = R.id.mup_edit_new_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Only the first dot counts.
        int dot = text.indexOf('.');
        // "12.345": the dot is at 2 and the length is 6, so 6 - 2 = 4 > 3 and characters 5..6 are
        // deleted, leaving "12.34"; "12.3" gives 4 - 2 = 2 and is kept. The deletion fires this
        // callback again, which then finds nothing to cut.
        if (dot >= 0 && text.length() - dot > 3) {
            editable.delete(dot + 3, text.length());
        }
    }

    @OnClick(R.id.mup_ok)
    void ok() {
        String price = mEditNewPrice.getText().toString().trim();
        // Empty input and a lone "." are refused; any other text, such as "0" or "5.", is passed
        // on without being parsed.
        if (TextUtils.isEmpty(price) || ".".equals(price)) {
            Toast.makeText(activity, "请输入新单价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            listener.onConfirm(price);
        }
        // Closes only after a price was accepted; a refused entry keeps the dialog open.
        dismiss();
    }
}

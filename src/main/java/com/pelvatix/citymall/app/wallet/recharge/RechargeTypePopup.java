/*
 * Full-screen popup that shows the chosen recharge amount and offers a bank payment option. The
 * constructor inflates and configures the window, then wires the two buttons. Tapping the bank
 * option calls the registered callback, and tapping the cancel image dismisses the popup.
 * showWithAmount formats the amount and shows the popup at the end edge of the activity's window.
 */
package com.pelvatix.citymall.app.wallet.recharge;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;

import lib.common.base.utils.CollectionUtils;

public class RechargeTypePopup extends FadePopupWindow {

    private ImageView cancelImage;
    private TextView moneyText;
    private TextView bankPayView;
    private RechargeTypePopup.Callback callback;
    /**
     * Kept so showWithAmount can anchor the popup to this activity's decor view.
     */
    private Activity activity2;

    public RechargeTypePopup(Activity activity) {
        super(activity);
        activity2 = activity;
        View view = View.inflate(activity, R.layout.window_wallet_recharge_type, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        // Being focusable and touchable outside lets the popup take input and react to taps beyond
        // its content.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        bindViews(view);
    }

    public void bindViews(View view) {
        cancelImage = view.findViewById(R.id.img_cancel);
        moneyText = view.findViewById(R.id.txt_money);
        bankPayView = view.findViewById(R.id.txt_bank_pay);
        bankPayView.setOnClickListener(this::onBankPayClicked);
        cancelImage.setOnClickListener(this::onCancelClicked);
    }

    private void onBankPayClicked(View view) {
        // With no callback set, the bank option does nothing, and it never dismisses the popup
        // itself.
        if (callback != null)
            callback.onConfirm();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public void setCallback(RechargeTypePopup.Callback callback) {
        this.callback = callback;
    }

    public void showWithAmount(String amount) {
        // The typed amount is parsed and reformatted before display, not shown as entered.
        moneyText.setText("¥" + CollectionUtils.formatAmount(CollectionUtils.parseAmount(amount)));
        showAtLocation(activity2.getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    interface Callback {
        void onConfirm();
    }
}

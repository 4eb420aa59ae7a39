/*
 * Shows the row of order action buttons that fit one order and sends their clicks to one listener.
 * The constructor reads one styleable flag to choose between two layouts. It inflates that layout
 * into this horizontal, right-aligned row and binds the buttons through ButterKnife. Callers then
 * call showActionButtons, which hides every button and then reveals the ones picked by the action
 * codes, status, ERP flag and price difference. Taps on ten of the buttons reach onViewClicked and
 * go to the listener set with setOnChildOnClickListener, if one is set.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.hll_mall_app.R;
import com.pelvatix.citymall.StyleableAttrs;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class OrderActionsView extends LinearLayout {

    @BindView(R.id.button_order_actions_confirm)
    TextView buttonActionConfirm;
    @BindView(R.id.button_order_actions_cancel)
    TextView buttonActionCancel;
    @BindView(R.id.button_order_actions_amount_paid)
    TextView buttonActionPaid;
    @BindView(R.id.button_order_actions_pay)
    TextView buttonActionPay;
    @BindView(R.id.button_order_actions_finish)
    TextView buttonActionFinish;
    @BindView(R.id.button_order_actions_makeup)
    TextView buttonActionMakeup;
    @BindView(R.id.button_order_actions_again)
    TextView buttonActionAgain;
    @BindView(R.id.button_order_actions_wait_for_supplier_confirm)
    TextView buttonActionSupplierConfirm;
    @BindView(R.id.button_order_actions_return_exchange)
    TextView buttonActionReject;
    @BindView(R.id.button_order_actions_rejected)
    TextView buttonActionRejected;
    @BindView(R.id.button_order_actions_return_exchange_detail)
    TextView buttonActionRejectDetail;
    @BindView(R.id.button_order_actions_wait_for_delivery)
    TextView buttonActionDelivery;
    @BindView(R.id.button_order_actions_erp)
    TextView buttonErp;

    /**
     * Holds all thirteen bound views, the same set as the single fields, so hideAllButtons can
     * reset them in one pass. A button added to the layout but not to this list would keep its
     * visibility from the previous call.
     */
    @BindViews({R.id.button_order_actions_again, R.id.button_order_actions_cancel, R.id.button_order_actions_confirm,
            R.id.button_order_actions_finish, R.id.button_order_actions_makeup, R.id.button_order_actions_wait_for_supplier_confirm,
            R.id.button_order_actions_pay, R.id.button_order_actions_return_exchange, R.id.button_order_actions_return_exchange_detail,
            R.id.button_order_actions_rejected, R.id.button_order_actions_wait_for_delivery, R.id.button_order_actions_erp,
            R.id.button_order_actions_amount_paid})
    List<View> buttons;

    /**
     * Optional, and null until setOnChildOnClickListener is called; taps are dropped while it is
     * null.
     */
    private OnChildClickListener listener;

    public OrderActionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void hideAllButtons() {
        ViewCollections.run(buttons, (butter, index) -> {
            butter.setVisibility(View.GONE);
        });
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Reads attribute index 0 of the ORDER_ACTIONS_VIEW set as a boolean, defaulting to false.
        // The TypedArray is recycled straight after the read and must not be touched afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.ORDER_ACTIONS_VIEW);
        boolean noBg = ta.getBoolean(0, false);
        ta.recycle();

        // True selects list_item_order_actions and false selects view_order_actions. Both are
        // inflated with this view as parent, so their children become this row's children and
        // ButterKnife binds them from here.
        View view = inflate(context, noBg ? R.layout.list_item_order_actions : R.layout.view_order_actions, this);
        ButterKnife.bind(this, view);

        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
    }

    private SpannableString buildPriceSpan(String text) {

        SpannableString span = SpannableString.valueOf(text);

        int priceColor = Color.parseColor("#222222");

        // Precondition: text contains ¥, as the only caller's text does. The span runs from the
        // start up to but not including the ¥, so the label before it takes the color and the ¥
        // and amount keep the view's own color.
        int priceColorEndIndex = text.indexOf("¥");

        span.setSpan(new ForegroundColorSpan(priceColor), 0, priceColorEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }


    public void showActionButtons(List<Integer> actions, int status, boolean erp, double deltaPrice) {

        // Every call starts with all buttons gone, so buttons shown for an earlier order never
        // carry over when the view is reused.
        hideAllButtons();

        // An ERP order shows only the ERP button, whatever the actions list holds.
        if (erp) {
            buttonErp.setVisibility(View.VISIBLE);
            return;
        }

        // With no actions, status 2 shows only the delivery button; any other status leaves the
        // row empty.
        if (actions.size() == 0) {
            if (status == 2) buttonActionDelivery.setVisibility(VISIBLE);
            return;
        }

        // Action 5 overrides every other code in the list, and only the supplier-confirm button is
        // shown.
        if (actions.contains(5)) {
            buttonActionSupplierConfirm.setVisibility(View.VISIBLE);
            return;
        }

        // Each known code reveals its own button; unknown codes are ignored and repeats only set
        // VISIBLE again. Example: actions [1, 4] with deltaPrice 12.5 show cancel, the amount-paid
        // line with the formatted price after ¥, and pay. With deltaPrice 0 the amount-paid line
        // stays hidden.
        for (Integer action : actions) {
            switch (action) {
                case 1:
                    buttonActionCancel.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 4:
                    if (deltaPrice > 0) {
                        buttonActionPaid.setVisibility(VISIBLE);
                        String vp = "您仍需补差价¥" + CollectionUtils.formatPrice(deltaPrice);
                        buttonActionPaid.setText(buildPriceSpan(vp));
                    }
                    buttonActionPay.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    buttonActionConfirm.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    buttonActionFinish.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    buttonActionAgain.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    buttonActionReject.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    buttonActionRejectDetail.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    buttonActionMakeup.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    buttonActionRejected.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public OnChildClickListener getOnChildOnClickListener() {
        return listener;
    }

    /**
     * Only ten buttons are wired here. The delivery, ERP and amount-paid views are left out, so
     * taps on them never reach the listener.
     */
    @OnClick({R.id.button_order_actions_again, R.id.button_order_actions_cancel, R.id.button_order_actions_confirm,
            R.id.button_order_actions_finish, R.id.button_order_actions_makeup, R.id.button_order_actions_wait_for_supplier_confirm,
            R.id.button_order_actions_pay, R.id.button_order_actions_return_exchange, R.id.button_order_actions_return_exchange_detail,
            R.id.button_order_actions_rejected})
    public void onViewClicked(View view) {
        if (listener != null) listener.onClick(view);
    }

    public void setOnChildOnClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildClickListener {
        void onClick(View view);
    }
}

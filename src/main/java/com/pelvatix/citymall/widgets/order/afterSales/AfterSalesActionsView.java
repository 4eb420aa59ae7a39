/*
 * Builds a right-aligned horizontal bar of nine after-sales buttons from a layout and shows only
 * those the server lists. setButtons turns each code into a position in the bound button list,
 * filters the result by the auditor flag, and hides the whole bar when no button is left.
 * showActions forwards to setButtons unchanged. The buttons are bound in the constructor, so
 * setButtons can be called any time after construction.
 */
package com.pelvatix.citymall.widgets.order.afterSales;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.right.RightTextView;

import java.util.List;

/**
 * 售后单操作按钮栏. The server sends the buttons as codes 1 to 9, each code being the position of
 * its button in {@link #mButtons}: cancel, reject, customer service, driver cancel, driver,
 * warehouse, finance, reapply, close. The clicks are bound by the hosting screen or adapter.
 */
public class AfterSalesActionsView extends LinearLayout {

    @BindView(R.id.after_sales_actions_cancel)
    RightTextView mActionsCancel;
    @BindView(R.id.after_sales_actions_reject)
    RightTextView mActionsReject;
    @BindView(R.id.after_sales_actions_customer_service)
    RightTextView mActionsCustomerService;
    @BindView(R.id.after_sales_actions_driver_cancel)
    RightTextView mActionDriverCancel;
    @BindView(R.id.after_sales_actions_driver)
    RightTextView mActionDriver;
    @BindView(R.id.after_sales_actions_warehouse)
    RightTextView mActionWarehouse;
    @BindView(R.id.after_sales_actions_finance)
    RightTextView mActionsFinance;
    @BindView(R.id.after_sales_actions_reapply)
    RightTextView mActionsReapply;
    @BindView(R.id.after_sales_actions_close)
    RightTextView mActionClose;
    /**
     * The order of these ids is the code mapping: code n shows mButtons.get(n - 1), so reordering
     * the ids changes which button a code shows.
     */
    @BindViews({R.id.after_sales_actions_cancel, R.id.after_sales_actions_reject,
            R.id.after_sales_actions_customer_service, R.id.after_sales_actions_driver_cancel,
            R.id.after_sales_actions_driver, R.id.after_sales_actions_warehouse,
            R.id.after_sales_actions_finance, R.id.after_sales_actions_reapply,
            R.id.after_sales_actions_close})
    List<View> mButtons;

    /**
     * There is no Context-only constructor, so the view is created with attributes, as when it is
     * inflated from XML.
     */
    public AfterSalesActionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AfterSalesActionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Inflating with this bar as the root attaches the layout's children to the bar and
        // returns the bar, so ButterKnife finds every button under it.
        ButterKnife.bind(this, inflate(context, R.layout.view_after_sales_actions, this));
    }

    /**
     * Shows the buttons whose codes are in the list. The audit buttons (reject, customer service,
     * finance, close) belong to the auditing side and the purchaser's own (cancel, reapply) to the
     * other side, so auditor picks which of the two sets may show. With no button left the whole
     * bar is hidden.
     */
    public void setButtons(List<Integer> buttonList, boolean auditor) {
        boolean any = false;
        for (int i = 0; i < mButtons.size(); i++) {
            View button = mButtons.get(i);
            // A null list shows no button. Example: list [2, 5] with auditor true: position 1
            // (reject, code 2) stays shown as an audit button, and position 4 (driver, code 5)
            // stays shown because the auditor flag doesn't touch it; with auditor false, reject is
            // hidden.
            boolean visible = buttonList != null && buttonList.contains(i + 1);
            // The buttons are compared by identity; this works because mButtons and the single
            // fields are bound to the same views. Driver cancel, driver and warehouse fall through
            // both branches and ignore the auditor flag.
            if (button == mActionsReject || button == mActionsCustomerService
                    || button == mActionsFinance || button == mActionClose) {
                visible &= auditor;
            } else if (button == mActionsCancel || button == mActionsReapply) {
                visible &= !auditor;
            }
            button.setVisibility(visible ? VISIBLE : GONE);
            any |= visible;
        }
        // any is false for a null or empty list, or when the auditor filter removes every listed
        // code, and then the bar collapses.
        setVisibility(any ? VISIBLE : GONE);
    }

    public void showActions(List<Integer> buttonList, boolean auditor) {
        setButtons(buttonList, auditor);
    }
}

/*
 * Shows the top part of an order detail screen: the order status, shop and supplier names, pickup
 * or delivery time and address, the newest order-log entry, and an optional payment countdown. The
 * three-argument constructor inflates the layout and binds the views. setData then fills them from
 * an OrderResp, and setLogData fills them from the order log. startCountdown runs a per-second
 * timer that rewrites the status description and calls the callback's onRefresh when time runs
 * out. Because setData cancels any running timer, startCountdown has to be called after it;
 * cancelCountdown stops the timer from outside.
 */
package com.pelvatix.citymall.widgets.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.detail.OrderDetailCallback;
import com.pelvatix.citymall.app.order.detail.OrderStatus;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderLogListResp;
import com.pelvatix.citymall.common.CountdownTimer;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OrderDetailHeader extends ConstraintLayout {
    /**
     * Receives clicks forwarded by onClick; it is set through the overridden setOnClickListener
     * instead of the View's own listener slot.
     */
    private View.OnClickListener clickListener;
    /**
     * The single running timer, replaced on each startCountdown and cancelled by setData and
     * cancelCountdown.
     */
    private CountdownTimer countDownTimer;
    @BindView(R.id.odh_address)
    TextView mAddress;
    @BindView(R.id.odh_contact)
    TextView mContact;
    @BindView(R.id.odh_lift_group)
    Group mLiftGroup;
    @BindView(R.id.odh_shop_name)
    TextView mShopName;
    @BindView(R.id.odh_status_desc)
    TextView mStatusDesc;
    @BindView(R.id.odh_status_label)
    TextView mStatusLabel;
    @BindView(R.id.odh_supplier_name)
    TextView mSupplierName;
    @BindView(R.id.odh_time)
    TextView mTime;
    @BindView(R.id.odh_top_bg)
    View mTopBg;
    @BindView(R.id.odh_trace_btn)
    TextView mTraceBtn;
    @BindView(R.id.odh_trace_desc)
    TextView mTraceDesc;
    @BindView(R.id.odh_trace_group)
    Group mTraceGroup;
    @BindView(R.id.odh_trace_label)
    TextView mTraceLabel;
    /**
     * Read when the timer finishes, so the callback from the most recent startCountdown is the one
     * notified.
     */
    private OrderDetailCallback timeoutListener;

    public OrderDetailHeader(Context context) {
        this(context, null);
    }

    /**
     * Both inputs use the yyyyMMddHHmm pattern. The start is shown with its full date and the end
     * with only its time, joined by a dash. An end whose last four characters are 2400 is not
     * parsed but printed as the literal 24:00. endDate must be non-null, since endsWith is called
     * on it.
     */
    private String formatDateRange(String startDate, String endDate) {
        String result = DateUtils.format(DateUtils.parse(startDate, "yyyyMMddHHmm"), "yyyy-MM-dd HH:mm");
        if (endDate.endsWith("2400")) {
            return result + "-24:00";
        }
        return result + "-" + DateUtils.format(DateUtils.parse(endDate, "yyyyMMddHHmm"), "HH:mm");
    }

    /**
     * Sets hour and minute to zero (Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE) and puts
     * the whole count into the seconds field, letting the lenient calendar carry into minutes and
     * hours. For example, 125 gives 02:05 with mm:ss, and 3725 gives 01:02:05 with HH:mm:ss.
     * Counts of 86400 or more wrap, since HH shows only the hour of the day.
     */
    private String formatCountdown(int countdown) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, countdown);
        SimpleDateFormat simpleDateFormat = countdown < 3600 ? new SimpleDateFormat("mm:ss", Locale.getDefault()) : new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(calendar.getTime());
    }

    public void cancelCountdown() {
        CountdownTimer countdownTimer = this.countDownTimer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Returns 0 until the header has been laid out, as a View's height is only known after a
     * layout pass.
     */
    public int getBgHeight() {
        return this.mTopBg.getHeight();
    }

    @OnClick
    public void onClick(View view) {
        // Passes a bound view's click to the listener stored by setOnClickListener; when none is
        // stored, the click is ignored.
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void startCountdown(long seconds, OrderDetailCallback orderDetailCallback) {
        // -1 means there is no countdown; returning here leaves any earlier timer and callback
        // untouched.
        if (seconds == -1) {
            return;
        }
        this.timeoutListener = orderDetailCallback;
        // Replaces the old status description with a fixed unpaid-cancellation message while the
        // new timer starts.
        this.mStatusDesc.setText("倒计时结束还未支付，订单将自动取消");
        CountdownTimer countdownTimer = this.countDownTimer;
        // Any earlier timer is cancelled, so only one timer writes to mStatusDesc.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The duration is converted to milliseconds with a one-second tick, and onTick divides the
        // remaining time back to whole seconds for formatCountdown.
        CountdownTimer timer = new CountdownTimer(seconds * 1000, 1000L) {
            @Override
            public void onFinish() {
                OrderDetailHeader.this.timeoutListener.onRefresh();
            }

            @Override
            public void onTick(long millisUntilFinished, long tickInterval) {
                OrderDetailHeader.this.mStatusDesc.setText(OrderDetailHeader.this.formatCountdown((int) (millisUntilFinished / 1000)));
                OrderDetailHeader.this.mStatusDesc.append("后还未支付，订单将自动取消");
            }
        };
        this.countDownTimer = timer;
        timer.start();
    }

    public OrderDetailHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public void setData(OrderResp orderResp) {
        String str;
        // Cancelling first stops a countdown from a previous order from overwriting the new status
        // text.
        CountdownTimer countdownTimer = this.countDownTimer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Takes the first OrderStatus whose code equals the order's sub-bill status. When none
        // match, the status label and description keep their previous text.
        for (OrderStatus orderStatus : OrderStatus.values()) {
            if (orderResp.getSubBillStatus() == orderStatus.getCode()) {
                this.mStatusLabel.setText(orderStatus.getTitle(orderResp));
                this.mStatusLabel.setCompoundDrawablesWithIntrinsicBounds(orderStatus.getIcon(orderResp), 0, 0, 0);
                this.mStatusDesc.setText(orderStatus.getDescription(orderResp));
                break;
            }
        }
        TextView textView = this.mShopName;
        // With a stall name, the shop line reads stall name, a dash, then shop name; without one,
        // it shows only the shop name.
        if (TextUtils.isEmpty(orderResp.getStallName())) {
            str = "";
        } else {
            str = orderResp.getStallName() + " - ";
        }
        textView.setText(String.format("%s%s", str, orderResp.getShopName()));
        String dateRange = formatDateRange(orderResp.getSubBillExecuteDate(), orderResp.getSubBillExecuteEndDate());
        // Deliver type 2 is shown as pickup, with pickup labels and the contact row made visible
        // (0 is View.VISIBLE). Any other type is shown as delivery with that group hidden (8 is
        // View.GONE).
        if (orderResp.getDeliverType() == 2) {
            this.mTime.setText(String.format("提货时间：%s", dateRange));
            this.mAddress.setText(String.format("提货地址：%s", orderResp.getHouseAddress()));
            this.mLiftGroup.setVisibility(0);
            this.mContact.setText(String.format("联系方式：%s / %s", orderResp.getHouseCharge(), orderResp.getHouseLinkTel()));
        } else {
            this.mTime.setText(String.format("要求到货日期：%s", dateRange));
            this.mAddress.setText(String.format("送货地址：%s", orderResp.getReceiverAddress()));
            this.mLiftGroup.setVisibility(8);
        }
        this.mSupplierName.setText(orderResp.getSupplyShopName());
        this.mSupplierName.getParent().requestLayout();
    }

    public void setLogData(List<OrderLogListResp.OrderLogBean> list) {
        // The list is stored as the trace button's tag before the empty check, so whatever reads
        // the tag sees the current log even when it is null or empty.
        this.mTraceBtn.setTag(list);
        if (CollectionUtils.isEmpty(list)) {
            this.mTraceGroup.setVisibility(8);
            return;
        }
        this.mTraceGroup.setVisibility(0);
        // Only the first entry is shown, with its opTime converted from yyyyMMddHHmmss to
        // yyyy-MM-dd HH:mm:ss.
        OrderLogListResp.OrderLogBean orderLogBean = list.get(0);
        this.mTraceLabel.setText(orderLogBean.getOpTypeName());
        this.mTraceDesc.setText(String.format("%s  %s", orderLogBean.getTitle(), DateUtils.convertFormat(orderLogBean.getOpTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss")));
    }

    public OrderDetailHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflating with this as root attaches the layout's views to the header. Binding them
        // right away means the setters work as soon as construction ends.
        ButterKnife.bind(this, View.inflate(context, R.layout.view_order_detail_header, this));
        // Runs after binding because mStatusLabel must already be set when StatusBarHelper adds
        // its margin.
        StatusBarHelper.addStatusBarMargin(this.mStatusLabel);
    }
}

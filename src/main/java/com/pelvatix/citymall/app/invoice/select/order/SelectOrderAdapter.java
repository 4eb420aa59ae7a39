/*
 * Renders each InvoiceOrderBean as one row of the invoice order list. A row shows the formatted
 * amount, the creation time, the pay type with an optional pay method, and the bill number as a
 * colored link. convert() stores the bean as the bill-number view's tag. When the link is tapped,
 * the span reads that tag and opens either the order detail screen or the after-sales detail
 * screen, depending on the bill type.
 */
package com.pelvatix.citymall.app.invoice.select.order;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.afterSales.detailsShow.DetailsShowActivity;
import com.pelvatix.citymall.app.order.detail.OrderDetailActivity;
import com.pelvatix.citymall.app.order.OrderStatusText;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderBean;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

public class SelectOrderAdapter extends BaseQuickAdapter<InvoiceOrderBean, BaseViewHolder> {

    public SelectOrderAdapter() {
        super(R.layout.item_invoice_select_order);
    }

    /**
     * Makes the part of the text starting at the bill number clickable.
     */
    private SpannableString buildClickableBillNo(String text, String billNo) {
        SpannableString string = new SpannableString(text);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The span holds no item of its own; it reads the bean that convert stored as the
                // view's tag, so the click follows whatever row the view currently shows.
                Object tag = widget.getTag();
                if (tag instanceof InvoiceOrderBean) {
                    InvoiceOrderBean bean = (InvoiceOrderBean) tag;
                    // Bill type 1 opens the order detail screen; any other type opens the
                    // after-sales detail screen, which requires the view's context to be an
                    // Activity.
                    if (bean.getBillType() == 1) {
                        OrderDetailActivity.start(bean.getBillID(), "1");
                    } else {
                        DetailsShowActivity.launch((Activity) widget.getContext(), bean.getBillID());
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Runs after super so that this fixed color replaces the default link color.
                ds.setColor(Color.parseColor("#5695D2"));
            }
        };
        // The span runs from the first occurrence of billNo to the end of the text, so only the
        // number is clickable and the prefix is not. For example, with a 4-character prefix and
        // bill number "123", the text has 7 characters and the span covers indices 4 to 7.
        string.setSpan(span, text.indexOf(billNo), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceOrderBean item) {
        String payType = OrderStatusText.getPayTypeName(item.getPayType());
        StringBuilder builder = new StringBuilder();
        // An empty pay type suppresses the whole line, including the pay method.
        if (!TextUtils.isEmpty(payType)) {
            builder.append(payType);
            String payMethod = OrderStatusText.getPayMethodName(item.getPaymentWay());
            if (!TextUtils.isEmpty(payMethod)) {
                // The pay method is appended only when it is non-empty, wrapped in full-width
                // parentheses after the pay type.
                builder.append("（");
                builder.append(payMethod);
                builder.append("）");
            }
        }

        // The label prefix depends on the bill type: type 1 gets the order prefix, and every other
        // type gets the refund prefix.
        String order = item.getBillType() == 1 ? "订单号：" : "退款单号：";
        order = order + item.getBillNo();

        TextView orderView = helper.setText(R.id.iso_amount, String.format("¥%s", CollectionUtils.formatAmount(item.getAmount())))
                .setText(R.id.iso_time, DateUtils.formatTime(item.getBillCreateTime()))
                .setText(R.id.iso_pay_method, builder)
                .setText(R.id.iso_order_no, buildClickableBillNo(order, item.getBillNo()))
                .getView(R.id.iso_order_no);
        // The tag is what the ClickableSpan's onClick reads to decide which screen to open.
        orderView.setTag(item);
        // Without a LinkMovementMethod, the TextView does not pass touches to the ClickableSpan,
        // and the link cannot be tapped.
        orderView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * Binds after-sales bill records to rows of a single layout. The text comes from AfterSalesTexts
 * and depends on the adapter's customerService flag, and the same flag is passed to each row's
 * actions view. Bills can be removed or replaced in place after being located by list equality.
 * Click listeners for the thumbnail, the supplier button and each action button are registered
 * when a holder is created, so the hosting screen handles them through the base adapter's
 * child-click callback.
 */
package com.pelvatix.citymall.app.order.afterSales.common;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.widgets.order.afterSales.AfterSalesActionsView;
import com.pelvatix.citymall.wigdet.CommodityThumbnailView;

import java.util.List;

import lib.common.base.utils.DateUtils;

/**
 * Adapter for bill list
 */
public class BillListAdapter extends BaseQuickAdapter<OrderListResp.RecordsBean, BaseViewHolder> {
    /**
     * Fixed at construction. It selects the wording in statusText and is forwarded to
     * AfterSalesActionsView for every row.
     */
    private boolean customerService;
    public BillListAdapter(@Nullable List<OrderListResp.RecordsBean> data) {
        // The single-argument form uses the non-customer-service wording and buttons.
        this(data, false);
    }

    public BillListAdapter(@Nullable List<OrderListResp.RecordsBean> data, boolean customerService) {
        super(R.layout.list_item_after_sales_bill, data);
        this.customerService = customerService;
    }

    /**
     * Returns -1 for a null item or null or empty data so callers skip the change. Otherwise
     * List.indexOf matches by equals and returns the first match.
     */
    private int indexOfBean(OrderListResp.RecordsBean item) {
        if (item == null || mData == null || mData.isEmpty()) {
            return -1;
        }

        return mData.indexOf(item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResp.RecordsBean item) {
        helper.setText(R.id.asb_supplier_name, item.getSupplyShopName());

        CommodityThumbnailView thumbnailView = helper.getView(R.id.asb_thumbnail_wrapper);
        thumbnailView.setThumbnailListData(item.getDetailList());

        // Types 1 and 2 show the currency sign. Types 3, 4 and any unknown type show the return
        // character, so type 3 gives "退".
        boolean refundMoney = item.getRefundBillType() == 1 || item.getRefundBillType() == 2;
        String label = (refundMoney ? "¥" : "退");

        String billType = AfterSalesTexts.refundTypeText(item.getRefundBillType());
        String status = AfterSalesTexts.statusText(item.getRefundBillStatus(), customerService);
        // For example, type 1 with status 1 and customerService true gives "仅退款，待客服审核". An unknown
        // code leaves an empty part beside the comma.
        String typeAndStatus = billType + "，" + status;

        // The raw creation time is turned into a string before parsing, then shown as yyyy/MM/dd.
        String createTime = DateUtils.formatDate(
                DateUtils.toDate(String.valueOf(item.getRefundBillCreateTime())), "yyyy/MM/dd");

        helper.setText(R.id.asb_bill_type, label)
                .setText(R.id.asb_bill_status, typeAndStatus)
                .setText(R.id.asb_apply_time, "申请时间：" + createTime);

        AfterSalesActionsView actionsView = helper.getView(R.id.asb_actions);
        actionsView.setButtons(item.getButtonList(), customerService);
    }

    /** Remove specified bill from adapter */
    public void removeBill(OrderListResp.RecordsBean item) {
        int pos = indexOfBean(item);
        // A bill that is not in the list is ignored silently.
        if (pos > -1) {
            remove(pos);
        }
    }

    /** Replace item with new item */
    public void replaceBill(OrderListResp.RecordsBean oldItem, OrderListResp.RecordsBean newItem) {
        int pos = indexOfBean(oldItem);
        // Nothing happens if the old bill is absent or the new one is null. setData keeps the row
        // at the same position.
        if (pos != -1 && newItem != null) {
            setData(pos, newItem);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached once per holder rather than in convert, so rebinding a recycled
        // row does not add them again. The action ids belong to the AfterSalesActionsView inside
        // each row.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        holder.addOnClickListener(R.id.asb_thumbnail_wrapper)
              .addOnClickListener(R.id.asb_supplier_btn)
              //actions
              .addOnClickListener(R.id.after_sales_actions_cancel)
              .addOnClickListener(R.id.after_sales_actions_reject)
              .addOnClickListener(R.id.after_sales_actions_customer_service)
              .addOnClickListener(R.id.after_sales_actions_finance)
              .addOnClickListener(R.id.after_sales_actions_reapply)
              .addOnClickListener(R.id.after_sales_actions_details)
              .addOnClickListener(R.id.after_sales_actions_close);
        return holder;
    }
}

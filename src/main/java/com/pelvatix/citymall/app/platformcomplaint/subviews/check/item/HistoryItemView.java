/*
 * Renders one complaint history entry as a row. The constructor inflates the item layout, looks up
 * its child views and adds the layout to itself. bindHeader then fills the logo and creator line
 * and calls bindStatus and bindDetail. bindStatus picks the company shown and the title from the
 * entry's status and source. bindDetail shows the detail block for statuses 1 and 6, with type,
 * reason, order number, explanation and image thumbnails, or the reply block for status 2.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.complain.ComplainHistoryResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.DateUtils;
import com.pelvatix.citymall.common.DensityUtils;

public class HistoryItemView extends LinearLayout {

    /**
     * Kept for dp conversion and for creating the thumbnail views in bindDetail.
     */
    private Context context;
    private TextView companyName, creatorText, titleText, typeText, reasonText, orderNumText, infoText, replyText;
    private GlideImageView logo;
    private LinearLayout detailLayout;
    private LinearLayout replyLayout;
    private LinearLayout imgsLayout;

    /**
     * Set before any bind call; every bind method reads it.
     */
    private ComplainHistoryResp.History history;

    public HistoryItemView(Context context, ComplainHistoryResp.History history) {
        super(context);
        this.history = history;
        this.context = context;
        // Inflated with attachToRoot false, so the inflated root itself is returned and then added
        // explicitly below.
        View root = LayoutInflater.from(context).inflate(R.layout.view_complain_history_item, this, false);
        companyName = root.findViewById(R.id.txt_company);
        creatorText = root.findViewById(R.id.txt_createBy);
        logo = root.findViewById(R.id.img_logo);
        titleText = root.findViewById(R.id.txt_complain_title);
        detailLayout = root.findViewById(R.id.ll_complain_detail);
        typeText = root.findViewById(R.id.txt_complain_type);
        reasonText = root.findViewById(R.id.txt_complain_reason);
        orderNumText = root.findViewById(R.id.txt_complain_ordernum);
        infoText = root.findViewById(R.id.txt_complain_info);
        replyLayout = root.findViewById(R.id.ll_reply_detail);
        replyText = root.findViewById(R.id.txt_reply);
        imgsLayout = root.findViewById(R.id.ll_complaintImgs);
        this.addView(root);
        bindHeader();
    }


    private void bindHeader() {
        logo.setImageURL(history.getGroupLogoUrl());
        // Joins the creator name and the formatted creation time with a single space.
        creatorText.setText(String.format("%s %s", history.getCreateBy(), DateUtils.formatTime(history.getCreateTime())));
        bindStatus();
        bindDetail();

    }

    private void bindStatus() {
        // Both stay empty for any status outside 1 to 6, so such a row shows a blank company and
        // title.
        String title = "";
        String company = "";
        switch (history.getStatus()) {
            case 1:
                company = history.getPurchaserName();
                title = String.format("采购商 (%s) 发起了投诉", company);
                break;
            case 2:
                // For a reply, source 1 names the purchaser and source 2 the supplier; any other
                // source uses the customer-service name from resources. For example, source 2
                // shows getSupplyName and a title built with the supplier label.
                if (history.getSource() == 1){
                    company = history.getPurchaserName();
                } else if (history.getSource() == 2) {
                    company = history.getSupplyName();
                } else {
                    company = getContext().getString(R.string.customer_service_name);
                }
                // Only source 3 gets the fixed title without a company name.
                if (history.getSource() == 3) {
                    title = "平台客服回复了投诉";
                } else {
                    title = String.format("%s %s 回复了投诉", history.getSource() == 1 ? "采购商" : "供应商", company);
                }
                break;
            case 3:
                company = history.getPurchaserName();
                title = String.format("采购商 (%s) 结束了投诉", company);
                break;
            case 4:
                company = history.getPurchaserName();
                title = String.format("采购商 (%s) 撤销了投诉", company);
                break;
            case 5:
                // Source 2 attributes the intervention request to the supplier; any other source
                // falls back to the purchaser.
                if (history.getSource() == 2) {
                    company = history.getSupplyName();
                } else {
                    company = history.getPurchaserName();
                }
                title = String.format("%s（%s）申请了平台介入", history.getSource() == 2 ? "供应商" : "采购商", company);

                break;
            case 6:
                company = history.getPurchaserName();
                title = String.format("采购商 (%s) 发起了继续投诉", company);
                break;
        }

        companyName.setText(company);
        titleText.setText(title);
    }

    private void bindDetail() {
        switch (history.getStatus()) {
            case 1:
            // Status 6 uses the same detail block as status 1.
            case 6:
                detailLayout.setVisibility(View.VISIBLE);
                typeText.setText(history.getTypeName());
                reasonText.setText(history.getReasonName());
                orderNumText.setText(history.getBillID());
                infoText.setText(history.getComplaintExplain());
                String urls = history.getImgUrls();
                // getImgUrls must not be null here, since length() is called on it. An empty
                // string ends binding with no thumbnails.
                if (urls.length() == 0) {
                    return;
                }

                // Each thumbnail is 40 dp square with a 10 dp right gap, and all of them share
                // this one params object.
                int size = DensityUtils.dp2px(context, 40.0F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = DensityUtils.dp2px(context, 10.0F);
                // the image URLs are a comma-separated list
                String[] photos = urls.split(",");
                GlideImageView imageView;
                for (int i = 0; i < photos.length; i++) {
                    imageView = new GlideImageView(context);
                    imageView.setLayoutParams(params);
                    // Each thumbnail receives the whole array through setUrls but displays only
                    // its own entry. For "a,b", two views are added, both holding [a, b], showing
                    // a and b respectively.
                    imageView.setUrls(photos);
                    imageView.setImageURL(photos[i]);
                    imageView.setPreviewEnabled(true);
                    imgsLayout.addView(imageView);
                }
                break;
            case 2:
                // Only the reply text is filled here. For statuses other than 1, 2 and 6, both
                // blocks keep the visibility set in the layout.
                replyLayout.setVisibility(View.VISIBLE);
                replyText.setText(history.getReply());
                break;
        }
    }
}

/*
 * Lays out one order row for the flipping order strip: a product image, a status icon, the group
 * name in brackets, a status label and order info. The constructor inflates the row and looks up
 * its views once, and setData fills them from a FlipOrderBean. The numeric subBillStatus is mapped
 * separately to a drawable and to a label.
 */
package com.pelvatix.citymall.wigdet.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.main.FlipOrderBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class FlipOrderItemView extends ConstraintLayout {
    /**
     * These view references are found once in the constructor and are reused on each setData call.
     */
    private GlideImageView imageView;
    private GlideImageView statusImageView;
    private TextView groupNameText;
    private TextView subBillStatusText;
    private TextView billInfoText;

    public FlipOrderItemView(@NonNull Context context) {
        this(context, null);
    }

    public FlipOrderItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipOrderItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.bg_flip_order_item);
        View.inflate(context, R.layout.view_main_order_flip_item, this);

        imageView = findViewById(R.id.img_imgUrl);
        statusImageView = findViewById(R.id.img_status);
        groupNameText = findViewById(R.id.txt_groupName);
        subBillStatusText = findViewById(R.id.txt_subBillStatus);
        billInfoText = findViewById(R.id.txt_billInfo);
    }

    /**
     * 1=待接单，2=待发货，3=已发货，6=已完成，7=已取消
     */
    private int getStatusIcon(int billStatus) {
        // Only the five listed codes have an icon; any other code returns 0 and no drawable
        // resource.
        switch (billStatus) {
            case 1:
                return R.drawable.ic_main_order_status_1;
            case 2:
                return R.drawable.ic_main_order_status_2;
            case 3:
                return R.drawable.ic_main_order_status_3;
            case 6:
                return R.drawable.ic_main_order_status_6;
            case 7:
                return R.drawable.ic_main_order_status_7;
        }

        return 0;
    }

    /**
     * Uses the same codes as getStatusIcon, so a status has both an icon and a label or has
     * neither; an unknown code gives an empty label.
     */
    private String getStatusText(int billStatus) {
        switch (billStatus) {
            case 1:
                return "待接单";
            case 2:
                return "待发货";
            case 3:
                return "已发货";
            case 6:
                return "已完成";
            case 7:
                return "已取消";
        }

        return "";
    }

    /**
     * The group name is wrapped in full-width brackets, so "North" is shown as "【North】"; a null
     * name is shown as "【null】".
     */
    public void setData(FlipOrderBean data) {
        imageView.setImageURL(data.getImgUrl());
        statusImageView.setImageURL(getStatusIcon(data.getSubBillStatus()));
        groupNameText.setText(String.format("【%s】", data.getGroupName()));
        subBillStatusText.setText(getStatusText(data.getSubBillStatus()));
        billInfoText.setText(data.getBillInfo());
    }
}

/*
 * Renders inspection list rows: each row shows the supplier shop, the purchasing shop, the
 * creation date and a horizontal strip of image thumbnails built from a comma-separated URL
 * string. Row holders are recycled, so convert rebuilds the strip from scratch for every item it
 * binds.
 */
package com.pelvatix.citymall.app.order.inspection.list;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.inspection.InspectionListItem;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.DateUtils;
import lib.core.base.utils.DisplayUtils;

import java.util.List;

public class InspectItemAdapter extends BaseQuickAdapter<InspectionListItem, BaseViewHolder> {

    /**
     * Used to create the image views, to load the placeholder drawable and to convert the corner
     * radius from dp.
     */
    private Context context;

    public InspectItemAdapter(Context context, @Nullable List<InspectionListItem> data) {
        super(R.layout.list_item_inspection_info, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionListItem item) {
        TextView shopName = helper.getView(R.id.txt_supplyer_shop_name);
        TextView purchaseShopName = helper.getView(R.id.txt_purchase_shop_name);
        TextView uploadTime = helper.getView(R.id.txt_time);
        LinearLayout images = helper.getView(R.id.scroll_imgs);
        shopName.setText(item.getSupplyShopName());
        purchaseShopName.setText(item.getShopName());
        // Shows only the date part: yyyyMMddHHmmss becomes yyyy/MM/dd.
        uploadTime.setText(DateUtils.convertFormat(item.getCreateTime(),"yyyyMMddHHmmss","yyyy/MM/dd"));
        String[] imgUrls = item.getInspectionImgUrl().split(",");
        // Clears thumbnails left from the item this recycled holder showed before; without it,
        // images from earlier rows would pile up in the strip.
        images.removeAllViews();
        for (String imgUrl:imgUrls) {
            GlideImageView imageView = new GlideImageView(context);
            // Thumbnails are 63 dp squares in pixels with a raw 10 px left margin, while the 3 dp
            // corner radius below is converted through dip2px.
            int size = DensityUtils.dpToPx(63);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.setMargins(10, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setPlaceholder(ContextCompat.getDrawable(context, R.drawable.ic_main_category_placeholder_2));
            imageView.setRadius(DisplayUtils.dip2px(context,3.0F));
            imageView.setImageURL(imgUrl);
            imageView.setUrls(imgUrls);
            imageView.setPreviewEnabled(true);
            images.addView(imageView);
        }
    }
}

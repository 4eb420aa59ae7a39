/*
 * Section adapter for product qualifications: header rows show a qualification's name and check
 * time, and item rows show one image. Items are tagged with their entity and headers with null;
 * GoodsAptitudeDecoration reads that tag to tell images from headers.
 */
package com.pelvatix.citymall.app.aptitude.goods;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.supplier.AptitudeBean;
import com.pelvatix.citymall.bean.supplier.AptitudeEntity;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.DateUtils;

public class GoodsAptitudeAdapter extends BaseSectionQuickAdapter<AptitudeEntity, BaseViewHolder> {

    public GoodsAptitudeAdapter() {
        super(R.layout.item_gallery, R.layout.item_aptitude_goods_header, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AptitudeEntity item) {
        // Headers clear the tag because a recycled holder may still carry an image item's entity,
        // which would make the decoration give the header image spacing.
        helper.itemView.setTag(null);
        AptitudeBean aptitude = item.getAptitude();
        // The divider flag is false only for the header at adapter position 0. The check time goes
        // from yyyyMMddHHmm to the display pattern, and its flag is true only when a check time
        // exists.
        helper.setText(R.id.agh_label, aptitude.getAptitudeName())
                .setGone(R.id.agh_div, helper.getAdapterPosition() != 0)
                .setText(R.id.agh_time, DateUtils.formatDate(aptitude.getCheckTime(), "yyyyMMddHHmm", "\u68c0\u6d4b\u65e5\u671f\uff1ayyyy-MM-dd HH:mm"))
                .setGone(R.id.agh_time, !TextUtils.isEmpty(aptitude.getCheckTime()));
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Fit-center is set once per image holder when it is created, not on every bind.
        if (viewType != SECTION_HEADER_VIEW) {
            GlideImageView imageView = viewHolder.getView(R.id.ig_image);
            imageView.setFitCenter(true);
        }
        return viewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, AptitudeEntity item) {
        helper.itemView.setTag(item);
        GlideImageView imageView = helper.getView(R.id.ig_image);
        // Shows this item's own URL; passing the full comma-split list as well gives the image
        // view every picture in the qualification.
        imageView.setImageURL(item.t);
        imageView.setUrls(item.getAptitude().getAptitudeUrl().split(","));
    }
}

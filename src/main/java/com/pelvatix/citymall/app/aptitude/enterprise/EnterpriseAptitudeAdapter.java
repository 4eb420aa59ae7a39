/*
 * Binds each supplier qualification to a row with its name as the title and a gallery of its
 * images, split from one comma-separated URL string.
 */
package com.pelvatix.citymall.app.aptitude.enterprise;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.supplier.AptitudeBean;
import com.pelvatix.citymall.widgets.GalleryView;

import java.util.Arrays;
import java.util.List;

public class EnterpriseAptitudeAdapter extends BaseQuickAdapter<AptitudeBean, BaseViewHolder> {

    public EnterpriseAptitudeAdapter() {
        super(R.layout.item_aptitude_enterprise);
    }

    @Override
    protected void convert(BaseViewHolder helper, AptitudeBean item) {
        helper.setText(R.id.iae_title, item.getAptitudeName());
        GalleryView galleryView = helper.getView(R.id.iae_gallery);
        // Only the outer whitespace is trimmed, so " a,b " gives ["a","b"]; an empty string still
        // yields one empty entry.
        List<String> data = Arrays.asList(item.getAptitudeUrl().trim().split(","));
        galleryView.setData(data);
    }
}

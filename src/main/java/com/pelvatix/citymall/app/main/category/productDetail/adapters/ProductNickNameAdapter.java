/*
 * Renders each value as a tag in a flow layout, inflating one TextView per item, and marks none as
 * selected.
 */
package com.pelvatix.citymall.app.main.category.productDetail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hll_mall_app.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ProductNickNameAdapter<T> extends TagAdapter<T> {

    private LayoutInflater inflater;


    public ProductNickNameAdapter(Context context, List<T> dataList) {
        super(dataList);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public boolean setSelected(int position, T t) {
        // Always false, so no tag starts out selected.
        return false;
    }

    @Override
    public View getView(FlowLayout parent, int position, T s) {
        // Inflated with attachToRoot false, so the parent is used only for layout parameters.
        TextView tv = (TextView) inflater.inflate(R.layout.view_item_product_nick_name, parent, false);
        // String.valueOf accepts any item type and prints a null item as "null".
        tv.setText(String.valueOf(s));
        return tv;
    }
}

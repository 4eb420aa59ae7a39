/*
 * Builds one cell that shows a product attribute: the constructor inflates the cell layout, binds
 * its two text views and fills them from the attribute bean. setData formats the value text by
 * attribute kind and shows the key note as given.
 */
package com.pelvatix.citymall.app.main.category.productDetail.subviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.ProductBean;

import com.pelvatix.citymall.common.DensityUtils;

public class ProductAttrView extends LinearLayout {

    @BindView(R.id.attr_attrValue) TextView attr_attrValue;
    @BindView(R.id.attr_keyNote) TextView attr_keyNote;

    public ProductAttrView(Context context, ProductBean.ProductAttr attr) {
        super(context);

        initView(context);
        setData(attr);
    }
    private void initView(Context context){
        ViewGroup group = (ViewGroup)inflate(context, R.layout.list_item_product_detail_attr, null);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Each cell is a quarter of the screen width and a fixed 60dp high, so a 1080px-wide
        // screen gives 270px cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 4,DensityUtils.dip2px(context,60f));
        addView(group,params);
        // Views are looked up inside the inflated group, so that layout must contain both ids.
        ButterKnife.bind(this,group);
    }

    public void setData(ProductBean.ProductAttr attr){
        String attrKey = attr.getAttrKey();
        String keyNote = attr.getKeyNote();
        String attrValue = attr.getAttrValue();

        //商品区域
        if (TextUtils.equals(attr.getWidget(), "area") && !TextUtils.isEmpty(attrValue)) {
            // Area values are comma separated; with three or more parts the first and third are
            // joined, so "a,b,c" shows "a-c", while "a,b" shows only "a".
            String[] split = attrValue.split(",");
            if (split.length > 2) {
                attr_attrValue.setText(String.format("%s-%s", split[0], split[2]));
            }else {
                attr_attrValue.setText(split[0]);
            }

        //商品保修期
        }
        else {
            if (TextUtils.equals(attrKey,"guaranteePeriod")){
                attr_attrValue.setText(String.format("%s天",attrValue));
            }
            else {
                if (attrValue !=null && attrValue.length() > 0) {
                    attr_attrValue.setText(attrValue);
                } else {
                    attr_attrValue.setText("无");
                }
            }
        }


        attr_keyNote.setText(keyNote);
    }

}

/*
 * A box under a product row listing attached goods, each as a name with its spec and an "x" count
 * with its unit. Three setters take different bean types. Each sets the label, turns every bean
 * into a Line and replaces the whole adapter list, so one view can switch between deposit and
 * bundled goods. LineAdapter draws the Lines as rows in a RecyclerView.
 */
package com.pelvatix.citymall.widgets.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDepositBean;
import com.pelvatix.citymall.wigdet.TriangleView;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品行下方的附加商品列表: 押金商品或搭售商品, 每行 "名称（规格）" 与 "x数量单位".
 * The arrow above the box points up at the product row it belongs to.
 */
public class AppendGoodsList extends LinearLayout {

    @BindView(R.id.agl_arrow)
    TriangleView mArrow;
    @BindView(R.id.agl_label)
    TextView mLabel;
    @BindView(R.id.agl_list)
    RecyclerView mListView;

    private final LineAdapter adapter = new LineAdapter();

    public AppendGoodsList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppendGoodsList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, inflate(context, R.layout.view_append_goods_list, this));
        mListView.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list does not pass nested scrolls to an enclosing
        // scrolling parent, so the page scrolls as a whole.
        mListView.setNestedScrollingEnabled(false);
        mListView.setAdapter(adapter);
        // Same colour as the box below, so the arrow reads as part of it.
        mArrow.setDirectionAndColor(0, Color.parseColor("#F7F7F7"));
    }

    /**
     * Deposit lines of a cart or order product spec.
     */
    public void setDepositData(List<ProductBean.SpecsBean.DepositProductsBean> list) {
        mLabel.setText("押金商品");
        List<Line> lines = new ArrayList<>();
        // A null list still sets the label but shows no rows. Counts are formatted by
        // CollectionUtils.formatNumber.
        if (list != null) {
            for (ProductBean.SpecsBean.DepositProductsBean bean : list) {
                lines.add(new Line(nameWithSpec(bean.getProductName(), bean.getProductSpec()),
                        CollectionUtils.formatNumber(bean.getShopcartNum()), bean.getSaleUnitName()));
            }
        }
        adapter.setNewData(lines);
    }

    /**
     * Deposit lines of an order detail.
     */
    public void setData(List<OrderDepositBean> list) {
        mLabel.setText("押金商品");
        List<Line> lines = new ArrayList<>();
        // The same conversion as setDepositData, but reading each count from getProductNum.
        if (list != null) {
            for (OrderDepositBean bean : list) {
                lines.add(new Line(nameWithSpec(bean.getProductName(), bean.getProductSpec()),
                        CollectionUtils.formatNumber(bean.getProductNum()), bean.getSaleUnitName()));
            }
        }
        adapter.setNewData(lines);
    }

    /**
     * Goods sold together with the product.
     */
    public void setBundleList(List<ProductBean> list) {
        mLabel.setText("搭售商品");
        List<Line> lines = new ArrayList<>();
        if (list != null) {
            for (ProductBean bean : list) {
                // Unlike the deposit setters, this passes the count as the bean returns it,
                // without formatNumber.
                lines.add(new Line(nameWithSpec(bean.getProductName(), bean.getSpecContent()),
                        bean.getProductNum(), bean.getSaleUnitName()));
            }
        }
        adapter.setNewData(lines);
    }

    private static String nameWithSpec(String name, String spec) {
        // Uses full-width parentheses: name 牛奶 with spec 1L gives 牛奶（1L）. An empty or null spec
        // leaves the name alone.
        return TextUtils.isEmpty(spec) ? name : String.format("%s（%s）", name, spec);
    }

    /**
     * A common row form shared by all three setters, so one adapter serves every source.
     */
    private static class Line {
        final String name;
        final String num;
        final String unit;

        Line(String name, String num, String unit) {
            this.name = name;
            this.num = num;
            this.unit = unit;
        }
    }

    private static class LineAdapter extends BaseQuickAdapter<Line, BaseViewHolder> {

        LineAdapter() {
            super(R.layout.item_append_goods, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Line item) {
            helper.setText(R.id.txt_name, item.name);
            // Null parts become empty: num 2 with unit 箱 gives x2箱, and both null give just x.
            helper.setText(R.id.txt_num, "x" + (item.num == null ? "" : item.num) + (item.unit == null ? "" : item.unit));
        }
    }
}

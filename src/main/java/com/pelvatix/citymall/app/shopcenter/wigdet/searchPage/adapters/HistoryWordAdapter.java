/*
 * Supplies history search words to a tag flow layout, inflating one text view per word; the view
 * is inflated without attaching it because the flow layout adds it itself.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hll_mall_app.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class HistoryWordAdapter extends TagAdapter<String> {
    private LayoutInflater inflater;

    public HistoryWordAdapter(Context context,List<String> datas) {
        super(datas);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        TextView flowItem = (TextView) inflater.inflate(R.layout.flow_item_history_word
                , parent, false);
        flowItem.setText(t);
        return flowItem;
    }

    /**
     * Returns false for every word, so the flow layout shows none of them as selected at first.
     */
    @Override
    public boolean setSelected(int position, String s) {
        return false;
    }
}

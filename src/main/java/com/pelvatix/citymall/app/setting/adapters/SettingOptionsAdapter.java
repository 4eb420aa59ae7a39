/*
 * Renders each SettingItem as a settings row through BaseQuickAdapter's convert callback. Each row
 * gets a top margin, a title that may carry a red dot, and a value text that may be hidden. Every
 * branch sets both states because row holders are recycled between items.
 */
package com.pelvatix.citymall.app.setting.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.setting.SettingItem;

import com.pelvatix.citymall.common.DensityUtils;

import java.util.List;

public class SettingOptionsAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {

    private Context context;

    public SettingOptionsAdapter(Context context, @Nullable List<SettingItem> data) {
        super(R.layout.list_item_setting_option, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SettingItem item) {
        // The row root must be a LinearLayout placed directly in the RecyclerView so that its
        // params cast to RecyclerView.LayoutParams. Items showing an arrow get a 10dp top gap, and
        // all others get 0.
        ViewGroup.LayoutParams params2 = ((LinearLayout) holder.getView(R.id.setting_item)).getLayoutParams();
        ((RecyclerView.LayoutParams) params2).setMargins(0, DensityUtils.dip2px(context, item.isShowArrow() ? 10.0F : 0.0F), 0, 0);


        TextView settingName = holder.getView(R.id.setting_name);
        settingName.setText(item.getTitle());
        if (item.isEnabled()) {
            // setCompoundDrawables draws nothing without bounds, so the dot is sized to its
            // minimum width and height first.
            Drawable img_off = ContextCompat.getDrawable(context, R.drawable.bg_dot_circle_solid_red);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            settingName.setCompoundDrawables(null, null, img_off, null);
        }
        else {
            // Clearing the dot here stops a recycled row from keeping the previous item's dot.
            settingName.setCompoundDrawables(null, null, null, null);
        }
        // A null or empty value hides the view with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(item.getValue())) {
            holder.getView(R.id.setting_value).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.setting_value)).setText(item.getValue());
        } else {
            holder.getView(R.id.setting_value).setVisibility(View.GONE);
        }
    }

}

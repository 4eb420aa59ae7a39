/*
 * Shows a full-screen popup with a list of choices in single or multiple selection mode. The
 * caller fills it with setItems, may preset the selection by item, position or indexes, and picks
 * the mode with setMultiSelect. The inner adapter asks isSelected for each row, so every selection
 * change is followed by a list refresh. In single mode a tap on an enabled row closes the popup
 * and reports the item; in multi mode a tap toggles the item and the confirm button hands the
 * collected list to the confirm listener.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;
import com.pelvatix.citymall.bean.marketprice.CountryProductTypeBean;
import com.pelvatix.citymall.bean.marketprice.KindBean;
import com.pelvatix.citymall.bean.marketprice.MarketsListBean;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.bean.shop.AreaBean;
import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:下拉菜单选择类型弹出框
 */
public class SelectTypePopup<T> extends FadePopupWindow implements View.OnClickListener {
    private View contentView;
    private TextView titleView;
    private TextView confirmView;
    private SelectTypeAdapter adapter;
    private List<T> items;
    /**
     * Holds the choices in multi mode; it is created by setMultiSelect or setSelectedIndexes, so
     * it stays null until one of them runs.
     */
    private List<T> selectedItems;
    /**
     * The single-mode choice; onItemClick also writes it in multi mode, where isSelected ignores
     * it.
     */
    private T selectedItem;
    private ItemSelectListener<T> selectListener;
    private SelectionListener<T> confirmListener;
    private SelectionMatcher<T> matcher;
    private boolean multiSelect;

    public SelectTypePopup(Activity context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = mInflater.inflate(R.layout.window_item_select_type, null);
        RecyclerView listView = contentView.findViewById(R.id.list_view);
        contentView.findViewById(R.id.txt_cancel).setOnClickListener(this);
        titleView = contentView.findViewById(R.id.txt_title);
        confirmView = contentView.findViewById(R.id.txt_confim);
        //touch到除窗口之外区域，则取消window。
        contentView.setOnTouchListener(new TouchDismissListener());
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.BasePopupAnimation);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // items is still null at this point; setItems hands the real list to the adapter later.
        adapter = new SelectTypeAdapter(items);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> onItemClick(adapter, view, position));
    }

    private boolean isSelected(T item) {
        if (!multiSelect) {
            // Without a matcher, single mode compares by reference, so an equal but distinct
            // object is not marked; multi mode uses contains, which relies on equals.
            if (matcher != null) return matcher.test(selectedItem, item);
            return selectedItem == item;
        } else {
            return selectedItems.contains(item);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        T item = this.adapter.getItem(position);
        // This assignment runs before the enable check, so a tap on a disabled row still changes
        // selectedItem, without dismissing or notifying.
        selectedItem = item;
        // Any item that is not an ItemSelectBean counts as enabled; an ItemSelectBean counts only
        // when isEnable() is true.
        if (!(item instanceof ItemSelectBean) || (item instanceof ItemSelectBean && ((ItemSelectBean) item).isEnable())) {
            if (!multiSelect) {
                dismiss();
            }
            if (selectListener != null) {
                // The listener runs before the toggle below, so in multi mode it sees
                // selectedItems as they were before this tap.
                selectListener.onSelect(selectedItem);
            }
            if (multiSelect) {
                if (selectedItems.contains(selectedItem))
                    selectedItems.remove(selectedItem);
                else
                    selectedItems.add(selectedItem);
            }
            // Rebinds every row so the check marks and the single-mode tick follow the new
            // selection.
            this.adapter.notifyDataSetChanged();
        }
    }

    private void onConfirmClick(View view) {
        // Passes the popup's own selectedItems list, not a copy, and leaves the popup open.
        if (confirmListener != null) confirmListener.onConfirm(selectedItems);
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setItems(List<T> items) {
        this.items = items;
        adapter.setNewData(this.items);
    }

    public void setMatcher(SelectionMatcher<T> matcher) {
        this.matcher = matcher;
    }

    public void setEmptyView(EmptyView emptyView) {
        adapter.setEmptyView(emptyView);
    }


    public void setConfirmListener(SelectionListener<T> confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        confirmView.setVisibility(View.VISIBLE);
        // The confirm button is shown and wired on every call, whatever value multiSelect takes.
        confirmView.setOnClickListener((View view) -> onConfirmClick(view));
    }

    public void setSelectedPosition(int position) {
        // Call after setItems, because the range check reads items.size(); -1 or any out-of-range
        // position clears the selection to null.
        this.selectedItem = (position > -1 && position < items.size()) ? items.get(position) : null;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedItem(T selectedItem) {
        // Unlike setSelectedPosition, this does not redraw the list; call refresh to show the
        // change.
        this.selectedItem = selectedItem;
    }

    public void setSelectedIndexes(List<Integer> indexes) {
        if (selectedItems == null || CollectionUtils.isEmpty(indexes)) {
            selectedItems = new ArrayList<>();
        }
        // Indexes outside the list are skipped. Example: with three items, indexes [0, 5, 2]
        // select items 0 and 2.
        selectedItems.clear();
        for (int index : indexes) {
            if (index > -1 && index < items.size()) {
                selectedItems.add(items.get(index));
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setSelectListener(ItemSelectListener<T> selectListener) {
        this.selectListener = selectListener;
    }

    private class SelectTypeAdapter extends BaseQuickAdapter<T, com.chad.library.adapter.base.BaseViewHolder> {

        SelectTypeAdapter(@Nullable List<T> data) {
            super(R.layout.item_select_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            TextView txtTypeName = helper.getView(R.id.txt_type_name);
            boolean isSelected = isSelected(item);
            // setGone shows a view when its flag is true, so the single-mode tick appears only on
            // the selected row and the checkbox only in multi mode.
            helper.setGone(R.id.img_select, !multiSelect && isSelected).setGone(R.id.check_select, multiSelect);
            CheckBox checkSelect = helper.getView(R.id.check_select);
            checkSelect.setChecked(isSelected);
            txtTypeName.setSelected(isSelected);
            String title = null;
            if (item instanceof ItemSelectBean) {
                ItemSelectBean ib = (ItemSelectBean) item;
                // A disabled row is drawn grey with no tick and a disabled checkbox, even when it
                // matches the selection.
                if (!ib.isEnable()) {
                    txtTypeName.setTextColor(0xff999999);
                    helper.setGone(R.id.img_select, false);
                    txtTypeName.setSelected(false);
                    checkSelect.setEnabled(false);
                } else {
                    checkSelect.setEnabled(true);
                    txtTypeName.setTextColor(0xff222222);
                }
                title = ib.getName();
            } else if (item instanceof AreaBean) {
                title = ((AreaBean) item).getName();
            } else if (item instanceof MarketsListBean) {
                title = ((MarketsListBean) item).getMarketName();
            } else if (item instanceof KindBean) {
                title = ((KindBean) item).getFatherName();
            } else if (item instanceof CountryProductTypeBean) {
                title = ((CountryProductTypeBean) item).getBreedTypeName();
            } else {
                if (item instanceof String) txtTypeName.setText((String) item);
                return;
            }
            txtTypeName.setText(title);
        }
    }

    public interface ItemSelectListener<T> {
        void onSelect(T item);
    }

    public interface SelectionListener<T> {
        void onConfirm(List<T> items);
    }

    public interface SelectionMatcher<T> {
        /**
         * isSelected passes the current single selection first, which may be null, and the row
         * item second.
         */
        boolean test(T item1, T item2);
    }

    private class TouchDismissListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            View view = contentView.findViewById(R.id.pop_layout);
            // Example: if the top of pop_layout is at 800, an ACTION_UP at y 300 closes the popup,
            // while one at y 900 does not.
            int height = view.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        }
    }
}

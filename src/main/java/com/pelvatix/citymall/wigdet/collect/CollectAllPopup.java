/*
 * Shows a full-screen dimmed popup that lists items of any type in a RecyclerView and reports the
 * item the user taps. Callers construct it with an optional label provider, supply rows through
 * setItems and can register a selection callback. The selected item is stored in the popup and
 * read by the inner adapter while it binds each row, so only the row holding that same object is
 * marked. A tap on the backdrop either dismisses the popup or, if a click handler is set, is
 * handed to that handler.
 */
package com.pelvatix.citymall.wigdet.collect;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;

import java.util.List;

public class CollectAllPopup<T> extends AdjustedPopupWindow implements View.OnClickListener {
    private List<T> items;
    private CollectItemAdapter itemAdapter;
    private SelectionCallback<T> selectionCallback;
    /**
     * The adapter compares this by reference, so an equal but distinct object is not marked.
     */
    private T selectedItem;
    /**
     * When this is null, String items are shown as they are and other items get no label text.
     */
    private LabelProvider<T> labelProvider;
    private ItemClickHandler clickHandler;

    public CollectAllPopup(Activity activity, LabelProvider<T> labelProvider) {
        super(activity);

        View contentView = View.inflate(this.activity, R.layout.window_collect_all, null);

        this.labelProvider = labelProvider;

        // Clicks on the full-screen root that no child handles itself go to onClick.
        contentView.setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xbb000000));

        // The items field is still null here, so the list has no rows until setItems is called.
        itemAdapter = new CollectItemAdapter(items);
        RecyclerView listView = contentView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this.activity));
        listView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * Dismisses on every tap, but records and reports the selection only when a callback is set.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (selectionCallback != null) {
            selectedItem = itemAdapter.getItem(position);
            itemAdapter.notifyDataSetChanged();
            selectionCallback.onItemSelected(selectedItem);
        }
    }

    public void setClickHandler(ItemClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * Call this after setItems, because it reads position 0 of the adapter's current data.
     */
    public void selectFirstItem() {
        if (itemAdapter != null) {
            selectedItem = itemAdapter.getItem(0);
            itemAdapter.notifyDataSetChanged();
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
        itemAdapter.setNewData(items);
    }

    /**
     * Does not refresh the list, so the mark appears on the next rebind, e.g. after setItems.
     */
    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSelectionCallback(SelectionCallback<T> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    @Override
    public void onClick(View v) {
        if (clickHandler != null) {
            clickHandler.onContentClick(v, this);
        } else {
            dismiss();
        }
    }

    private class CollectItemAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        CollectItemAdapter(@Nullable List<T> data) {
            super(R.layout.item_select_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            TextView textView = helper.getView(R.id.txt_type_name);
            if (labelProvider != null) {
                String label = labelProvider.getLabel(item);
                textView.setText(label);
            } else if (item instanceof String) {
                String label = (String) item;
                textView.setText(label);
            }
            // Both the check icon and the text's selected state follow reference equality with
            // selectedItem.
            helper.setGone(R.id.img_select, selectedItem == item);
            textView.setSelected(selectedItem == item);
        }
    }

    public interface SelectionCallback<T> {
        void onItemSelected(T item);
    }

    public interface ItemClickHandler {
        void onContentClick(View view, CollectAllPopup popupWindow);
    }

    public interface LabelProvider<T> {
        String getLabel(T item);
    }
}

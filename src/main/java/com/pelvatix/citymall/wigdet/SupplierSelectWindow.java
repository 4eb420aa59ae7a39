/*
 * Shows a full-screen dimmed popup that lists items of type T and lets the user pick one or
 * several, reporting the choice as adapter positions. The SupplierCallback supplies each row's
 * name and the mode flags, and receives show, dismiss, confirm and search events. A single list of
 * selected positions is shared: click handling edits it, and the adapter reads it to check boxes
 * and color names each time a row binds. In single-select mode a tap closes the window and reports
 * at once; in multi-select mode the option area stays visible and the confirm button reports.
 * Search results, refresh data and load-more data come back from the caller through setNewData,
 * addData and finishRefresh.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;
import com.pelvatix.citymall.base.widget.ClearEditText;
import com.pelvatix.citymall.common.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the item type; nothing here inspects an item except through callback.getName.
 */
public class SupplierSelectWindow<T> extends AdjustedPopupWindow {

    /**
     * isSearchable and getSearchHint are read only while the constructor runs, so later changes to
     * their answers have no effect; isMultiSelect is asked again on every row bind and click, and
     * hasSelectAll on every click.
     */
    public interface SupplierCallback<T> {

        /**
         * Could MultiSelect
         *
         * @return is could multi select
         */
        boolean isMultiSelect();

        /**
         * Is searchable
         *
         * @return true if window is need a search block
         */
        boolean isSearchable();

        /**
         * Get the name for a object
         *
         * @param t the object for compute name
         *
         * @return the name of the object
         */
        String getName(T t);

        /**
         * Callback for click confirm
         *
         * @param selectedPositions the user selected positions
         */
        void onConfirm(List<Integer> selectedPositions);

        /**
         * Callback for window show
         */
        void onShow();

        /**
         * Callback for window dismiss
         */
        void onDismiss();

        /**
         * Get the search hint
         *
         * @return the search input hint
         */
        String getSearchHint();

        /**
         * Do search for data by keyword
         *
         * @param keyword the search keyword
         */
        void onSearch(String keyword);

        /**
         * <p>
         * If window has a all option at the first position of data
         *
         * @return true or false
         */
        boolean hasSelectAll();
    }


    /**
     * Used only to build the list's layout manager.
     */
    private Activity activity;

    /**
     * Handed to the adapter once; setNewData swaps the adapter's data without touching this field.
     */
    private List<T> items;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView resetButton;
    private TextView confirmButton;
    private LinearLayout searchLayout;
    private ClearEditText searchInput;
    private TextView searchButton;

    private SupplierAdapter adapter;
    /**
     * Holds positions, not items, so after the rows change they point at whatever rows now sit at
     * those indexes. The same list object is passed to onConfirm and can be replaced by
     * setSelectedPositions.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    private SupplierCallback<T> callback;


    /**
     * The callback must be non-null because the constructor already calls it. initView has to run
     * before setupList and bindListeners, since both use the views it finds.
     */
    public SupplierSelectWindow(Activity activity, List<T> items, SupplierCallback<T> callback) {
        super(activity);
        this.activity = activity;
        this.items = items;
        this.callback = callback;
        ViewGroup view = (ViewGroup) View.inflate(activity, R.layout.window_bill_supplyers, null);

        // A click handled by the root view itself closes the window.
        view.setOnClickListener(this::onRootClick);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xBB000000));
        // Lets the soft keyboard open for the search box, and pans the window instead of resizing
        // it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView(view);

        // Without multi-select the option area is hidden, because a row tap confirms by itself.
        if (!this.callback.isMultiSelect()) {
            View optionLayout = view.findViewById(R.id.option_layout);
            optionLayout.setVisibility(View.GONE);
        }
        setupList();
        bindListeners();
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.supplyer_list);
        resetButton = view.findViewById(R.id.reset);
        confirmButton = view.findViewById(R.id.confirm);
        searchLayout = view.findViewById(R.id.ll_search);
        searchInput = view.findViewById(R.id.edt_search);
        searchButton = view.findViewById(R.id.txt_search);
    }

    private void bindListeners() {
        resetButton.setOnClickListener(this::onResetClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        // Search listeners are attached only when searchable; in that case setupList also shows
        // the search area, and otherwise hides it.
        if (this.callback.isSearchable()) {
            searchButton.setOnClickListener(this::onSearchClick);
            searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Only the keyboard's search action starts a search, yet returning true
                    // consumes every editor action.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        callback.onSearch(searchInput.getText().toString());
                    }
                    return true;
                }
            });
        }
    }

    private void onSearchClick(View view) {
        callback.onSearch(searchInput.getText().toString());
    }

    private void onResetClick(View view) {
        // Removing the list from itself empties it in place, so anyone holding the same list
        // object, such as an earlier onConfirm receiver, sees it cleared.
        selectedPositions.removeAll(selectedPositions);
        adapter.notifyDataSetChanged();
    }

    /**
     * Dismiss runs first and fires callback.onDismiss; then onConfirm receives the live selection
     * list.
     */
    private void onConfirmClick(View view) {
        dismiss();
        callback.onConfirm(selectedPositions);
    }

    private void onRootClick(View view) {
        dismiss();
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new SupplierAdapter(items);
        recyclerView.setAdapter(adapter);

        // Checkbox taps arrive as child clicks (registered in convert) and row taps as item
        // clicks; both go to onItemSelected, so they toggle alike.
        adapter.setOnItemChildClickListener(this::onChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
        searchLayout.setVisibility(callback.isSearchable() ? View.VISIBLE : View.GONE);

        // The hint is set even when the search area is hidden.
        searchInput.setHint(callback.getSearchHint());
    }

    private void onChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        onItemSelected(baseQuickAdapter, position);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        onItemSelected(baseQuickAdapter, position);
    }

    /**
     * Toggles a position and keeps the select-all row at position 0 in step. Example with
     * hasSelectAll and four rows (0 plus three items): tapping 0 with fewer than four selected
     * gives [0,1,2,3], and tapping 0 again clears it. From the full set, tapping 2 removes 2 and
     * 0, leaving [1,3]. Tapping 2 again adds it; the size then equals 4 - 1, so 0 is appended,
     * giving [1,3,2,0].
     */
    private void onItemSelected(BaseQuickAdapter baseQuickAdapter, int position) {
        // In single-select mode the list is cleared first, so the tapped position becomes the only
        // one, or, for the select-all row, every row is selected.
        if (!callback.isMultiSelect()) {
            selectedPositions.removeAll(selectedPositions);
        }
        if (callback.hasSelectAll() && position == 0) {
            if (selectedPositions.size() != baseQuickAdapter.getItemCount()) {
                selectedPositions.removeAll(selectedPositions);
                for (int i = 0; i < baseQuickAdapter.getItemCount(); i++) {
                    selectedPositions.add(i);
                }
            } else {
                selectedPositions.removeAll(selectedPositions);
            }
        } else if (selectedPositions.contains(position)) {
            // Integer.valueOf selects remove(Object); a bare int would remove by index instead.
            selectedPositions.remove(Integer.valueOf(position));
            // Deselecting any item also drops the select-all row.
            if (callback.hasSelectAll()) {
                selectedPositions.remove(Integer.valueOf(0));
            }
        } else {
            selectedPositions.add(position);
            if (callback.hasSelectAll() && selectedPositions.size() == baseQuickAdapter.getItemCount() - 1) {
                selectedPositions.add(0);
            }
        }
        // Every row is rebound because one tap can change many checked states.
        adapter.notifyDataSetChanged();
        // Single-select closes and reports right after the tap, with no confirm step.
        if (!callback.isMultiSelect()) {
            dismiss();
            callback.onConfirm(selectedPositions);
        }
    }

    /**
     * Takes a height in the unit dp2px converts from, e.g. 300 becomes dp2px(300); MATCH_PARENT
     * and WRAP_CONTENT pass through unchanged.
     */
    public void setListHeight(int height) {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = DensityUtils.dp2px(height);
        }
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);
    }

    public void setLoadMoreEnabled(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    public void setRefreshEnabled(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    /**
     * Replaces the adapter's rows; the selection is kept as positions, so it now refers to
     * whatever rows sit at those indexes.
     */
    public void setNewData(List<T> items) {
        adapter.setNewData(items);
    }

    /**
     * One listener receives both pull-to-refresh and load-more events; finishRefresh ends either
     * indicator once loading is done.
     */
    public void setOnRefreshListener(OnRefreshLoadMoreListener onRefreshListener) {
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshListener);
    }

    /**
     * Adopts the caller's list object itself, so later taps edit that list; rows show it the next
     * time they bind.
     */
    public void setSelectedPositions(List<Integer> selectedPositions){
        this.selectedPositions = selectedPositions;
    }

    @Override
    public void showBelowView(View anchorView) {
        // onShow fires before the window appears.
        callback.onShow();
        super.showBelowView(anchorView);
    }

    @Override
    public void dismiss() {
        // Every close through this method, including root clicks, confirm and single-select taps,
        // notifies onDismiss first.
        callback.onDismiss();
        super.dismiss();
    }

    /**
     * An inner, non-static class, so binding can read callback and selectedPositions directly.
     */
    private class SupplierAdapter extends BaseQuickAdapter<T, BaseViewHolder> {


        public SupplierAdapter(@Nullable List<T> data) {
            super(R.layout.list_item_bill_supplyer_window, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // set checkbox visible or gone
            helper.getView(R.id.checkbox).setVisibility(callback.isMultiSelect() ? View.VISIBLE : View.GONE);

            // set name
            TextView txtName = helper.getView(R.id.supplyer_name);
            txtName.setText(callback.getName(item));

            // set name color and checkbox status
            String color;
            // Checked state and name color follow whether the row's layout position is in the
            // selection: one color for selected rows and another for the rest.
            if (selectedPositions.contains(helper.getLayoutPosition())) {
                ((CheckBox) helper.getView(R.id.checkbox)).setChecked(true);
                color = "#ED5655";
            } else {
                ((CheckBox) helper.getView(R.id.checkbox)).setChecked(false);
                color = "#666666";
            }

            txtName.setTextColor(Color.parseColor(color));

            // Registers the checkbox for child clicks, which onChildClick forwards to
            // onItemSelected.
            helper.addOnClickListener(R.id.checkbox);
        }
    }

    /**
     * Appends rows after those already shown, as for load-more, so existing positions keep
     * pointing at the same rows.
     */
    public void addData(List<T> data) {
        this.adapter.addData(data);
    }

    /**
     * Adds a position without rebinding rows; it shows once rows bind again.
     */
    public void selectPosition(int position) {
        selectedPositions.add(position);
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever was running.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Returns the adapter's current list, which reflects setNewData and addData rather than the
     * constructor's items.
     */
    public List<T> getData() {
        return adapter.getData();
    }
}

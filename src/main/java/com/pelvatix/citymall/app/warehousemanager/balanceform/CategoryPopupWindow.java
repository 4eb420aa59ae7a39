/*
 * Shows a full-screen, three-column picker for product categories. Choosing a first-level item
 * fills the second column with its children, and choosing a second-level item fills the third
 * column, whose items are checked on and off. Checked items are kept per first/second index pair
 * in selectedMap, so moving between branches keeps earlier picks. Confirm merges the sets from
 * every pair, drops the select-all entry and hands the result to the listener. Reset clears all
 * picks and returns to the first branch.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseCategory.ProductCategoryBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class CategoryPopupWindow extends AdjustedPopupWindow {

  private Activity activity;
  private List<ProductCategoryBean> categories;
  /**
   * Indexes of the highlighted first- and second-level rows. Both start at 0, so the first branch
   * is shown when the window opens.
   */
  private int firstIndex;
  private int secondIndex;

  /**
   * Maps a currentSelectionKey such as "0_1" to the third-level items checked under that branch.
   * Insertion order is kept, and an entry is created on the first click in a branch.
   */
  private LinkedHashMap<String, Set<ProductCategoryBean>> selectedMap = new LinkedHashMap<>();
  private CategorySelectListener listener;
  // Third-level "select all" entry, identified by the ID "000"
  private ProductCategoryBean allItem = new ProductCategoryBean("000", "全选");
  private CategoryAdapter levelOneAdapter;
  private CategoryAdapter levelTwoAdapter;
  private CategoryAdapter levelThreeAdapter;
  private RecyclerView levelOneView;
  private RecyclerView levelTwoView;
  private RecyclerView levelThreeView;
  private TextView resetText;
  private TextView confirmText;

  public CategoryPopupWindow(Activity activity,
      List<ProductCategoryBean> categories,
      CategorySelectListener listener) {
    super(activity);
    this.activity = activity;
    this.categories = categories;
    this.listener = listener;

    ViewGroup layout = (ViewGroup) View
        .inflate(activity, R.layout.window_select_product_category, null);
    setContentView(layout);
    levelOneView = layout.findViewById(R.id.rcl_first);
    levelTwoView = layout.findViewById(R.id.rcl_sec);
    levelThreeView = layout.findViewById(R.id.rcl_third);
    resetText = layout.findViewById(R.id.txt_reset);
    confirmText = layout.findViewById(R.id.txt_confirm);

    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    // Full-size and focusable, with a translucent dark backdrop.
    setBackgroundDrawable(new ColorDrawable(0xbb000000));

    initAdapters();
  }

  // Key of the selection set for the current first/second level pair
  private String currentSelectionKey() {
    // firstIndex 1 with secondIndex 2 gives the key "1_2".
    return firstIndex + "_" + secondIndex;
  }

  /**
   * Returns null rather than an empty list when there are no categories or the current first-level
   * item has no children. The adapter is then given null data.
   */
  private List<ProductCategoryBean> buildLevelTwoData() {
    if (categories != null && categories.size() > 0
        && categories.get(firstIndex) != null
        && categories.get(firstIndex).getChilds() != null) {
      return categories.get(firstIndex).getChilds();
    }
    return null;
  }

  /**
   * Reads from the second-level adapter, so levelTwoAdapter must already hold the current branch's
   * data. Every caller fills it before calling this.
   */
  private List<ProductCategoryBean> buildLevelThreeData() {
    List<ProductCategoryBean> secondLevel = levelTwoAdapter.getData();

    if (secondLevel != null && secondLevel.size() > 0 && secondLevel.get(secondIndex) != null) {
      List<ProductCategoryBean> data = secondLevel.get(secondIndex).getChilds();
      // Puts the select-all item at the head of the child list itself, changing the category model
      // in place. The check on ID "000" stops it from being inserted twice when the same branch is
      // shown again.
      if (data != null && !data.isEmpty()
          && !TextUtils.equals(data.get(0).getCategoryID(), "000")) {
        data.add(0, allItem);
      }
      return data;
    }
    return null;
  }

  private void initAdapters() {
    levelOneAdapter = new CategoryAdapter(categories, 1);
    levelTwoAdapter = new CategoryAdapter(buildLevelTwoData(), 2);
    levelThreeAdapter = new CategoryAdapter(buildLevelThreeData(), 3);

    levelOneView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
        false));
    levelTwoView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
        false));
    levelThreeView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
        false));

    levelOneView.setAdapter(levelOneAdapter);
    levelTwoView.setAdapter(levelTwoAdapter);
    levelThreeView.setAdapter(levelThreeAdapter);

    levelOneAdapter.setOnItemClickListener(this::onLevelOneClick);
    levelTwoAdapter.setOnItemClickListener(this::onLevelTwoClick);
    levelThreeAdapter.setOnItemClickListener(this::onLevelThreeClick);
    resetText.setOnClickListener(this::onResetClick);
    confirmText.setOnClickListener(this::onConfirmClick);
  }

  /**
   * Switching first-level items resets secondIndex to 0, so the third column shows the children of
   * the first second-level item.
   */
  private void onLevelOneClick(BaseQuickAdapter adapter, View view, int position) {
    this.firstIndex = position;
    this.secondIndex = 0;
    levelOneAdapter.notifyDataSetChanged();
    levelTwoAdapter.setNewData(buildLevelTwoData());
    levelThreeAdapter.setNewData(buildLevelThreeData());
  }

  private void onLevelTwoClick(BaseQuickAdapter adapter, View view, int position) {
    this.secondIndex = position;
    levelTwoAdapter.notifyDataSetChanged();
    levelThreeAdapter.setNewData(buildLevelThreeData());
  }

  /**
   * When the third column is non-empty, position 0 holds the select-all entry.
   */
  private void onLevelThreeClick(BaseQuickAdapter adapter, View view, int position) {
    ProductCategoryBean bean = (ProductCategoryBean) adapter.getItem(position);
    Set<ProductCategoryBean> set = selectedMap.get(currentSelectionKey());
    if (set == null) {
      set = new ArraySet<>();
    }
    // Unchecking an ordinary item also unchecks select-all. Unchecking select-all clears every
    // item in this column.
    if (set.contains(bean)) {
      if (position != 0) {
        set.remove(levelThreeAdapter.getItem(0));
        set.remove(bean);
      } else {
        set.removeAll(levelThreeAdapter.getData());
      }
    } else {
      // Checking select-all checks every item. Checking an ordinary item also checks select-all
      // once every other item is checked: with select-all plus three items, the third check makes
      // the set size 3, which equals 4 - 1, so select-all is added.
      if (position == 0) {
        set.addAll(levelThreeAdapter.getData());
      } else {
        set.add(bean);
        if (set.size() == levelThreeAdapter.getData().size() - 1) {
          set.add(levelThreeAdapter.getItem(0));
        }
      }
    }
    // A newly created set is stored only here, so a branch gets an entry after its first click.
    // Existing sets were changed in place.
    if (selectedMap.get(currentSelectionKey()) == null) {
      selectedMap.put(currentSelectionKey(), set);
    }
    levelThreeAdapter.notifyDataSetChanged();
  }

  private void onResetClick(View view) {
    reset();
  }

  /**
   * When no listener was given, the window is not even dismissed. The ArraySet merge removes
   * duplicates across branches. allItem is one shared instance in every branch and is not a real
   * category, so it is removed.
   */
  private void onConfirmClick(View view) {
    if (listener != null) {
      dismiss();
      Set<ProductCategoryBean> set = new ArraySet<>();
      for (Set<ProductCategoryBean> subSet : selectedMap.values()) {
        set.addAll(subSet);
      }
      set.remove(allItem);
      listener.onSelected(new ArrayList<>(set));
    }
  }

  /**
   * Clears the picks of every branch and rebuilds all three columns from the current categories.
   */
  public void reset() {
    firstIndex = 0;
    secondIndex = 0;
    if (selectedMap != null) {
      selectedMap.clear();
    }
    setCategories(categories);
  }

  /**
   * Keeps firstIndex, secondIndex and selectedMap, so existing picks stay tied to the same index
   * pairs in the new data.
   */
  public void setCategories(List<ProductCategoryBean> categories) {
    this.categories = categories;
    levelOneAdapter.setNewData(categories);
    levelTwoAdapter.setNewData(buildLevelTwoData());
    levelThreeAdapter.setNewData(buildLevelThreeData());
    levelOneAdapter.notifyDataSetChanged();
    levelTwoAdapter.notifyDataSetChanged();
    levelThreeAdapter.notifyDataSetChanged();
  }

  interface CategorySelectListener {

    void onSelected(List<ProductCategoryBean> data);
  }

  /**
   * One adapter class serves all three columns. level chooses between highlighting by index for
   * columns 1 and 2 and showing checkboxes for column 3.
   */
  private class CategoryAdapter extends BaseQuickAdapter<ProductCategoryBean, BaseViewHolder> {

    private int level;

    public CategoryAdapter(@Nullable List<ProductCategoryBean> data, int level) {
      super(R.layout.list_item_warehourse_product_category, data);
      this.level = level;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryBean item) {
      CheckBox cb = helper.getView(R.id.checkbox);
      TextView txt = helper.getView(R.id.txt_name);
      cb.setVisibility(level == 3 ? View.VISIBLE : View.GONE);

      txt.setText(item.getCategoryName());
      // The highlighted row is the one whose layout position equals the stored index. This is why
      // the click handlers call notifyDataSetChanged on their column.
      if (level != 3) {
        txt.setSelected((level == 1 ? firstIndex : secondIndex)
            == helper.getLayoutPosition());
      } else {
        // Check state comes from the current branch's set, so in a branch never clicked every box
        // shows unchecked.
        if (selectedMap.get(currentSelectionKey()) != null) {
          cb.setChecked(selectedMap.get(currentSelectionKey()).contains(item));
        } else {
          cb.setChecked(false);
        }
      }
    }
  }
}

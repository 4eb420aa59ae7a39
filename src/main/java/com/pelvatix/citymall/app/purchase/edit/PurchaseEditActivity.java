/*
 * Edit screen for a purchase list, where the user can tick entries to remove or drag rows into a
 * new order and save it. Selection state lives on each entry, and the adapter works on the list
 * that came in through routing, so ticking and reordering change that list in place. Any change
 * sets the edited flag, which decides whether back asks for confirmation and whether save sends
 * anything. The presenter sends the delete or sort request; on success the screen closes and posts
 * a sticky refresh event.
 */
package com.pelvatix.citymall.app.purchase.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.event.RefreshPurchaseList;
import com.pelvatix.citymall.bean.purchase.PurchaseEditReq;
import com.pelvatix.citymall.bean.purchase.PurchaseListResp;
import com.pelvatix.citymall.wigdet.SuccessDialog;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/user/purchase/edit", extras = 1)
public class PurchaseEditActivity extends BaseLoadActivity implements PurchaseEditView, EditListAdapter.OnSelectionChangedListener {
  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerview;
  @BindView(R.id.cb_delete_all_select)
  CheckBox    mCbDeleteAllSelect;
  @BindView(R.id.txt_delete)
  TextView mTxtDelete;

  @Autowired(name = "parcelable", required = true)
  ArrayList<PurchaseListResp> purchaseList;

  private EditListAdapter adapter;
  private PurchaseEditPresenter presenter;
  private boolean edited = false;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_purchase_edit);
    // Injection must run before initViews, which hands purchaseList to the adapter.
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);

    presenter = PurchaseEditPresenter.create();
    presenter.attachView(this);
    presenter.start();

    initViews();
  }

  /**
   * Collects ticked entries in the current list order; an empty or null data list gives an empty
   * list, which the presenter then ignores.
   */
  private List<PurchaseListResp> getSelectedItems() {
    List<PurchaseListResp> selected = new ArrayList<>();
    if (!CollectionUtils.isEmpty(adapter.getData())) {
      for (PurchaseListResp item : adapter.getData()) {
        if (item.isSelect()) {
          selected.add(item);
        }
      }
    }
    return selected;
  }

  /**
   * Numbers every spec of every entry from 1 upward in the dragged order. For example, entries
   * with 2 and 1 specs get sorts 1, 2 and 3, and entries without specs use no numbers. It returns
   * the adapter's own list.
   */
  private List<PurchaseListResp> getSortedItems() {
    if (!CollectionUtils.isEmpty(adapter.getData())) {
      int i = 1;
      for (PurchaseListResp item : adapter.getData()) {
        if (!CollectionUtils.isEmpty(item.getList())) {
          for (ProductBean.SpecsBean specsBean : item.getList()) {
            specsBean.setSort(i);
            i++;
          }
        }
      }
    }
    return adapter.getData();
  }

  private void initViews() {
    // The select-all box starts with this handler, and onSelectionChanged later swaps in
    // onSelectAllChecked; both select or clear every entry.
    mCbDeleteAllSelect.setOnCheckedChangeListener(this::onDeleteAllChecked);

    //设置RecyclerView布局管理器为垂直列表布局
    mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerview.addItemDecoration(new LineItemDecoration(DensityUtils.dip2px(this, 0.5f)));
    //创建BaseQuickAdapter
    adapter = new EditListAdapter(purchaseList, this);
    ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
    ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
    mItemTouchHelper.attachToRecyclerView(mRecyclerview);
    adapter.enableDragItem(mItemTouchHelper, R.id.img_drag, true);
    adapter.setOnItemDragListener(new ItemDragListener());

    mRecyclerview.setAdapter(adapter);

  }

  private void onSelectAllChecked(CompoundButton v, boolean checked) {
    setAllSelected(checked);
  }

  private void onDeleteAllChecked(CompoundButton v, boolean checked) {
    setAllSelected(checked);
  }

  /**
   * Index 0 closes the screen and any other choice keeps editing; the dialog is dismissed in both
   * cases.
   */
  private void onExitDialogResult(SuccessDialog dialog, int which) {
    if (which == 0) {
      finish();
    }
    dialog.dismiss();
  }

  /**
   * Ticking or clearing the box counts as an edit. The delete button follows the box's state, and
   * the label shows the selected count, e.g. 移除（3） for three entries.
   */
  private void setAllSelected(boolean checked) {
    edited = true;
    if (!CollectionUtils.isEmpty(adapter.getData())) {
      for (PurchaseListResp item : adapter.getData()) {
        item.setSelect(checked);
      }
    }
    mTxtDelete.setEnabled(checked);
    mTxtDelete.setText(String.format(Locale.getDefault(), "移除（%d）", getSelectedItems().size()));
    adapter.notifyDataSetChanged();
  }


  /**
   * Runs after a single row is ticked. The delete button is enabled when at least one entry is
   * ticked, and the select-all box is checked only when all are; an empty list leaves it checked.
   */
  @Override
  public void onSelectionChanged() {
    edited = true;
    boolean anySelected = false;
    boolean allSelected = true;
    if (!CollectionUtils.isEmpty(adapter.getData())) {
      for (PurchaseListResp item : adapter.getData()) {
        if (item.isSelect()) {
          anySelected = true;
        } else {
          allSelected = false;
        }
      }
    }
    mTxtDelete.setEnabled(anySelected);
    mTxtDelete.setText(String.format(Locale.getDefault(), "移除（%d）", getSelectedItems().size()));
    //全选
    mCbDeleteAllSelect.setOnCheckedChangeListener(null);
    mCbDeleteAllSelect.setChecked(allSelected);
    mCbDeleteAllSelect.setOnCheckedChangeListener(this::onSelectAllChecked);
  }

  @Override public void onBackPressed() {
    if (edited) {
      showExitDialog();
    } else {
      finish();
    }
  }

  @OnClick({R.id.txt_delete, R.id.img_back, R.id.txt_save}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.txt_delete:
        // Delete ignores the edited flag; with nothing ticked, the presenter sends nothing.
        presenter.submitEdit(getSelectedItems(), PurchaseEditReq.PURCHASE_DELETE);
        break;
      case R.id.img_back:
        onBackPressed();
        break;
      case R.id.txt_save:
        // Save sends the order only after some edit, whether a drag, a tick or select-all.
        if (edited) {
          presenter.submitEdit(getSortedItems(), PurchaseEditReq.PURCHASE_SORT);
        } else {
          showToast("您没有进行任何操作");
        }
        break;
    }
  }

  @Override public void onEditSuccess() {
    finish();
    // The sticky post lets a list screen that subscribes later still get the refresh.
    EventBus.getDefault().postSticky(new RefreshPurchaseList());
  }

  public void showExitDialog() {
    SuccessDialog.Builder builder = SuccessDialog.builder(this);
    builder.setTitleImage(R.drawable.ic_dialog_failure);
    builder.setStateImage(R.drawable.ic_dialog_state_failure);
    builder.setCancelable(false);
    builder.setMessageTitle("确定离开吗？");
    builder.setMessage("您已在当前页面进行数据更改，尚未保存，直接返回将丢失这些操作，是否确认返回？");
    builder.setButtons(this::onExitDialogResult, "确定返回", "继续编辑");
    builder.create().show();
  }

  /**
   * Only the end of a drag matters: it marks the list edited, so back asks for confirmation and
   * save sends the order.
   */
  private class ItemDragListener implements OnItemDragListener {
    @Override public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override public void onItemDragMoving(RecyclerView.ViewHolder source, int from,
        RecyclerView.ViewHolder target, int to) {
    }

    @Override public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
      edited = true;
    }
  }
}

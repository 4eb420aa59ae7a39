/*
 * Shows the invoices of one status as a list with refresh and paging, hands loading and export to
 * an InvoicePresenter, and gets the results back through the InvoiceView callbacks. onCreate
 * injects the status and builds the presenter before any view exists. createView inflates the
 * layout, registers for EventBus, binds the views and sets up the list, and onDestroyView undoes
 * those steps. InvoiceEvent messages from other screens remove the last opened item, force a
 * reload, or start an export from the page the user is looking at. If the export reports an
 * unbound email, a dialog collects an address and retries the export with it.
 */
package com.pelvatix.citymall.app.invoice.entry;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.invoice.detail.InvoiceDetailActivity;
import com.pelvatix.citymall.app.staffmanager.edit.StaffManagerEditActivity;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.event.InvoiceEvent;
import com.pelvatix.citymall.bean.invoice.InvoiceBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.ExportDialog;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceFragment extends BaseLazyFragment implements InvoiceView {

  @BindView(R.id.srl_list) RecyclerView mListView;
  @BindView(R.id.srl_refresh) SmartRefreshLayout mRefreshLayout;

  /**
   * Set to 1, 2 or 3 when the pager creates the fragment; it stays 0 if injection finds no value.
   */
  @Autowired(name = "object") int status;

  /**
   * Remembered on click so a later "remove_item" event knows which row to drop.
   */
  private InvoiceBean selectedInvoice;
  private InvoiceAdapter adapter;

  private InvoicePresenter presenter;
  Unbinder unbinder;

  private void setupList() {
    adapter = new InvoiceAdapter();
    adapter.setOnItemClickListener(this::onInvoiceClick);
    mListView.setAdapter(adapter);
    mListView.addItemDecoration(new SimpleHorizontalDecoration(0, DensityUtils.dip2px(5)));

    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
      }
    });
  }

  private void handleEmailDialog(ExportDialog dialog, int which) {
    // Index 1 is taken as the confirming button; any other value just closes the dialog.
    if (which == 1) {
      String email = dialog.getInputText();
      String message;
      // An empty address returns early and an invalid one falls through to its toast, and in both
      // cases the dialog stays open; only a valid address starts the export and closes the dialog.
      if (TextUtils.isEmpty(email)) {
        showToast("邮箱不能为空");
        return;
      } else if (!StaffManagerEditActivity.isValidEmail(email)) {
        message = "邮箱格式不正确";
      } else {
        presenter.exportInvoices(email);
        dialog.dismiss();
        return;
      }
      showToast(message);
    } else {
      dialog.dismiss();
    }
  }

  private void onInvoiceClick(BaseQuickAdapter adapter, View view, int position) {
    selectedInvoice = this.adapter.getItem(position);
    // Guards against a null item at this position before it reads the id.
    if (selectedInvoice == null) return;
    InvoiceDetailActivity.start(selectedInvoice.getId());
  }

  private void onRetryClick(View view) {
    loadData();
  }

  public static InvoiceFragment newInstance(int status) {
    Bundle arguments = new Bundle();
    arguments.putInt("object", status);
    InvoiceFragment fragment = new InvoiceFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override public void showInvoices(List<InvoiceBean> invoices, boolean append) {
    // An appended page that comes back empty adds nothing, while a fresh load replaces the data
    // and shows the empty-state view when the result is null or empty.
    if (append) {
      if (!CollectionUtils.isEmpty(invoices)) adapter.addData(invoices);
    } else {
      adapter.setNewData(invoices);
      if (CollectionUtils.isEmpty(invoices)) {
        adapter.setEmptyView(EmptyView.builder(requireActivity()).setTips2("暂无发票列表").build());
      }
    }
    // a full page of 20 means more may follow
    mRefreshLayout.setEnableLoadMore(invoices != null && invoices.size() == 20);
  }

  @Override public void showError(UseCaseException e) {
    super.showError(e);
    // Only network-level errors swap in an empty view with a retry; retry calls loadData, which
    // restarts from page 1.
    if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
      adapter.setEmptyView(EmptyView.builder(requireActivity())
              .setRetryListener(this::onRetryClick)
              .setNetError2(true)
              .build());
    }
  }

  @Override public void showExportSuccess(String email) {
    ExportDialog.builder(requireActivity())
            .setImageRes(R.drawable.ic_dialog_state_success)
            .setCancelable(false)
            .setTitle("导出成功")
            .setMessage("已发送至邮箱\n" + email)
            .setOneButton((dialog, which) -> dialog.dismiss(), "我知道了")
            .create()
            .show();
  }

  @Override public void showExportError(String message) {
    ExportDialog.builder(requireActivity())
            .setImageRes(R.drawable.ic_dialog_state_failure)
            .setCancelable(false)
            .setTitle("导出失败")
            .setMessage(message)
            .setOneButton((dialog, which) -> dialog.dismiss(), "稍后再试")
            .create()
            .show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void handleInvoiceEvent(InvoiceEvent event) {
    switch (event.getMsg()) {
      case "remove_item":
        // On status 1 the opened invoice is removed in place, and if it was the only row,
        // showInvoices(null, false) clears the list and shows the empty view. Other statuses only
        // set the force-load flag, so the page reloads later.
        if (status == 1 && selectedInvoice != null) {
          if (adapter.getData().size() > 1) adapter.removeItem(selectedInvoice);
          else showInvoices(null, false);
        } else setForceLoad(true);
        break;
      case "reload_list":
        // The force flag is set before tryLazyLoad so that this page loads again even though it
        // has loaded before.
        setForceLoad(true);
        tryLazyLoad();
        break;
      case "export":
        // All three fragments stay alive and all receive this event, so only the one the user can
        // see exports, and one tap sends one request.
        if (!isVisibleToUser()) break;
        if (!CollectionUtils.isEmpty(adapter.getData())) {
          // Passing null sends no address, so the presenter sets isBindEmail to 0.
          presenter.exportInvoices(null);
        } else {
          showToast("没有开票记录可导出");
        }
    }
  }

  @Override protected void loadData() {
    presenter.start();
  }

  @Override public void showEmailNotBound() {
    ExportDialog.builder(requireActivity())
            .setImageRes(R.drawable.ic_dialog_state_failure)
            .setCancelable(false)
            .setTitle("您还没绑定邮箱")
            .setTwoButtons((dialog, which) -> handleEmailDialog(dialog, which), "让我想想", "绑定并导出")
            .create()
            .show();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the presenter is built, because newInstance copies status when it
    // is created.
    ARouter.getInstance().inject(this);
    presenter = InvoicePresenterImpl.newInstance(status);
    presenter.attachView(this);
  }

  @Override public void onDestroyView() {
    // Pairs with the register call in createView, so events stop reaching a fragment whose views
    // are gone.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
    adapter = null;
    unbinder.unbind();
  }

  @Nullable
  @Override protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.layout_simple_refresh_list, container, false);
    EventBus.getDefault().register(this);
    unbinder = ButterKnife.bind(this, rootView);
    setupList();
    return rootView;
  }

  @Override public void hideLoading() {
    // Both finish calls run, so whichever indicator started the request, refresh or load more, is
    // stopped.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    super.hideLoading();
  }
}

package com.pelvatix.citymall.app.message.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.message.MessageBean;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.main.FlipMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/activity/message/detail", extras = 1)
public class MessageListActivity extends BaseLoadActivity implements MessageListView {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.txt_title)
  TextView mTxtTitle;
  private MessageListAdapter adapter;
  private EmptyView emptyView;
  private MessageListPresenter presenter;
  @Autowired(name = "object", required = true)
  String messageTypeCode;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_detail);
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);
    // initView reads messageTypeCode (set by the ARouter injection above) and the @BindView
    // fields, so it must stay after both calls above.
    initView();
    presenter = MessageListPresenter.newInstance();
    // The presenter reads the view on every request, so attachView must come before start().
    presenter.attachView(this);
    // Loads page one with the loading indicator shown.
    presenter.start();
  }

  /**
   * Runs once, from onCreate.
   */
  private void initView() {
    initTitle();
    mRefreshLayout.setOnRefreshLoadMoreListener(new RefreshListener());
    EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
    builder.setTipsTitle2("暂时还没有收到任何消息噢~");
    builder.setTips2("一有消息我会立马通知您");
    emptyView = builder.build();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MessageListAdapter();
    adapter.bindToRecyclerView(mRecyclerView);
    adapter.setOnItemChildClickListener(this::onChildItemClick);
    mRecyclerView.setAdapter(adapter);
  }

  private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
    handleItemClick(adapter, position);
  }

  /**
   * A null item is ignored.
   */
  private void handleItemClick(BaseQuickAdapter adapter, int position) {
    MessageBean messageBean = (MessageBean) adapter.getItem(position);
    if (messageBean == null) {
      return;
    }
    // hide the unread marker of the clicked item
    View v = this.adapter.getViewByPosition(position, R.id.view_readStatus);
    if (v != null) {
      v.setVisibility(View.GONE);
    }

    FlipMessageView.handleMessageClick(messageBean, true);
  }

  /**
   * messageTypeCode must be non-null here: a switch on a null String throws NullPointerException.
   * An unlisted code leaves the title empty.
   */
  private void initTitle() {
    String title = "";
    switch (messageTypeCode) {
      case "1003":
        title = "通知消息";
        break;
      case "1004":
        title = "活动消息";
        break;
      case "1005":
        title = "商品到货订阅信息";
        break;
      case "1001":
        title = "订单消息";
        break;
      case "1002":
        title = "业务消息";
        break;
    }
    mTxtTitle.setText(title);
  }

  @OnClick({
      R.id.img_back
  })
  public void onViewClicked() {
    finish();
  }

  /**
   * The presenter calls this from doFinally, so it runs after every request, whether it succeeds
   * or fails, and resets the pull layout too.
   */
  @Override
  public void hideLoading() {
    super.hideLoading();
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
  }

  @Override
  public String getMessageTypeCode() {
    return messageTypeCode;
  }

  /**
   * list may be null. The 20 below must equal the page size the presenter requests.
   */
  @Override
  public void showMessageList(List<MessageBean> list, boolean isAppend) {
    if (isAppend) {
      if (list != null) {
        adapter.addData(list);
      }
    } else {
      adapter.setNewData(list);
    }
    // Set after the data so an empty first page shows the tips.
    adapter.setEmptyView(emptyView);
    // a full page means more data may follow
    mRefreshLayout.setEnableLoadMore(list != null && list.size() == 20);
  }

  /**
   * Both callbacks pass false, so pulling never shows the loading indicator that the first load
   * shows.
   */
  private class RefreshListener implements OnRefreshLoadMoreListener {

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      // Requests the page after the last one that loaded.
      presenter.loadMore(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      // Reloads from page one and replaces the list.
      presenter.refresh(false);
    }
  }
}

/*
 * Shows a RecyclerView whose header is a MessageTitleView filled by showTitles, followed by rows
 * of UserMessageBean filled by showMessages. MessagePresenter does the loading: pull-to-refresh
 * calls fetchMessages(false), the header bar's right button calls confirmAndReload, and returning
 * to the screen calls loadFirstPage(false). Load-more is disabled, so rows arrive in replace mode
 * unless the presenter passes isLoadMore. Tapping a row routes to the chat screen with the tapped
 * bean as a parcelable.
 */
package com.pelvatix.citymall.app.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.message.MessageTitleBean;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.message.MessageTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 消息中心: the message types with their latest message as the list header, then the user's
 * conversations. A type opens its message list, a conversation opens the chat.
 */
@Route(path = "/activity/message", extras = 1)
public class MessageActivity extends BaseLoadActivity implements MessageView {

    @BindView(R.id.rl_title)
    HeaderBar mHeaderBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MessagePresenter presenter;
    private MessageTitleView titleView;
    private UserMessageAdapter adapter;

    public static void start() {
        RouterUtils.navigate("/activity/message");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // bind must run before initView, which dereferences the bound header bar, refresh layout
        // and recycler view.
        ButterKnife.bind(this);
        initView();
        presenter = MessagePresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    private void initView() {
        // Both lambdas read the presenter field when they fire, not when they are created, so
        // assigning the presenter after initView is fine.
        mHeaderBar.setRightBtnClick(v -> presenter.confirmAndReload());
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.fetchMessages(false));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserMessageAdapter();
        titleView = new MessageTitleView(this);
        // The header is added before the adapter is attached, so it appears above the first row
        // from the first layout.
        adapter.addHeaderView(titleView);
        adapter.setOnItemClickListener(this::onItemClick);
        mRecyclerView.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter returns null for a position outside its data, and the check prevents routing
        // with a null parcelable.
        UserMessageBean bean = (UserMessageBean) adapter.getItem(position);
        if (bean != null) {
            RouterUtils.navigateWithParcelable("/activity/message/chat", bean);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from a chat: its unread count may have been cleared.
        presenter.loadFirstPage(false);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ending the refresh animation here means a pull-to-refresh stops spinning whenever the
        // presenter ends loading, whether it succeeded or failed.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showTitles(List<MessageTitleBean> titlesData) {
        titleView.setData(titlesData);
    }

    @Override
    public void showMessages(List<UserMessageBean> data, boolean isLoadMore) {
        // Appending keeps the rows already shown, while replacing resets the list to exactly data.
        if (isLoadMore) {
            adapter.addData(data);
        } else {
            adapter.setNewData(data);
        }
    }

    private static class UserMessageAdapter extends BaseQuickAdapter<UserMessageBean, BaseViewHolder> {

        UserMessageAdapter() {
            super(R.layout.list_item_user_message);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserMessageBean item) {
            ((GlideImageView) helper.getView(R.id.img_logoUrl)).setImageURL(item.getReceiverLogo());
            // setGone receives true while unreadCount is non-zero, so view_readStatus follows
            // whether the conversation still has unread messages.
            helper.setText(R.id.txt_topicName, item.getTopicName())
                    .setText(R.id.txt_lastMsg, item.getLastMsg())
                    .setText(R.id.txt_lastMsgTime, item.getLastMsgTime())
                    .setGone(R.id.view_readStatus, item.getUnreadCount() != 0);
        }
    }
}

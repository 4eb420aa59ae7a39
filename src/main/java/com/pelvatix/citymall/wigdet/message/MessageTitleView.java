/*
 * A compound LinearLayout that inflates a layout holding a RecyclerView and shows one row per
 * message type. Each row shows a logo, a name, a content preview with HTML stripped, a reformatted
 * time and a read-status marker. Tapping a row routes to the message detail screen, passing only
 * that row's type code. The one- and two-argument constructors chain into the three-argument one,
 * which must bind views before it sets up the list. Callers push rows with setData and query
 * isListEmpty.
 */
package com.pelvatix.citymall.wigdet.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.message.MessageTitleBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class MessageTitleView extends LinearLayout {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MessageTitleAdapter adapter;

    public MessageTitleView(@NonNull Context context) {
        this(context, null);
    }

    public MessageTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageTitleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with no parent, so the MATCH_PARENT/WRAP_CONTENT params passed to
        // addView decide its size, not its root's attributes.
        View view = View.inflate(context, R.layout.view_message_list_title, null);
        addView(view , new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding must come before setupRecyclerView, because mRecyclerView is still null until
        // ButterKnife assigns it from the inflated view.
        ButterKnife.bind(this, view);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageTitleAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter hides the field of the same name; the null
                // check skips the click when there is no item at that position.
                MessageTitleBean bean = (MessageTitleBean) adapter.getItem(position);
                if (bean != null) {
                    // Only the message type code travels to the detail screen, so that screen must
                    // load the rest itself.
                    RouterUtils.navigateWithObject("/activity/message/detail", bean.getMessageTypeCode());
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public boolean isListEmpty() {
        // The adapter is created in the constructor, so in practice this reports whether the
        // current data list is empty.
        return adapter == null || CollectionUtils.isEmpty(adapter.getData());
    }

    class MessageTitleAdapter extends BaseQuickAdapter<MessageTitleBean, BaseViewHolder> {

        MessageTitleAdapter(@Nullable List<MessageTitleBean> data) {
            super(R.layout.list_item_message_title, data);
        }

        /**
         * Parses a compact fourteen-digit timestamp and re-renders it with slashes and colons; any
         * string the parser rejects yields an empty label instead of an exception.
         */
        private String formatTime(String time) {
            Date date = DateUtils.parse(time, "yyyyMMddHHmmss");
            if (date != null) {
                return DateUtils.format(date, "yyyy/MM/dd HH:mm:ss");
            }
            return "";
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageTitleBean item) {
            ((GlideImageView) helper.getView(R.id.img_logoUrl)).setImageURL(item.getLogoUrl());
            // The preview is HTML-stripped first and then trimmed; the read-status view's state
            // passed to setGone follows whether the unread count is nonzero.
            helper.setText(R.id.txt_messageTypeName, item.getMessageTypeName())
                    .setText(R.id.txt_messageContent, DensityUtils.trimText(DensityUtils.stripHtml(item.getMessageContent())))
                    .setText(R.id.txt_actionTime, formatTime(item.getActionTime()))
                    .setGone(R.id.view_readStatus, item.getUnreadNum() != 0);

        }
    }

    public void setData(List<MessageTitleBean> messages) {
        // Replaces the whole list rather than appending, relying on the adapter built in the
        // constructor.
        adapter.setNewData(messages);
    }
}

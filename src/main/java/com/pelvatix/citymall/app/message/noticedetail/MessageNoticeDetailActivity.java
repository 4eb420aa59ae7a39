/*
 * Shows a single message notice. The MessageBean routed in through the "parcelable" extra supplies
 * the title, a formatted time, an HTML body and an optional image. onCreate must set the layout,
 * inject the extra and bind the views before it renders, because showNoticeDetail reads both
 * message and the bound view fields. Tapping the back image only finishes the activity.
 */
package com.pelvatix.citymall.app.message.noticedetail;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.message.list.MessageListAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.message.MessageBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;

@Route(path = "/activity/message/noticeDetail", extras = 1)
public class MessageNoticeDetailActivity extends BaseLoadActivity {

    @Autowired(name = "parcelable")
    MessageBean message;

    @BindView(R.id.txt_messageTitle)
    TextView mTxtMessageTitle;
    @BindView(R.id.txt_actionTime)
    TextView mTxtActionTime;
    @BindView(R.id.txt_messageContent)
    TextView mTxtMessageContent;
    @BindView(R.id.img_imgUrl)
    GlideImageView mImgImgUrl;
    @BindView(R.id.txt_host_name)
    TextView mTxtHost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_detail);
        // Must come before showNoticeDetail, which dereferences message with no null check.
        ARouter.getInstance().inject(this);
        // Binding looks views up in the content view, so it has to follow setContentView; before
        // this call the view fields are null.
        ButterKnife.bind(this);
        showNoticeDetail();
    }

    private void showNoticeDetail() {
        mTxtHost.setText(getString(R.string.host_name) + "官方");
        mTxtMessageTitle.setText(message.getMessageTitle());
        mTxtActionTime.setText(MessageListAdapter.formatTime(message.getActionTime()));
        // The body is parsed as HTML, so markup in the content is rendered as formatting rather
        // than shown as literal tags.
        mTxtMessageContent.setText(Html.fromHtml(message.getMessageContent()));
        // A null or empty URL sets the image to GONE, so it takes no space. Otherwise
        // adjustViewBounds lets the view's height follow the aspect ratio of the loaded image.
        if (!TextUtils.isEmpty(message.getImgUrl())) {
            mImgImgUrl.setVisibility(View.VISIBLE);
            mImgImgUrl.setAdjustViewBounds(true);
            mImgImgUrl.setImageURL(message.getImgUrl());
        } else {
            mImgImgUrl.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}

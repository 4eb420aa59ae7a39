package com.pelvatix.citymall.app.message.list;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.message.MessageBean;
import com.pelvatix.citymall.bean.message.MessageExtraBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.DateUtils;

import java.util.Date;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

  MessageListAdapter() {
    super(R.layout.list_item_message_detail, null);
  }

  /**
   * Turns a 14-digit yyyyMMddHHmmss value into yyyy/MM/dd HH:mm:ss. Returns an empty string when
   * parsing yields null.
   */
  public static String formatTime(String time) {
    Date parse = DateUtils.parse(time, "yyyyMMddHHmmss");
    if (parse != null) {
      return DateUtils.format(parse, "yyyy/MM/dd HH:mm:ss");
    }
    return "";
  }

  @Override
  protected void convert(BaseViewHolder helper, MessageBean item) {
    // Messages of type "1003" have no image.
    if ("1003".equals(item.getMessageTypeCode())) {
      helper.getView(R.id.img_imgUrl).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.img_imgUrl).setVisibility(View.VISIBLE);
      ((GlideImageView) helper.getView(R.id.img_imgUrl)).setImageURL(item.getImgUrl());
    }
    // A readStatus of "1" hides the unread marker. Clicks on ll_content reach the activity's
    // child-click listener.
    helper.setGone(R.id.view_readStatus, TextUtils.equals(item.getReadStatus(), "1"))
        .setText(R.id.txt_messageTitle, item.getMessageTitle())
        .setText(R.id.txt_messageContent,
            DensityUtils.stripHtml(DensityUtils.decodeContent(item.getMessageContent())))
        .addOnClickListener(R.id.ll_content)
        .setText(R.id.txt_actionTime, formatTime(item.getActionTime()));
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper
        .getView(R.id.txt_messageContent).getLayoutParams();
    if (!TextUtils.isEmpty(item.getExtParameter())) {
      MessageExtraBean extra = JsonUtils.fromJson(item.getExtParameter(), MessageExtraBean.class);
      helper.setTextColor(R.id.txt_messageContent,
          Color.parseColor("#222222"));
      String extraStr = extra.getGroupName() + "\n" + extra.getSpecContent() + "/"
          + extra.getSaleUnitName();
      helper.setVisible(R.id.txt_messageExtra, true).setText(R.id.txt_messageExtra, extraStr);
      // The extra text sits directly below the content.
      params.setMargins(0, 0, 0, 0);
    } else {
      helper.setVisible(R.id.txt_messageExtra, false);
      helper.setTextColor(R.id.txt_messageContent,
          Color.parseColor("#999999"));
      // setMargins takes pixels, so this is a 5px top margin whatever the density.
      params.setMargins(0, 5, 0, 0);
    }
    helper.getView(R.id.txt_messageContent).setLayoutParams(params);
  }
}

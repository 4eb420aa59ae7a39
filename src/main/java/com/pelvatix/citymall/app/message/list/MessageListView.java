package com.pelvatix.citymall.app.message.list;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.message.MessageBean;

import java.util.List;

public interface MessageListView extends LoadView {

  /**
   * The type code sent with every list request.
   */
  String getMessageTypeCode();

  /**
   * When isAppend is false, the list is replaced.
   */
  void showMessageList(List<MessageBean> messageList, boolean isAppend);
}

/*
 * Callbacks the message presenter drives: titles once per title fetch, then message pages, with
 * isLoadMore telling the screen whether to append or replace.
 */
package com.pelvatix.citymall.app.message;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.message.MessageTitleBean;
import com.pelvatix.citymall.bean.message.UserMessageBean;

import java.util.List;

public interface MessageView extends LoadView {

    void showTitles(List<MessageTitleBean> titlesData);

    void showMessages(List<UserMessageBean> data, boolean isLoadMore);

}

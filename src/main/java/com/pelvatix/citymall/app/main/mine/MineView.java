/*
 * Callbacks the mine presenter drives: order badges (null for a guest), page parameters and the
 * unread feedback count, on top of LoadView's loading and error handling.
 */
package com.pelvatix.citymall.app.main.mine;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.feedback.FeedbackUnreadMsgNumResp;
import com.pelvatix.citymall.bean.mine.OrderNumResp;
import com.pelvatix.citymall.bean.mine.ParamsResp;

import java.util.List;

/**
 * 我的View
 */
public interface MineView extends LoadView {

    void showOrderNums(List<OrderNumResp> orderNumList);

    void showParams(ParamsResp data);

    void showFeedbackUnreadCount(FeedbackUnreadMsgNumResp resp);
}

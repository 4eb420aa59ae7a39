package com.pelvatix.citymall.bean.feedback;

/**
 * 反馈未读数量请求，无参数
 */
public class FeedbackUnreadMsgNumReq {
}

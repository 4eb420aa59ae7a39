/*
 * Holds the count of unread feedback replies, an int that reads 0 when never filled.
 */
package com.pelvatix.citymall.bean.feedback;

/**
 * 反馈未读回复数量
 */
public class FeedbackUnreadMsgNumResp {
    private int unreadAnswerCount;

    public int getUnreadAnswerCount() {
        return unreadAnswerCount;
    }
}

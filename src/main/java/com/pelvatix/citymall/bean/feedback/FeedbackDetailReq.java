/*
 * Request carrying the id of the single feedback whose detail is asked for.
 */
package com.pelvatix.citymall.bean.feedback;

/**
 * 反馈详情请求
 */
public class FeedbackDetailReq {
    private String feedbackID;

    public String getFeedbackID() {
        return feedbackID;
    }

    public void setFeedbackID(String feedbackID) {
        this.feedbackID = feedbackID;
    }
}

/*
 * Request body for a feedback submission: text, images as one string, and two ids that link a
 * follow-up to an earlier feedback. Every field is null until set.
 */
package com.pelvatix.citymall.bean.feedback;

/**
 * 提交反馈请求；继续反馈时带上级反馈 id 和父级 id
 */
public class FeedbackSubmitReq {
    private String content;
    /**
     * Image addresses in a single string, read the same way as contentImg in the detail response.
     */
    private String contentImg;
    private String feedbackID;
    private String parentID;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public String getFeedbackID() {
        return feedbackID;
    }

    public void setFeedbackID(String feedbackID) {
        this.feedbackID = feedbackID;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }
}

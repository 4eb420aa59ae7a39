/*
 * Detail of one feedback. isAnswer tells whether any reply exists, and details lists the entries.
 * Each entry's type marks it as a service reply or not, and each carries its text and image
 * string.
 */
package com.pelvatix.citymall.bean.feedback;

import java.util.List;

/**
 * 反馈详情：反馈与回复记录
 */
public class FeedbackDetailResp {
    /**
     * Null when the response omits the list; callers must check it before iterating over the
     * entries.
     */
    private List<DetailsBean> details;
    /**
     * 0：未回复
     */
    private int isAnswer;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public static class DetailsBean {
        /**
         * 1：客服回复
         */
        private int type;
        private String content;
        /**
         * 图片地址，逗号分隔
         */
        private String contentImg;
        private String subFeedbackId;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getContentImg() {
            return contentImg;
        }

        public String getSubFeedbackId() {
            return subFeedbackId;
        }
    }
}

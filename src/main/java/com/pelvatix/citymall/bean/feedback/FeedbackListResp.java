/*
 * Response with one page of feedback items. Each item holds its id, text and two string flags, one
 * for whether a reply exists and one for whether that reply was read. Only the two flags can be
 * changed after loading.
 */
package com.pelvatix.citymall.bean.feedback;

import java.util.List;

/**
 * 反馈列表
 */
public class FeedbackListResp {
    /**
     * Null when the response carried no list; check before iterating.
     */
    private List<ReedbackItem> list;

    public List<ReedbackItem> getList() {
        return list;
    }

    public static class ReedbackItem {
        private String feedbackID;
        private String content;
        /**
         * "0"：待回复
         */
        private String isAnswer;
        /**
         * "0"：回复未读
         */
        private String isAnswerRead;

        public String getFeedbackID() {
            return feedbackID;
        }

        public String getContent() {
            return content;
        }

        public String getIsAnswer() {
            return isAnswer;
        }

        /**
         * The flags are strings, so a caller must compare them as text such as "0", not as
         * numbers.
         */
        public void setIsAnswer(String isAnswer) {
            this.isAnswer = isAnswer;
        }

        public String getIsAnswerRead() {
            return isAnswerRead;
        }

        public void setIsAnswerRead(String isAnswerRead) {
            this.isAnswerRead = isAnswerRead;
        }
    }
}

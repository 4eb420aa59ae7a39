/*
 * Response carrying a complaint's status and source codes and its creation time as a string. It
 * also holds a list of ReplyInfo entries, each recording who replied, when, with what text and
 * from which source.
 */
package com.pelvatix.citymall.bean.complain;

import java.util.List;

public class PlatformComplainStatusResp {
    private String createTime;
    /**
     * Returned by reference with no copy, and null until setReplyList runs.
     */
    private List<ReplyInfo> replyList;
    private int source;
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public List<ReplyInfo> getReplyList() {
        return replyList;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setReplyList(List<ReplyInfo> replyList) {
        this.replyList = replyList;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ReplyInfo {
        private String createBy;
        /**
         * Spelled createTIme, unlike createTime on the outer class. Its getter and setter use the
         * same spelling, so renaming one without the others breaks the pairing.
         */
        private String createTIme;
        private String reply;
        /**
         * Each reply carries its own source code, separate from the outer source.
         */
        private int source;

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTIme() {
            return createTIme;
        }

        public String getReply() {
            return reply;
        }

        public int getSource() {
            return source;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTIme(String createTIme) {
            this.createTIme = createTIme;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}

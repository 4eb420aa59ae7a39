/*
 * Event carrying a read status and an answer status; a receiver can test for -1 to skip a field
 * the sender never set. The two constant pairs both use 0 and 1, so the field, not the number,
 * tells which meaning applies.
 */
package com.pelvatix.citymall.bean.event;

public class RefreshFeedback {

    public static final int UNREAD = 0;
    public static final int READED = 1;
    public static final int NOANSWER = 0;
    public static final int ANSWERED = 1;

    private int readStatus = -1;//-1未初始化
    private int answerStatus = -1;

    public int getAnswerStatus() {
        return answerStatus;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}

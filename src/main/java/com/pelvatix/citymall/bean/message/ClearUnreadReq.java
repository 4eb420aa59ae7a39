/*
 * Holds a topic and a user ID as plain strings, both null until set, with no validation.
 */
package com.pelvatix.citymall.bean.message;

public class ClearUnreadReq {

    private String topic;
    private String userID;

    public String getTopic() {
        return topic;
    }

    public String getUserID() {
        return userID;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}

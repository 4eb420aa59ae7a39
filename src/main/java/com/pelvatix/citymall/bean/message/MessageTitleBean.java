/*
 * Holds one message type's code, name and logo URL together with a message content, an action time
 * and an unread count.
 */
package com.pelvatix.citymall.bean.message;

public class MessageTitleBean {

    private String messageTypeCode;
    private String logoUrl;
    private String messageTypeName;
    /**
     * actionTime is text, not a date type, so sorting by it is only chronological if its format
     * sorts that way.
     */
    private String actionTime;
    private String messageContent;
    /**
     * unreadNum is an int that defaults to 0, so an unset count reads the same as no unread
     * messages. Nothing here stops a negative value.
     */
    private int unreadNum;

    public String getActionTime() {
        return actionTime;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageTypeCode() {
        return messageTypeCode;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageTypeCode(String messageTypeCode) {
        this.messageTypeCode = messageTypeCode;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}

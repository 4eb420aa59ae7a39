/*
 * Holds one entry of a user's message list and lets it pass between Android components inside a
 * Parcel. The entry carries sender and receiver names and logos, topic fields, the last message
 * with its time, and an unread count. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. CREATOR is the hook Android uses to rebuild instances from a Parcel.
 * The getters and setters are plain field access with no checks.
 */
package com.pelvatix.citymall.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

public class UserMessageBean implements Parcelable {

    private String receiverLogo;
    private String receiver;
    private String dataType;
    private String reveiverName;
    /**
     * The only int field: it is written with writeInt and read with readInt, so it must stay in
     * the fifth slot in both Parcel methods.
     */
    private int unreadCount;
    private String source;
    private String senderLogo;
    private String senderName;
    private String topicID;
    private String createTime;
    private String sender;
    private String topic;
    private String topicName;
    private String lastMsg;
    private String lastMsgTime;
    private String receiveType;

    public UserMessageBean() {
    }


    /**
     * Parcel values carry no names, only positions, so this must read the same sequence
     * writeToParcel writes: four strings, the int, then eleven more strings. Swapping source and
     * senderLogo in only one of the two methods would put the logo URL into source and the source
     * into senderLogo.
     */
    protected UserMessageBean(Parcel in) {
        receiverLogo = in.readString();
        receiver = in.readString();
        dataType = in.readString();
        reveiverName = in.readString();
        unreadCount = in.readInt();
        source = in.readString();
        senderLogo = in.readString();
        senderName = in.readString();
        topicID = in.readString();
        createTime = in.readString();
        sender = in.readString();
        topic = in.readString();
        topicName = in.readString();
        lastMsg = in.readString();
        lastMsgTime = in.readString();
        receiveType = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unmarshalling, so it must stay public,
     * static, final and keep that name. createFromParcel hands the Parcel to the protected
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<UserMessageBean> CREATOR = new Creator<UserMessageBean>() {
        @Override
        public UserMessageBean createFromParcel(Parcel in) {
            return new UserMessageBean(in);
        }

        @Override
        public UserMessageBean[] newArray(int size) {
            return new UserMessageBean[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public String getDataType() {
        return dataType;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverLogo() {
        return receiverLogo;
    }

    public String getReveiverName() {
        return reveiverName;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderLogo() {
        return senderLogo;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSource() {
        return source;
    }

    public String getTopic() {
        return topic;
    }

    public String getTopicID() {
        return topicID;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverLogo(String receiverLogo) {
        this.receiverLogo = receiverLogo;
    }

    public void setReveiverName(String reveiverName) {
        this.reveiverName = reveiverName;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderLogo(String senderLogo) {
        this.senderLogo = senderLogo;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them and ignores flags. A null
     * string is written by writeString and read back as null, so unset fields survive the round
     * trip. A new field needs a write here and a read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(receiverLogo);
        dest.writeString(receiver);
        dest.writeString(dataType);
        dest.writeString(reveiverName);
        dest.writeInt(unreadCount);
        dest.writeString(source);
        dest.writeString(senderLogo);
        dest.writeString(senderName);
        dest.writeString(topicID);
        dest.writeString(createTime);
        dest.writeString(sender);
        dest.writeString(topic);
        dest.writeString(topicName);
        dest.writeString(lastMsg);
        dest.writeString(lastMsgTime);
        dest.writeString(receiveType);
    }
}

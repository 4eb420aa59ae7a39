/*
 * Represents one message and lets it be passed between Android components as a Parcelable. A
 * message holds its read status, times, title, content, image, source, jump target and extra
 * parameter. writeToParcel writes all nineteen fields as strings in a fixed order, and the Parcel
 * constructor reads them back in that same order. The two lists must stay in step: adding,
 * removing or reordering a field on one side shifts every later value into the wrong field.
 * Android rebuilds instances from a Parcel through CREATOR.
 */
package com.pelvatix.citymall.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBean implements Parcelable {

    /**
     * The read status values are strings, so compare them with equals rather than ==.
     */
    public static final String STATUS_UNREAD = "1";
    public static final String STATUS_READ = "2";
    /**
     * The jump constants are also strings, and nothing here checks jumpTarget, so a value outside
     * these three is stored as is.
     */
    public static final String JUMP_DETAIL = "1";
    public static final String JUMP_NON = "2";
    public static final String JUMP_H5 = "3";
    private String readStatus;
    private String serviceType;
    private String publishTime;
    private String actionTime;
    private String messageTypeCode;
    private String groupID;
    private String messageTitle;
    private String source;
    private String imgUrl;
    /**
     * score is kept as text, so any numeric use needs parsing.
     */
    private String score;
    /**
     * jumpTarget : 跳转目标（1：跳详情，2：无，3：跳H5
     */
    private String jumpTarget;
    private String createTime;
    private String action;
    private String id;
    private String serviceID;
    private String messageContent;
    private String reveiverName;
    /**
     * In this class, jumpUrl moves only through the Parcel constructor and writeToParcel.
     */
    private String jumpUrl;
    private String extParameter;

    /**
     * Reads the nineteen strings in exactly the order writeToParcel writes them. readString
     * returns null where null was written, so unset fields stay null after the round trip.
     */
    protected MessageBean(Parcel in) {
        readStatus = in.readString();
        serviceType = in.readString();
        publishTime = in.readString();
        actionTime = in.readString();
        messageTypeCode = in.readString();
        groupID = in.readString();
        messageTitle = in.readString();
        source = in.readString();
        imgUrl = in.readString();
        score = in.readString();
        jumpTarget = in.readString();
        createTime = in.readString();
        action = in.readString();
        id = in.readString();
        serviceID = in.readString();
        messageContent = in.readString();
        reveiverName = in.readString();
        jumpUrl = in.readString();
        extParameter = in.readString();
    }

    /**
     * The no-arg constructor leaves every field null, for building a bean and filling it through
     * setters.
     */
    public MessageBean() {
    }

    /**
     * Android requires a public static CREATOR on Parcelable classes. createFromParcel delegates
     * to the protected constructor, and newArray returns an array of the requested size with every
     * slot null.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };

    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExtParameter() {
        return extParameter;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageTypeCode() {
        return messageTypeCode;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getReveiverName() {
        return reveiverName;
    }

    public String getScore() {
        return score;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSource() {
        return source;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtParameter(String extParameter) {
        this.extParameter = extParameter;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageTypeCode(String messageTypeCode) {
        this.messageTypeCode = messageTypeCode;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setReveiverName(String reveiverName) {
        this.reveiverName = reveiverName;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument does not change the output. The write order here is the contract the
     * Parcel constructor depends on, with readStatus first and extParameter nineteenth.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(readStatus);
        parcel.writeString(serviceType);
        parcel.writeString(publishTime);
        parcel.writeString(actionTime);
        parcel.writeString(messageTypeCode);
        parcel.writeString(groupID);
        parcel.writeString(messageTitle);
        parcel.writeString(source);
        parcel.writeString(imgUrl);
        parcel.writeString(score);
        parcel.writeString(jumpTarget);
        parcel.writeString(createTime);
        parcel.writeString(action);
        parcel.writeString(id);
        parcel.writeString(serviceID);
        parcel.writeString(messageContent);
        parcel.writeString(reveiverName);
        parcel.writeString(jumpUrl);
        parcel.writeString(extParameter);
    }
}

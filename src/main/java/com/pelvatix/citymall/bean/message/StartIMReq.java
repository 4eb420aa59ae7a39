/*
 * Holds five string parameters: a service type, a receiver, a receive type, a source and a topic
 * type.
 */
package com.pelvatix.citymall.bean.message;

public class StartIMReq {

    private String serviceType;
    private String receiver;
    /**
     * source and topicType both default to "1", so they need no setter call unless another value
     * is wanted. serviceType, receiver and receiveType stay null until set.
     */
    private String source = "1";
    private String receiveType;
    private String topicType = "1";

    public String getReceiveType() {
        return receiveType;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSource() {
        return source;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}

package com.syvilio.tabscanap.bean.net;

/** One message of a ticket after its question: the user's follow-up (APPEND) or the service's reply. */
public class FeedBackReply {
    private Long id;
    private Long questionId;
    private String content;
    private String type;
    private Integer messageType;
    private String fileProperty;
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public int getMessageType() {
        return messageType == null ? 0 : messageType;
    }

    public String getFileProperty() {
        return fileProperty;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}

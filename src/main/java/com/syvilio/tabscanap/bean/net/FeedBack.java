/*
 * A read-only view of a feedback ticket with getters only; getMessageType and getUnReadNum turn
 * missing numbers into 0.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/** A feedback ticket of the user as the server keeps it. */
public class FeedBack implements Serializable {
    private Long id;
    private String question;
    private String questionType;
    /**
     * Boxed so an absent value stays null; the getter maps it to 0.
     */
    private Integer messageType;
    private String fileProperty;
    private Long unReadNum;
    private String createdDate;

    public Long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public int getMessageType() {
        return messageType == null ? 0 : messageType;
    }

    public String getFileProperty() {
        return fileProperty;
    }

    /**
     * Unboxing a null Long would throw, so null is read as no unread messages.
     */
    public long getUnReadNum() {
        return unReadNum == null ? 0 : unReadNum;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}

/*
 * Carries the feedback screen's opening arguments inside an Intent. Because it is Serializable,
 * serializing it throws NotSerializableException if a set FeedBack or FileProperty is not itself
 * Serializable. createFeedback decides which fields matter: the type, message and file for a new
 * ticket, or feedBack for an existing one.
 */
package com.syvilio.tabscanap.bean.intent;

import com.syvilio.tabscanap.bean.enumeration.FeedBackType;
import com.syvilio.tabscanap.bean.net.FeedBack;
import com.syvilio.tabscanap.bean.normal.FileProperty;

import java.io.Serializable;

/** What the feedback screen is opened for: a new ticket (its kind, first message, attachment) or an existing one. */
public class FeedBackIntent implements Serializable {
    /**
     * Defaults to false, meaning an existing ticket given in feedBack.
     */
    private boolean createFeedback;
    private FeedBackType feedBackType;
    private int messageType;
    private String feedbackMessage;
    /**
     * Null when the new ticket has no attachment.
     */
    private FileProperty fileProperty;
    private FeedBack feedBack;

    public boolean isCreateFeedback() {
        return createFeedback;
    }

    public void setCreateFeedback(boolean createFeedback) {
        this.createFeedback = createFeedback;
    }

    public FeedBackType getFeedBackType() {
        return feedBackType;
    }

    public void setFeedBackType(FeedBackType feedBackType) {
        this.feedBackType = feedBackType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getFeedbackMessage() {
        return feedbackMessage;
    }

    public void setFeedbackMessage(String feedbackMessage) {
        this.feedbackMessage = feedbackMessage;
    }

    public FileProperty getFileProperty() {
        return fileProperty;
    }

    public void setFileProperty(FileProperty fileProperty) {
        this.fileProperty = fileProperty;
    }

    public FeedBack getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    /**
     * Reads the same field as isCreateFeedback, so the two always agree.
     */
    public boolean getCreateFeedback() {
        return createFeedback;
    }
}

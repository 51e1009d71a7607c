package com.syvilio.tabscanap.bean.net;

import com.syvilio.tabscanap.bean.enumeration.FeedBackReplyType;
import com.syvilio.tabscanap.bean.enumeration.FeedBackType;
import com.syvilio.tabscanap.bean.normal.FileProperty;

/**
 * One message of the feedback conversation as the screen shows it. messageType 2 is a file whose
 * address is msg; sendState is 0 when sent, 1 while sending, 2 when sending failed.
 */
public class FeedBackBean {
    public String msg;
    public long currTime;
    public int sendState;
    public int messageType;
    public FeedBackType feedBackType;
    public FileProperty fileProperty;
    public FeedBackReplyType type = FeedBackReplyType.APPEND;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setFeedBackType(FeedBackType feedBackType) {
        this.feedBackType = feedBackType;
    }

    public void setFileProperty(FileProperty fileProperty) {
        this.fileProperty = fileProperty;
    }

    public FeedBackReplyType getType() {
        return type;
    }
}

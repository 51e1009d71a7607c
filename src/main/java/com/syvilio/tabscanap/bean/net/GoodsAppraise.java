package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/** A review of a goods item: stars, text, the shop's reply and who wrote it when. */
public class GoodsAppraise implements Serializable {
    public String description;
    public float score;
    public String reply;
    public String createdDate;
    public User user;

    public String getDescription() {
        return description;
    }

    public float getScore() {
        return score;
    }

    public String getReply() {
        return reply;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public User getUser() {
        return user;
    }
}

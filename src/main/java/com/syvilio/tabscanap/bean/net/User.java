/*
 * Holds the signed-in account from api/account. Only nickName, imageUrl and phone have setters, so
 * those are the fields the app can change on a loaded User. couponUrl and couponCode have no
 * accessors. The nested Extra repeats phone and nickName, and nothing here keeps its copies in
 * step with the top-level ones.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * The signed-in account as the backend's api/account returns it.
 */
public class User implements Serializable {

    /**
     * A primitive long, so a missing id reads as 0 rather than null.
     */
    public long id;
    public String login;
    public String nickName;
    public String imageUrl;
    public String email;
    public String phone;
    public String regCode;
    public String couponUrl;
    public String couponCode;
    public Extra extra;

    public long getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** The user's own invite code. */
    public String getRegCode() {
        return regCode;
    }

    public Extra getExtra() {
        return extra;
    }

    /** Details the account keeps apart from its login: phone, nickname and the user with its picture. */
    public static class Extra implements Serializable {
        public String phone;
        public String nickName;
        /**
         * A User nested inside the Extra of a User. Both are Serializable, so serializing an
         * account also walks into extra.user and its own extra.
         */
        public User user;

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public User getUser() {
            return user;
        }
    }
}

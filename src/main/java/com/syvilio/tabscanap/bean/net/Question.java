/*
 * Holds a FAQ entry as the server sends it. The fields are private, with getters only and no
 * setters or constructor, so they can only be filled by reflection during deserialization. id and
 * langCode have no getter.
 */
package com.syvilio.tabscanap.bean.net;

/** A FAQ entry as the server sends it. */
public class Question {
    private Long id;
    private String langCode;
    private String equipmentSource;
    private String questionType;
    private String questionTypeName;
    private String question;
    private String solution;

    public String getEquipmentSource() {
        return equipmentSource;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public String getQuestion() {
        return question;
    }

    public String getSolution() {
        return solution;
    }
}

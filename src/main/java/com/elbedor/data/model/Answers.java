/*
 * Holds one questionnaire answer as a plain Serializable bean; value and desc have setters, while
 * options has only a getter, so within this class nothing assigns it and it gets a value only
 * through deserialization.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A member's answer to one questionnaire question, built by QuestionnaireActivity.
 */
public class Answers implements Serializable {
    private String value;
    private String desc;
    /**
     * Stays null unless a deserializer fills it.
     */
    private String options;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOptions() {
        return options;
    }
}

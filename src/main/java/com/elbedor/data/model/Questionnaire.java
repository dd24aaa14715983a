/*
 * One recursive bean serves both a questionnaire question and each of its options. The English and
 * Arabic texts sit side by side in paired fields. Selection state and the answer are the only
 * values with setters, so screens change only those two and read everything else as sent.
 */
package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A questionnaire question (type, bounds, options) with the member's answer, or one of its options.
 */
public class Questionnaire implements Serializable {
    private int id;
    private int type;
    private String header;
    private String ar_header;
    private String question;
    private String ar_question;
    private String title;
    private String ar_title;
    private String desc;
    private String ar_desc;
    private String icon;
    private String image;
    /**
     * An int flag that defaults to 0 when absent.
     */
    private int is_text;
    /**
     * The bounds default to 0 when they are not sent, so min and max can both read 0.
     */
    private int min;
    private int max;
    private int is_selected;
    /**
     * The options use the same type, so each one has its own id, title and is_selected; the list
     * is null when absent.
     */
    private ArrayList<Questionnaire> options;
    /**
     * Set locally through setAnswer; it must be Serializable, as Answers is, for the whole
     * question to be serialized.
     */
    private Answers answer;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getHeader() {
        return header;
    }

    public String getAr_header() {
        return ar_header;
    }

    public String getQuestion() {
        return question;
    }

    public String getAr_question() {
        return ar_question;
    }

    public String getTitle() {
        return title;
    }

    public String getAr_title() {
        return ar_title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAr_desc() {
        return ar_desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public int getIs_text() {
        return is_text;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getIs_selected() {
        return is_selected;
    }

    /**
     * The int flag is stored as given; nothing here clears the other options, so single choice is
     * up to the caller.
     */
    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public ArrayList<Questionnaire> getOptions() {
        return options;
    }

    public Answers getAnswer() {
        return answer;
    }

    public void setAnswer(Answers answer) {
        this.answer = answer;
    }
}

/*
 * Carries a recorded assessment as a read-only bean whose fields are filled by deserialization and
 * match the backend keys by name under Gson's default naming. The answers list nests the same
 * type, so one class stands for both a whole record and each answer row inside it.
 */
package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A member's recorded assessment (answers holds one entry per field) or one of its answers.
 */
public class AssessmentRecord implements Serializable {
    private int id;
    private String name;
    private String name_ar;
    private String value;
    private String comment;
    private String created_at;
    private Customer created_by;
    private Customer user;
    /**
     * Recursive list of the same type; it stays null when the payload has no answers key, so check
     * it before iterating.
     */
    private ArrayList<AssessmentRecord> answers;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getValue() {
        return value;
    }

    public String getComment() {
        return comment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Customer getCreated_by() {
        return created_by;
    }

    public Customer getUser() {
        return user;
    }

    public ArrayList<AssessmentRecord> getAnswers() {
        return answers;
    }
}

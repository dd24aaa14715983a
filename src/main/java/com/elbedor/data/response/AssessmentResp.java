package com.elbedor.data.response;

import com.elbedor.data.model.AssessmentRecord;

import java.util.ArrayList;

/**
 * The payload of AssessmentResponse: a member's assessments.
 */
public class AssessmentResp {
    private ArrayList<AssessmentRecord> data;

    public ArrayList<AssessmentRecord> getData() {
        return data;
    }
}

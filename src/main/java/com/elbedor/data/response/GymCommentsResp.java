package com.elbedor.data.response;

import com.elbedor.data.model.Comment;

import java.util.ArrayList;

/**
 * The payload of GymCommentsResponse: the gym's ratings.
 */
public class GymCommentsResp {
    private ArrayList<Comment> data;

    public ArrayList<Comment> getData() {
        return data;
    }
}

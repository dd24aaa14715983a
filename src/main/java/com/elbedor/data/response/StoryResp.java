/*
 * Holds the story list behind one getter; data is null when not filled.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Story;

import java.util.ArrayList;

/**
 * The payload of StoryResponse: stories.
 */
public class StoryResp {
    private ArrayList<Story> data;

    public ArrayList<Story> getData() {
        return data;
    }
}

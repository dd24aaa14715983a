package com.elbedor.data.response;

import com.elbedor.data.model.Exercises;

import java.util.ArrayList;

/**
 * The payload of WorkoutGeneralResponse: workouts or programs.
 */
public class WorkoutGeneralResp {
    private ArrayList<Exercises> data;

    public ArrayList<Exercises> getData() {
        return data;
    }
}

/*
 * One recursive bean serves exercises, workouts and programs. A program lists its dated entries in
 * dates, and each entry can list its exercises in workouts, all of the same type. The fields are
 * read-only and filled by deserialization. Scheduling, sets and loads are kept as text exactly as
 * sent.
 */
package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An exercise, workout or program: dates and workouts hold nested entries of the same shape.
 * image is relative to Constants.APP_BASE_IMAGE_URL.
 */
public class Exercises implements Serializable {
    private int id;
    private int program_id;
    private String name;
    private String desc;
    private String image;
    private String url;
    /**
     * Sets, repetitions, rest and weight are text, not numbers; callers must parse them and handle
     * null.
     */
    private String sets;
    private String repeat;
    private String rest;
    private String weight;
    private String note;
    /**
     * The date and both times are unparsed strings; nothing here checks their format or that start
     * comes before end.
     */
    private String date;
    private String start_time;
    private String end_time;
    private String created_at;
    /**
     * An int flag that defaults to 0 when absent.
     */
    private int is_public;
    /**
     * A count sent by the backend, separate from the workouts list, so the two can differ.
     */
    private int workouts_counts;
    private Customer created_by;
    /**
     * Both lists are recursive and stay null when their key is missing.
     */
    private ArrayList<Exercises> dates;
    private ArrayList<Exercises> workouts;

    public int getId() {
        return id;
    }

    public int getProgram_id() {
        return program_id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getSets() {
        return sets;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getRest() {
        return rest;
    }

    public String getWeight() {
        return weight;
    }

    public String getNote() {
        return note;
    }

    public String getDate() {
        return date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_public() {
        return is_public;
    }

    public int getWorkouts_counts() {
        return workouts_counts;
    }

    public Customer getCreated_by() {
        return created_by;
    }

    public ArrayList<Exercises> getDates() {
        return dates;
    }

    public ArrayList<Exercises> getWorkouts() {
        return workouts;
    }
}

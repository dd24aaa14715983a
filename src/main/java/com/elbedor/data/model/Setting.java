/*
 * Read-only snapshot of the chosen gym's configuration, with private fields and getters only.
 * Tools.checkFeature reads the features list to decide whether a feature is on, and treats a
 * missing Setting or a null list as the feature being absent. Because the class is Serializable,
 * its Phone and City members must be serializable as well for an instance to serialize.
 */
package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The gym: its texts (en_/ar_ variants for editing), contacts, location, city, the features and
 * actions the app checks, and whether it has branches. Images are relative to Constants.APP_BASE_IMAGE_URL.
 */
public class Setting implements Serializable {
    private int id;
    private String name;
    private String en_name;
    private String ar_name;
    /**
     * about, story and address each have a plain field next to their en_ and ar_ variants. The
     * caller chooses which one to read; this class does not.
     */
    private String about;
    private String en_about;
    private String ar_about;
    private String story;
    private String en_story;
    private String ar_story;
    private String address;
    private String en_address;
    private String ar_address;
    private String image;
    private String cover;
    private String email;
    /**
     * mobile is a single number and mobiles is a separate list of Phone entries. Nothing here
     * keeps the two in step.
     */
    private String mobile;
    private ArrayList<Phone> mobiles;
    private String whats;
    private String facebook;
    private String instagram;
    private String twitter;
    private String youtube;
    private String coin_login;
    /**
     * lat and lng are strings, but Tools.openMap takes doubles, so callers convert them first.
     * Tools.convertStringToDouble gives 0 for text that is not a number.
     */
    private String lat;
    private String lng;
    /**
     * rate, capacity and workout_type are all 0 when not filled.
     */
    private float rate;
    private int capacity;
    private int workout_type;
    private boolean has_branches;
    private City city;
    /**
     * features and actions are null when absent. Tools.checkFeature guards against null and
     * matches entries by exact string equality through ArrayList.contains.
     */
    private ArrayList<String> features;
    private ArrayList<String> actions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getAr_name() {
        return ar_name;
    }

    public String getAbout() {
        return about;
    }

    public String getEn_about() {
        return en_about;
    }

    public String getAr_about() {
        return ar_about;
    }

    public String getStory() {
        return story;
    }

    public String getEn_story() {
        return en_story;
    }

    public String getAr_story() {
        return ar_story;
    }

    public String getAddress() {
        return address;
    }

    public String getEn_address() {
        return en_address;
    }

    public String getAr_address() {
        return ar_address;
    }

    public String getImage() {
        return image;
    }

    public String getCover() {
        return cover;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public ArrayList<Phone> getMobiles() {
        return mobiles;
    }

    public String getWhats() {
        return whats;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getCoin_login() {
        return coin_login;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public float getRate() {
        return rate;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getWorkout_type() {
        return workout_type;
    }

    public boolean isHas_branches() {
        return has_branches;
    }

    public City getCity() {
        return city;
    }

    public ArrayList<String> getFeatures() {
        return features;
    }

    public ArrayList<String> getActions() {
        return actions;
    }
}

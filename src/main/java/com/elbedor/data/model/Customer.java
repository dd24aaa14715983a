/*
 * Models every kind of user row: a profile, a membership, a wallet and the nested user, team or
 * trainer of a booking. Most fields are read-only and filled by deserialization. Two local flags
 * and compareTo support the visits lists, where rows sorted by created_at are grouped under header
 * rows built with the one-argument constructor.
 */
package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user of the gym: member (role_id 1), admin (2), trainer (3) or reception (4), also a
 * booking, request or session row (user, team, trainer). sectionHeader and selected are list state only.
 */
public class Customer implements Serializable, Comparable<Customer> {
    private int id;
    private int user_id;
    private int role_id;
    private String name;
    private String user_name;
    private String email;
    private String mobile;
    private String image;
    /**
     * Ints default to 0 when absent, so 0 cannot be told apart from a missing value.
     */
    private int gender;
    private String birth_date;
    private String bio;
    private String position;
    /**
     * Text, not a number; parse it before doing any arithmetic.
     */
    private String price;
    private String member_id;
    private String member_type;
    private String created_at;
    private String subscribe_date;
    private String expire_date;
    private int freeze;
    private String invitations;
    /**
     * The wallet text and the wallet_object package are separate fields, and nothing in this class
     * keeps them consistent.
     */
    private String wallet;
    private Recharge wallet_object;
    private int sessions_count;
    private int status;
    private String time;
    private int is_notification;
    private int is_request;
    /**
     * A nested Customer, so one row can carry the member, the trainer and the staff user of a
     * single booking.
     */
    private Customer user;
    private Customer team;
    private Customer trainer;
    private ArrayList<Customer> users;
    private ArrayList<Gallery> images;
    /**
     * These fields are not transient, so both Java serialization and Gson's default writing
     * include them along with the backend fields.
     */
    private boolean sectionHeader;
    private boolean selected;

    public Customer() {
    }

    /**
     * A date header row for the visits lists: only created_at is set.
     */
    public Customer(String created_at) {
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getRole_id() {
        return role_id;
    }

    public String getName() {
        return name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImage() {
        return image;
    }

    public int getGender() {
        return gender;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getBio() {
        return bio;
    }

    public String getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getSubscribe_date() {
        return subscribe_date;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public int getFreeze() {
        return freeze;
    }

    public String getInvitations() {
        return invitations;
    }

    public String getWallet() {
        return wallet;
    }

    public Recharge getWallet_object() {
        return wallet_object;
    }

    public int getSessions_count() {
        return sessions_count;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public int getIs_notification() {
        return is_notification;
    }

    public int getIs_request() {
        return is_request;
    }

    public Customer getUser() {
        return user;
    }

    public Customer getTeam() {
        return team;
    }

    public Customer getTrainer() {
        return trainer;
    }

    public ArrayList<Customer> getUsers() {
        return users;
    }

    public ArrayList<Gallery> getImages() {
        return images;
    }

    public boolean isSectionHeader() {
        return sectionHeader;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Only ever sets the flag; no method clears it, so a row stays a header once marked.
     */
    public void setToSectionHeader() {
        sectionHeader = true;
    }

    /**
     * Orders by created_at as text ("yyyy-MM-dd HH:mm:ss" sorts by time), a missing date first.
     */
    @Override
    public int compareTo(Customer other) {
        // A null date becomes the empty string, which sorts before any other string, so rows
        // without a date come first; the argument itself must not be null.
        String a = created_at == null ? "" : created_at;
        String b = other.created_at == null ? "" : other.created_at;
        // Compares character by character, so unpadded text breaks the time order: for example
        // "9:00" sorts after "10:00" because '9' > '1'. Equal dates return 0, and a stable sort
        // keeps such rows in their input order.
        return a.compareTo(b);
    }
}

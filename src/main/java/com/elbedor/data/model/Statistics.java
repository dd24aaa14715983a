/*
 * Holds a flat set of int tallies that are only stored and read back. Each private field has a
 * getter that returns it and a setter that overwrites it, with no checks, sums or links between
 * fields. Because every field is a primitive int, a field that was never set reads as 0, so a
 * missing value cannot be told apart from a real zero.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or renaming a field changes that value, and bytes written with the old shape then fail
 * to read back with an InvalidClassException.
 */
public class Statistics implements Serializable {
    /**
     * Field names keep their underscores and are repeated in the accessor names, so renaming a
     * field means renaming its getter and setter too. Anything that fills this object by field or
     * property name also depends on these exact spellings.
     */
    private int classes_count;

    private int branches_count;
    private int planes_count;
    private int wallets_count;
    /**
     * This field ends in counts, unlike the other _count fields. getMemberships_requests_counts
     * and setMemberships_requests_counts use the same spelling, so it has to match in all three
     * places.
     */
    private int memberships_requests_counts;
    private int requests_count;
    private int receptions_count;
    private int teams_count;
    private int admin_count;
    private int nutrition_user_count;
    private int workout_user_count;
    private int offers_count;
    /**
     * Nothing here ties these two fields to users; no method checks that they add up to it or to
     * any other field.
     */
    private int active_users_count;
    private int expired_users_count;
    /**
     * This field lacks the _count suffix the other tallies carry; its accessors are getUsers and
     * setUsers.
     */
    private int users;
    private int news_count;
    /**
     * workout_count and workouts are separate fields with separate accessors, so setting one
     * leaves the other unchanged. The same holds for nutrition_count and nutritions.
     */
    private int workout_count;
    private int nutrition_count;
    private int workouts;
    private int nutritions;
    private int services_count;
    private int product_count;
    private int videos_count;
    private int inbody_count;
    /**
     * Each male and female pair below holds two independent values. No method adds a pair together
     * or compares it with admin_count, receptions_count or any other field.
     */
    private int members_male;
    private int members_female;
    private int trainers_male;
    private int trainers_female;
    private int admin_male;
    private int admin_female;
    private int receptions_male;
    private int receptions_female;
    /**
     * pending_requests_count is stored apart from requests_count and memberships_requests_counts,
     * and none of them is derived from another.
     */
    private int pending_requests_count;
    private int programs_count;
    private int images_count;

    /**
     * The accessors are not in field order. Each getter returns its field as is, and each setter
     * overwrites it with any int, negative values included.
     */
    public int getPrograms_count() {
        return programs_count;
    }

    public void setPrograms_count(int programs_count) {
        this.programs_count = programs_count;
    }

    public int getMemberships_requests_counts() {
        return memberships_requests_counts;
    }

    public void setMemberships_requests_counts(int memberships_requests_counts) {
        this.memberships_requests_counts = memberships_requests_counts;
    }

    public int getWorkout_user_count() {
        return workout_user_count;
    }

    public void setWorkout_user_count(int workout_user_count) {
        this.workout_user_count = workout_user_count;
    }

    public int getNutrition_user_count() {
        return nutrition_user_count;
    }

    public void setNutrition_user_count(int nutrition_user_count) {
        this.nutrition_user_count = nutrition_user_count;
    }

    public int getActive_users_count() {
        return active_users_count;
    }

    public void setActive_users_count(int active_users_count) {
        this.active_users_count = active_users_count;
    }

    public int getExpired_users_count() {
        return expired_users_count;
    }

    public void setExpired_users_count(int expired_users_count) {
        this.expired_users_count = expired_users_count;
    }

    public int getUsers() {
        return users;
    }

    public void setUsers(int users) {
        this.users = users;
    }

    public int getTeams_count() {
        return teams_count;
    }

    public void setTeams_count(int teams_count) {
        this.teams_count = teams_count;
    }

    public int getAdmin_count() {
        return admin_count;
    }

    public void setAdmin_count(int admin_count) {
        this.admin_count = admin_count;
    }

    public int getClasses_count() {
        return classes_count;
    }

    public void setClasses_count(int classes_count) {
        this.classes_count = classes_count;
    }

    public int getOffers_count() {
        return offers_count;
    }

    public void setOffers_count(int offers_count) {
        this.offers_count = offers_count;
    }

    public int getNews_count() {
        return news_count;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }

    public int getBranches_count() {
        return branches_count;
    }

    public void setBranches_count(int branches_count) {
        this.branches_count = branches_count;
    }

    public int getPlanes_count() {
        return planes_count;
    }

    public void setPlanes_count(int planes_count) {
        this.planes_count = planes_count;
    }

    public int getWorkout_count() {
        return workout_count;
    }

    public void setWorkout_count(int workout_count) {
        this.workout_count = workout_count;
    }

    public int getNutrition_count() {
        return nutrition_count;
    }

    public void setNutrition_count(int nutrition_count) {
        this.nutrition_count = nutrition_count;
    }

    public int getReceptions_count() {
        return receptions_count;
    }

    public void setReceptions_count(int receptions_count) {
        this.receptions_count = receptions_count;
    }

    public int getVideos_count() {
        return videos_count;
    }

    public void setVideos_count(int videos_count) {
        this.videos_count = videos_count;
    }

    public int getImages_count() {
        return images_count;
    }

    public void setImages_count(int images_count) {
        this.images_count = images_count;
    }

    public int getWallets_count() {
        return wallets_count;
    }

    public void setWallets_count(int wallets_count) {
        this.wallets_count = wallets_count;
    }

    public int getServices_count() {
        return services_count;
    }

    public void setServices_count(int services_count) {
        this.services_count = services_count;
    }

    public int getNutritions() {
        return nutritions;
    }

    public void setNutritions(int nutritions) {
        this.nutritions = nutritions;
    }

    public int getWorkouts() {
        return workouts;
    }

    public void setWorkouts(int workouts) {
        this.workouts = workouts;
    }

    public int getPending_requests_count() {
        return pending_requests_count;
    }

    public void setPending_requests_count(int pending_requests_count) {
        this.pending_requests_count = pending_requests_count;
    }

    public int getRequests_count() {
        return requests_count;
    }

    public void setRequests_count(int requests_count) {
        this.requests_count = requests_count;
    }

    public int getInbody_count() {
        return inbody_count;
    }

    public void setInbody_count(int inbody_count) {
        this.inbody_count = inbody_count;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }


    public int getMembers_male() {
        return members_male;
    }

    public void setMembers_male(int members_male) {
        this.members_male = members_male;
    }

    public int getMembers_female() {
        return members_female;
    }

    public void setMembers_female(int members_female) {
        this.members_female = members_female;
    }

    public int getTrainers_male() {
        return trainers_male;
    }

    public void setTrainers_male(int trainers_male) {
        this.trainers_male = trainers_male;
    }

    public int getTrainers_female() {
        return trainers_female;
    }

    public void setTrainers_female(int trainers_female) {
        this.trainers_female = trainers_female;
    }

    public int getAdmin_male() {
        return admin_male;
    }

    public void setAdmin_male(int admin_male) {
        this.admin_male = admin_male;
    }

    public int getAdmin_female() {
        return admin_female;
    }

    public void setAdmin_female(int admin_female) {
        this.admin_female = admin_female;
    }

    public int getReceptions_male() {
        return receptions_male;
    }

    public void setReceptions_male(int receptions_male) {
        this.receptions_male = receptions_male;
    }

    public int getReceptions_female() {
        return receptions_female;
    }

    public void setReceptions_female(int receptions_female) {
        this.receptions_female = receptions_female;
    }
}

/*
 * Holds one user's app feedback: four numeric ratings for different performance areas and a
 * free-text opinion, tied to a user id. Gson maps it using the snake_case keys given in
 * @SerializedName. The ratings are boxed Double, so an unset rating stays null. Unless the Gson
 * instance enables serializeNulls, a null rating is left out of the JSON it produces.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class MobAppFeedbackClass {

    @SerializedName("user_id")
    private String user_id;

    /**
     * No range is enforced on any rating; values such as 0 or 7.5 are stored exactly as given.
     */
    @SerializedName("feedback_rating_app_performance")
    private Double feedback_rating_app_performance;
    @SerializedName("feedback_rating_online_performance")
    private Double feedback_rating_online_performance;

    @SerializedName("feedback_rating_offline_performance")
    private Double feedback_rating_offline_performance;

    @SerializedName("feedback_rating_mis_performance")
    private Double feedback_rating_mis_performance;



    /**
     * The opinion is free text stored unchanged and may be null or empty.
     */
    @SerializedName("feedback_user_opinion")
    private String feedback_user_opinion;

    public MobAppFeedbackClass() {
    }

    /**
     * Ratings follow the order app, online, offline, mis. All four are Double, so a swapped
     * argument compiles without error and goes into the wrong field.
     */
    public MobAppFeedbackClass(String user_id, Double feedback_rating_app_performance, Double feedback_rating_online_performance, Double feedback_rating_offline_performance, Double feedback_rating_mis_performance, String feedback_user_opinion) {
        this.user_id = user_id;
        this.feedback_rating_app_performance = feedback_rating_app_performance;
        this.feedback_rating_online_performance = feedback_rating_online_performance;
        this.feedback_rating_offline_performance = feedback_rating_offline_performance;
        this.feedback_rating_mis_performance = feedback_rating_mis_performance;
        this.feedback_user_opinion = feedback_user_opinion;
    }

    /**
     * Each rating getter returns null for a rating that was never set.
     */
    public Double getFeedback_rating_app_performance() {
        return feedback_rating_app_performance;
    }

    public Double getFeedback_rating_mis_performance() {
        return feedback_rating_mis_performance;
    }

    public Double getFeedback_rating_offline_performance() {
        return feedback_rating_offline_performance;
    }

    public Double getFeedback_rating_online_performance() {
        return feedback_rating_online_performance;
    }

    public String getFeedback_user_opinion() {
        return feedback_user_opinion;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setFeedback_rating_app_performance(Double feedback_rating_app_performance) {
        this.feedback_rating_app_performance = feedback_rating_app_performance;
    }

    public void setFeedback_rating_mis_performance(Double feedback_rating_mis_performance) {
        this.feedback_rating_mis_performance = feedback_rating_mis_performance;
    }

    public void setFeedback_rating_offline_performance(Double feedback_rating_offline_performance) {
        this.feedback_rating_offline_performance = feedback_rating_offline_performance;
    }

    public void setFeedback_rating_online_performance(Double feedback_rating_online_performance) {
        this.feedback_rating_online_performance = feedback_rating_online_performance;
    }

    public void setFeedback_user_opinion(String feedback_user_opinion) {
        this.feedback_user_opinion = feedback_user_opinion;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

/*
 * Holds one review of a hotel by a user: author, hotel, creation date, free text, reason for stay,
 * a recommend flag, an overall rating and five named sub-ratings. Every field is a reference type,
 * so null stands for a value not given, and each setter stores what it receives with no checks.
 * Parcel support comes from the parent's getCreator and serialization from the Serializable
 * marker. LoggedUserReview extends this class with a token.
 */
package com.solrono.lodgeo.compareprices.domains.classes.reviews;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.users.User;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class UserReview extends Identifiable implements Serializable, Cloneable {

    /**
     * Passes UserReview.class to the inherited getCreator; subclasses such as LoggedUserReview
     * declare their own instead of relying on this one.
     */
    public static final Parcelable.Creator<UserReview> CREATOR = getCreator(UserReview.class);
    /**
     * Fixed at 1 so stored serialized reviews keep deserializing; changing it makes Java reject
     * them with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private User user_;
    private Hotel hotel_;
    /**
     * A mutable Date held by reference: the setter and getter share the caller's object, so
     * changing it elsewhere changes this review.
     */
    private Date createdOn_;
    private String text_;
    private String reasonForStay_;
    /**
     * Boolean rather than boolean, so null means no answer given; unboxing a null into boolean
     * throws NullPointerException.
     */
    private Boolean isRecommended_;
    /**
     * Ratings are stored as given, with no range or null check, so any of them may be null.
     */
    private Double rating_;
    private Double cleanRating_;
    private Double friendlyRating_;
    private Double goodRating_;
    private Double foodRating_;
    private Double serviceRating_;

    @Override
    public String toString() {
        // Nested user_ and hotel_ print through their own toString, and the parent's text follows
        // #parent.
        return String.format(Locale.US, "UserReview [user_=%s, hotel_=%s, createdOn_=%s, text_=%s, reasonForStay_=%s, isRecommended_=%s, rating_=%s, cleanRating_=%s, friendlyRating_=%s, goodRating_=%s, foodRating_=%s, serviceRating_=%s, #parent=%s]", user_, hotel_, createdOn_, text_, reasonForStay_, isRecommended_, rating_, cleanRating_, friendlyRating_, goodRating_, foodRating_, serviceRating_, super.toString());
    }

    /**
     * No field is copied here, so unless the inherited clone does more, the clone shares user_,
     * hotel_ and the createdOn_ Date with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public User getUser() {
        return user_;
    }

    public void setUser(User user) {
        user_ = user;
    }

    public Hotel getHotel() {
        return hotel_;
    }

    public void setHotel(Hotel hotel) {
        hotel_ = hotel;
    }

    public Date getCreatedOn() {
        return createdOn_;
    }

    public void setCreatedOn(Date createdOn) {
        createdOn_ = createdOn;
    }

    public String getText() {
        return text_;
    }

    public void setText(String text) {
        text_ = text;
    }

    public String getReasonForStay() {
        return reasonForStay_;
    }

    public void setReasonForStay(String reasonForStay) {
        reasonForStay_ = reasonForStay;
    }

    public Boolean getIsRecommended() {
        return isRecommended_;
    }

    public void setIsRecommended(Boolean isRecommended) {
        isRecommended_ = isRecommended;
    }

    public Double getRating() {
        return rating_;
    }

    public void setRating(Double rating) {
        rating_ = rating;
    }

    public Double getCleanRating() {
        return cleanRating_;
    }

    public void setCleanRating(Double cleanRating) {
        cleanRating_ = cleanRating;
    }

    public Double getFriendlyRating() {
        return friendlyRating_;
    }

    public void setFriendlyRating(Double friendlyRating) {
        friendlyRating_ = friendlyRating;
    }

    public Double getGoodRating() {
        return goodRating_;
    }

    public void setGoodRating(Double goodRating) {
        goodRating_ = goodRating;
    }

    public Double getFoodRating() {
        return foodRating_;
    }

    public void setFoodRating(Double foodRating) {
        foodRating_ = foodRating;
    }

    public Double getServiceRating() {
        return serviceRating_;
    }

    public void setServiceRating(Double serviceRating) {
        serviceRating_ = serviceRating;
    }

}

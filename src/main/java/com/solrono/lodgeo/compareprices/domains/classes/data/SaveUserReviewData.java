/*
 * Holds one hotel review to be saved (hotel id, review date, free text, reason for stay, a
 * recommend flag and five numeric ratings) on top of whatever UserTokenableData carries. Every
 * field is a boxed type, so any of them can be null, and nothing here checks ranges or required
 * values. Equality first requires the parent's equals to agree and then compares each field
 * null-safely. toString nests the parent's text, and cloning is left to the parent.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class SaveUserReviewData extends UserTokenableData implements Serializable, Cloneable {

    /**
     * The serialization id is fixed, so it stays the same when fields are edited.
     */
    private static final long serialVersionUID = 1l;

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR; this one
     * comes from the inherited getCreator helper, with this class as the target.
     */
    public static final Parcelable.Creator<SaveUserReviewData> CREATOR = getCreator(SaveUserReviewData.class);

    private Integer hotelId_;
    private Date reviewDate_;
    private String reviewText_;
    private String reasonForStay_;
    private Boolean recommendedHotel_;
    private Double cleanRating_;
    private Double friendlyRating_;
    private Double goodRating_;
    private Double foodRating_;
    private Double serviceRating_;

    public SaveUserReviewData() {
        super();
    }

    @Override
    public String toString() {
        // Locale.US keeps the output the same on any device locale. Every value goes through %s,
        // so nulls print as "null" and the Date prints through its own toString.
        return String.format(Locale.US, "SaveUserReviewData [hotelId_=%s, reviewDate_=%s, reviewText_=%s, reasonForStay_=%s, " +
                                        "recommendedHotel_=%s, cleanRating_=%s, friendlyRating_=%s, goodRating_=%s, foodRating_=%s, " +
                                        "serviceRating_=%s, #parent=%s]", this.hotelId_, this.reviewDate_, this.reviewText_, this.reasonForStay_,
                this.recommendedHotel_, this.cleanRating_, this.friendlyRating_, this.goodRating_, this.foodRating_,
                this.serviceRating_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two reviews with identical fields but different parent data are unequal, because the
        // parent's equals must pass before any field here is checked.
        if (super.equals(obj) && obj instanceof SaveUserReviewData) {
            final SaveUserReviewData convObj = (SaveUserReviewData) obj;
            // A null field here matches only a null field there; otherwise equals decides. Doubles
            // compare with Double.equals, so 0.0 and -0.0 differ and NaN equals NaN. Dates compare
            // by their millisecond time.
            return (this.getHotelId() != null ? this.getHotelId().equals(convObj.getHotelId()) : this.getHotelId() == convObj.getHotelId())
                    && (this.getReviewDate() != null ? this.getReviewDate().equals(convObj.getReviewDate()) : this.getReviewDate() == convObj.getReviewDate())
                    && (this.getReviewText() != null ? this.getReviewText().equals(convObj.getReviewText()) : this.getReviewText() == convObj.getReviewText())
                    && (this.getReasonForStay() != null ? this.getReasonForStay().equals(convObj.getReasonForStay()) : this.getReasonForStay() == convObj.getReasonForStay())
                    && (this.getRecommendedHotel() != null ? this.getRecommendedHotel().equals(convObj.getRecommendedHotel()) : this.getRecommendedHotel() == convObj.getRecommendedHotel())
                    && (this.getCleanRating() != null ? this.getCleanRating().equals(convObj.getCleanRating()) : this.getCleanRating() == convObj.getCleanRating())
                    && (this.getFriendlyRating() != null ? this.getFriendlyRating().equals(convObj.getFriendlyRating()) : this.getFriendlyRating() == convObj.getFriendlyRating())
                    && (this.getGoodRating() != null ? this.getGoodRating().equals(convObj.getGoodRating()) : this.getGoodRating() == convObj.getGoodRating())
                    && (this.getFoodRating() != null ? this.getFoodRating().equals(convObj.getFoodRating()) : this.getFoodRating() == convObj.getFoodRating())
                    && (this.getServiceRating() != null ? this.getServiceRating().equals(convObj.getServiceRating()) : this.getServiceRating() == convObj.getServiceRating());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates entirely to the parent and adds no copying, so whether the mutable reviewDate_
        // is shared with the clone depends on the parent.
        return super.clone();
    }

    public Integer getHotelId() {
        return this.hotelId_;
    }

    public void setHotelId(Integer v) {
        this.hotelId_ = v;
    }

    public Date getReviewDate() {
        return this.reviewDate_;
    }

    /**
     * The Date is stored as given, not copied, so later changes to it through the caller's
     * reference show up here.
     */
    public void setReviewDate(Date v) {
        this.reviewDate_ = v;
    }

    public String getReviewText() {
        return this.reviewText_;
    }

    public void setReviewText(String v) {
        this.reviewText_ = v;
    }

    public String getReasonForStay() {
        return this.reasonForStay_;
    }

    public void setReasonForStay(String v) {
        this.reasonForStay_ = v;
    }

    public Boolean getRecommendedHotel() {
        return this.recommendedHotel_;
    }

    public void setRecommendedHotel(Boolean v) {
        this.recommendedHotel_ = v;
    }

    public Double getCleanRating() {
        return this.cleanRating_;
    }

    public void setCleanRating(Double v) {
        this.cleanRating_ = v;
    }

    public Double getFriendlyRating() {
        return this.friendlyRating_;
    }

    public void setFriendlyRating(Double v) {
        this.friendlyRating_ = v;
    }

    public Double getGoodRating() {
        return this.goodRating_;
    }

    public void setGoodRating(Double v) {
        this.goodRating_ = v;
    }

    public Double getFoodRating() {
        return this.foodRating_;
    }

    public void setFoodRating(Double v) {
        this.foodRating_ = v;
    }

    public Double getServiceRating() {
        return this.serviceRating_;
    }

    public void setServiceRating(Double v) {
        this.serviceRating_ = v;
    }
}

/*
 * Carries a single logged user review alongside the inherited CommonResult data. Equality first
 * defers to the superclass and then compares the reviews, with two null reviews counting as equal.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.reviews.LoggedUserReview;

import java.io.Serializable;
import java.util.Locale;

public class LoggedUserReviewResult extends CommonResult implements Serializable, Cloneable {

    public static final Parcelable.Creator<LoggedUserReviewResult> CREATOR = getCreator(LoggedUserReviewResult.class);

    private static final long serialVersionUID = 1L;

    private LoggedUserReview userReview_;

    @Override
    public String toString() {
        return String.format(Locale.US, "LoggedUserReviewResult [userReview_=%s, #parent=%s]", userReview_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof LoggedUserReviewResult) {
            LoggedUserReviewResult convObj = (LoggedUserReviewResult) obj;
            // When a review is set, its own equals decides the match. When it is null, == holds
            // only if the other review is null too.
            return getUserReview() != null ? getUserReview().equals(convObj.getUserReview()) : getUserReview() == convObj.getUserReview();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public LoggedUserReview getUserReview() {
        return userReview_;
    }

    public void setUserReview(final LoggedUserReview v) {
        // The review is stored as given, not copied, so the caller and this result share it.
        this.userReview_ = v;
    }
}

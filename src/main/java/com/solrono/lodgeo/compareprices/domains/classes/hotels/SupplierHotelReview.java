/*
 * Holds a supplier's review count and average rating as a Parcelable, Serializable value; equals
 * compares both fields, and either may be null, which toString prints as "null".
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class SupplierHotelReview extends AbstractParcelable
        implements Serializable, Cloneable {

    public static final Parcelable.Creator<SupplierHotelReview> CREATOR = getCreator(SupplierHotelReview.class);

    private static final long serialVersionUID = 1L;

    private Integer numberOfReviews_;

    private Double rating_;

    @Override
    public String toString() {
        return String.format(Locale.US, "SupplierHotelReview [numberOfReviews_=%s, rating_=%s]", numberOfReviews_, rating_);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof SupplierHotelReview) {
            final SupplierHotelReview convObj = (SupplierHotelReview) obj;
            // Double.equals compares bit patterns, so ratings 0.0 and -0.0 differ while two NaN
            // ratings match; a null count equals only another null count.
            return (getNumberOfReviews() != null ? getNumberOfReviews().equals(convObj.getNumberOfReviews()) : getNumberOfReviews() == convObj.getNumberOfReviews())
                    && (getRating() != null ? getRating().equals(convObj.getRating()) : getRating() == convObj.getRating());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the parent's clone; declaring Cloneable keeps Object.clone from throwing
        // CloneNotSupportedException if the call reaches it.
        return super.clone();
    }

    public Integer getNumberOfReviews() {
        return numberOfReviews_;
    }

    public void setNumberOfReviews(final Integer v) {
        numberOfReviews_ = v;
    }

    public Double getRating() {
        return rating_;
    }

    public void setRating(final Double v) {
        rating_ = v;
    }

}

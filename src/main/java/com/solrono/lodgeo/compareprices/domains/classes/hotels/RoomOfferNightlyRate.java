/*
 * Pairs one date with one nightly rate amount, both nullable, as a Parcelable and Serializable
 * value whose equals compares the two fields null-safely.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class RoomOfferNightlyRate extends AbstractParcelable implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<RoomOfferNightlyRate> CREATOR = AbstractParcelable.getCreator(RoomOfferNightlyRate.class);

    /**
     * setDate keeps the caller's Date reference rather than a copy, so later changes to that Date
     * show up here and in equals.
     */
    private Date date_;
    private Double rate_;

    public RoomOfferNightlyRate() {
    }

    /** @return a string representation of current object */
    @Override
    public String toString() {
        return String.format(Locale.US, "RoomOfferNightlyRate [date_=%s, rate_=%s]", date_, rate_);
    }

    /** @return true if all fields are equal, false otherwise */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof RoomOfferNightlyRate) {
            RoomOfferNightlyRate convObj = (RoomOfferNightlyRate) obj;

            // Date.equals compares millisecond timestamps, so two distinct Date objects for the
            // same instant match; on either field, null matches only null, and the rate must be
            // the identical double.
            return (getDate() != null ? getDate().equals(convObj.getDate()) : getDate() == convObj.getDate()) && (getRate() != null ? getRate().equals(convObj.getRate()) : getRate() == convObj.getRate());
        }

        return false;
    }

    /** @see java.lang.Object#clone() */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the superclass clone; callers cast the Object result to
        // RoomOfferNightlyRate.
        return super.clone();
    }

    public Date getDate() {
        return date_;
    }

    public void setDate(Date v) {
        date_ = v;
    }

    public Double getRate() {
        return rate_;
    }

    public void setRate(Double v) {
        rate_ = v;
    }
}

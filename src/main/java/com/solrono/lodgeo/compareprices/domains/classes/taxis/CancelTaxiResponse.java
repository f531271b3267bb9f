/*
 * Carries one booking-id string as a parcelable, serializable and cloneable value.
 * CancelTaxiResult holds one of these in its canceltaxiData_ field.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class CancelTaxiResponse extends AbstractParcelable implements Serializable, Cloneable {

    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<CancelTaxiResponse> CREATOR = AbstractParcelable.getCreator(CancelTaxiResponse.class);
    private String bookingId_;

    public CancelTaxiResponse() {
        super();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "CancelTaxiResponse [bookingId_=%s]",
                this.bookingId_);
    }

    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    public String getBookingId() {
        return this.bookingId_;
    }

    public void setBookingId(String v) {
        this.bookingId_ = v;
    }
}

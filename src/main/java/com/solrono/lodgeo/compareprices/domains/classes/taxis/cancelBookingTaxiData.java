/*
 * Carries one booking-id string as a parcelable, serializable and cloneable value. It has the same
 * shape as CancelTaxiResponse but its own class and Creator.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class cancelBookingTaxiData extends AbstractParcelable implements Serializable, Cloneable{

    /**
     * Android finds this field by name when it rebuilds the object from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<cancelBookingTaxiData> CREATOR = getCreator(cancelBookingTaxiData.class);
    private String bookingId_;

    public cancelBookingTaxiData() {
        super();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "cancelBookingTaxiData [bookingid_=%s]", this.bookingId_);
    }

    @Override
    public Object clone()throws CloneNotSupportedException {
        return super.clone();
    }

    public String getBookingId() {
        return this.bookingId_;
    }

    public void setBookingId(String v) {
        this.bookingId_ = v;
    }

}

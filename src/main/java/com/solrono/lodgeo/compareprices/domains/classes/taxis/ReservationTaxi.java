/*
 * Pairs a booking-id string with whatever identity Identifiable supplies. toString shows the
 * booking id first and then the parent's text.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.util.Locale;

public class ReservationTaxi extends Identifiable implements Serializable,Cloneable {

    public static final Parcelable.Creator<ReservationTaxi> CREATOR = getCreator(ReservationTaxi.class);
    /**
     * Fixed stream version: instances serialized under one class layout deserialize under another
     * only while this number matches, so change it when fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;
    private String bookingId_;

    public ReservationTaxi() {
        super();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "ReservationTaxi [bookingId_=%s, #parent=%s]",
                this.bookingId_, super.toString());
    }

    @Override
    public Object clone()throws CloneNotSupportedException {
        // Made public so callers outside the class hierarchy can call it, and it delegates
        // entirely to the superclass, so any field copying is whatever that superclass does.
        return super.clone();
    }

    public String getBookingId() {
        return this.bookingId_;
    }

    public void setBookingId(String v) {
        this.bookingId_ = v;
    }
}

/*
 * Wraps a single LoggedReservation with the inherited code and message. equals requires matching
 * code and message, then an equal reservation or both reservations null.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.bookings.LoggedReservation;

import java.io.Serializable;
import java.util.Locale;

public class LoggedReservationResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<LoggedReservationResult> CREATOR = getCreator(LoggedReservationResult.class);

    /**
     * Holds the exact reference given to setReservation, so changes made to that object elsewhere
     * are visible here.
     */
    private LoggedReservation reservation_;

    @Override
    public String toString() {
        return String.format(Locale.US, "LoggedReservationResult [reservation_=%s, #parent=%s]", reservation_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof LoggedReservationResult) {
            LoggedReservationResult convObj = (LoggedReservationResult) obj;
            // A null reservation here compares equal only to a null reservation on the other
            // result.
            return getReservation() != null ? getReservation().equals(convObj.getReservation()) : getReservation() == convObj.getReservation();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public LoggedReservation getReservation() {
        return reservation_;
    }

    /**
     * Assigns without copying; passing null clears the reservation.
     */
    public void setReservation(LoggedReservation v) {
        reservation_ = v;
    }
}

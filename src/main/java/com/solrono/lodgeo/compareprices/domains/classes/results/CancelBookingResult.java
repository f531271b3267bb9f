/*
 * Holds the reservations reported as cancelled, on top of the status code and message inherited
 * from CommonResult. The list is copied when set and created on demand by addReservation. The
 * lookup, membership and removal helpers act as if the list were empty while it is null. equals
 * checks the inherited code and message first, then compares the reservation lists element by
 * element.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.bookings.CancelledReservation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CancelBookingResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Android looks up this public static CREATOR when it rebuilds the object from a Parcel; the
     * inherited getCreator builds it for this exact class.
     */
    public static final Parcelable.Creator<CancelBookingResult> CREATOR = getCreator(CancelBookingResult.class);

    /**
     * Stays null until setReservations receives a non-null list or addReservation runs for the
     * first time.
     */
    private List<CancelledReservation> reservations_;

    @Override
    public String toString() {
        return String.format(Locale.US, "CancelBookingResult [reservations_=%s, #parent=%s]", reservations_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof CancelBookingResult) {
            CancelBookingResult convObj = (CancelBookingResult) obj;
            // Two null lists count as equal; otherwise List.equals requires the same size and
            // equal elements in the same order.
            return getReservations() != null ? getReservations().equals(convObj.getReservations()) : getReservations() == convObj.getReservations();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns the live list, not a copy, so callers that modify it change this result directly.
     */
    public List<CancelledReservation> getReservations() {
        return reservations_;
    }

    /**
     * Copying keeps later changes to the caller's list from showing up here; a null argument
     * resets the field to null.
     */
    public void setReservations(List<CancelledReservation> v) {
        reservations_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsReservation(CancelledReservation reservation) {
        if (reservations_ != null) {
            return reservations_.contains(reservation);
        }
        return false;
    }

    public void addReservation(CancelledReservation reservation) {
        if (reservations_ == null) {
            reservations_ = new ArrayList<>();
        }
        reservations_.add(reservation);
    }

    /**
     * An index at or past the size returns null instead of throwing; for example, index 2 on a
     * two-item list gives null.
     */
    public CancelledReservation getReservation(int index) {
        if (reservations_ != null && index < reservations_.size()) {
            return reservations_.get(index);
        }
        return null;
    }

    public void removeReservation(CancelledReservation reservation) {
        if (reservations_ != null) {
            reservations_.remove(reservation);
        }
    }

    public void removeAllReservations() {
        if (reservations_ != null) {
            reservations_.clear();
		}
    }
}

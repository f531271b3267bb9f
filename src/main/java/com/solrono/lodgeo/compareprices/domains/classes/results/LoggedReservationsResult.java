/*
 * Holds a list of logged reservations on top of the shared CommonResult data. Helper methods
 * create the list on the first add and treat a missing list as empty for lookups and removals.
 * setReservations copies the given list into a new ArrayList, but getReservations returns the held
 * list itself, so edits made through the getter change this result. Two results are equal only
 * when the superclass check passes and the lists match element by element in order.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.bookings.LoggedReservation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LoggedReservationsResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Android reads this public static field by its name when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<LoggedReservationsResult> CREATOR = getCreator(LoggedReservationsResult.class);

    private static final long serialVersionUID = 1L;

    private List<LoggedReservation> reservations_;

    @Override
    public String toString() {
        return String.format(Locale.US, "LoggedReservationsResult [reservations_=%s, #parent=%s]", reservations_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof LoggedReservationsResult) {
            LoggedReservationsResult convObj = (LoggedReservationsResult) obj;
            // When this list is null, the result is true only if the other list is also null. An
            // empty list and null differ, so a result emptied by removeAllReservations does not
            // match one whose list was never set.
            return getReservations() != null ? getReservations().equals(convObj.getReservations()) : getReservations() == convObj.getReservations();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<LoggedReservation> getReservations() {
        return reservations_;
    }

    public void setReservations(final List<LoggedReservation> v) {
        this.reservations_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsReservation(final LoggedReservation reservation) {
        if (reservations_ != null) {
            return reservations_.contains(reservation);
        }
        return false;
    }

    public void addReservation(final LoggedReservation reservation) {
        if (reservations_ == null) {
            reservations_ = new ArrayList<>();
        }
        reservations_.add(reservation);
    }

    public LoggedReservation getReservation(final int index) {
        // With two reservations, index 2 returns null instead of throwing.
        if (reservations_ != null && index < reservations_.size()) {
            return reservations_.get(index);
        }
        return null;
    }

    /**
     * Only the first equal element is removed when the same reservation was added twice.
     */
    public void removeReservation(final LoggedReservation reservation) {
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

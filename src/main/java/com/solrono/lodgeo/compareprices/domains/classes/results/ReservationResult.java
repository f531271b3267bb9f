package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.bookings.Reservation;

import java.io.Serializable;
import java.util.Locale;

/**
 * Cette entity permet de retourner une réservation
 */
public class ReservationResult extends CommonResult implements Serializable, Cloneable {

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "ReservationResult [reservation_=%s, #parent=%s]", this.reservation_, super.toString());
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // CommonResult.equals is checked before the type test, so both the parent's fields and
        // reservation_ must match. A null reservation_ matches only null.
        if (super.equals(obj) && (obj instanceof ReservationResult)) {
            ReservationResult convObj = (ReservationResult)obj;
            return (this.getReservation() != null ? this.getReservation().equals(convObj.getReservation()) : this.getReservation() == convObj.getReservation());
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Changing this makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    private Reservation reservation_; // Cette entité représente une réservation connue du système

    /**
     * Cette entité représente une réservation connue du système
     *
     * @return
     */
    public Reservation getReservation() {
        return this.reservation_;
    }

    /**
     * Cette entité représente une réservation connue du système
     *
     * @param value
     */
    public void setReservation(Reservation value) {
        this.reservation_ = value;
    }

    /**
     * Android unparcels through this public static field. Binding it to this class makes
     * unparceling build a ReservationResult.
     */
    public static final Parcelable.Creator<ReservationResult> CREATOR = getCreator(ReservationResult.class);
}

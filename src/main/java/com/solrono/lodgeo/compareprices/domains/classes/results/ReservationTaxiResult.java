package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.taxis.ReservationTaxi;

import java.io.Serializable;
import java.util.Locale;

/**
 * Cette entity permet de retourner une réservation de taxi
 */
public class ReservationTaxiResult extends CommonResult implements Serializable, Cloneable {

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "ReservationTaxiResult [reservationtaxi_=%s, #parent=%s]", this.reservationtaxi_, super.toString());
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // CommonResult.equals must hold before reservationtaxi_ is compared. A null
        // reservationtaxi_ matches only another null one.
        if (super.equals(obj) && (obj instanceof ReservationTaxiResult)) {
            ReservationTaxiResult convObj = (ReservationTaxiResult)obj;
            return (this.getReservationtaxi() != null ? this.getReservationtaxi().equals(convObj.getReservationtaxi()) : this.getReservationtaxi() == convObj.getReservationtaxi());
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
    private ReservationTaxi reservationtaxi_; // Cette entité représente une réservationtaxi connue du système

    /**
     * Cette entité représente une réservationtaxi connue du système
     *
     * @return
     */
    public ReservationTaxi getReservationtaxi() {
        return this.reservationtaxi_;
    }

    /**
     * Cette entité représente une réservationtaxi connue du système
     *
     * @param value
     */
    public void setReservationtaxi(ReservationTaxi value) {
        this.reservationtaxi_ = value;
    }

    /**
     * Android unparcels through this public static field. Binding it to this class makes
     * unparceling build a ReservationTaxiResult rather than another type.
     */
    public static final Parcelable.Creator<ReservationTaxiResult> CREATOR = getCreator(ReservationTaxiResult.class);
}

/*
 * Wraps a single nullable reservation id with a string form and an equality check based on that id
 * alone.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReservationIdentifiableData extends AbstractParcelable implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Built from this class by the inherited getCreator helper.
     */
    public static final Parcelable.Creator<ReservationIdentifiableData> CREATOR = getCreator(ReservationIdentifiableData.class);

    // Fields

    /**
     * reservationId
     */
    private Integer reservationId_;

    /*********************************************/
    /****************** Methods ******************/
    /*********************************************/

    /* (non-Javadoc)
     *
     * @see java.lang.Object#toString() */
    @Override
    public String toString() {
        // Prints the id, or null when it is unset.
        return String.format(Locale.US, "ReservationIdentifiableData [reservationId_=%s]", this.reservationId_);
    }

    /* (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Instances of any subclass also pass this type test, and only the reservation id is
        // compared.
        if (obj instanceof ReservationIdentifiableData) {
            ReservationIdentifiableData convObj = (ReservationIdentifiableData) obj;
            // Integer.equals compares values, so two separate Integer 42 objects match; a null id
            // matches only null.
            return (this.getReservationId() != null ? this.getReservationId().equals(convObj.getReservationId()) : this.getReservationId() == convObj.getReservationId());
        }
        return false;
    }

    /* (non-Javadoc)
     *
     * @see java.lang.Object#clone() */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // Returns the parent's clone result as Object.
        return super.clone();
    }

    /**
     * reservationId get
     *
     * @return reservationId value
     */
    public Integer getReservationId() {
        return this.reservationId_;
    }

    /**
     * reservationId set
     *
     * @param reservationId reservationId value
     */
    public void setReservationId(Integer reservationId) {
        this.reservationId_ = reservationId;
    }

}

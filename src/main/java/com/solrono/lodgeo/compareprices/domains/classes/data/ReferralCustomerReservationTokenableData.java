/*
 * Carries a reservation id alongside the customer id and secured token inherited from its parent.
 * It extends the parent's string form and equality with that one field.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReferralCustomerReservationTokenableData extends ReferralCustomerTokenableData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Declares its own CREATOR from this class, hiding the parent's static field of the same name.
     */
    public static final Parcelable.Creator<ReferralCustomerReservationTokenableData> CREATOR = getCreator(ReferralCustomerReservationTokenableData.class);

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
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#toString */
    @Override
    public String toString() {
        // Nests the parent's string after #parent. With reservationId_ 42 this prints
        // ReferralCustomerReservationTokenableData [reservationId_=42,
        // #parent=ReferralCustomerTokenableData [...]].
        return String.format(Locale.US,
                "ReferralCustomerReservationTokenableData [reservationId_=%s, #parent=%s]",
                this.reservationId_,
                super.toString());
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent check runs first, so a differing customer id or token rejects the object
        // before the reservation id is looked at.
        if (super.equals(obj) && (obj instanceof ReferralCustomerReservationTokenableData)) {
            ReferralCustomerReservationTokenableData convObj = (ReferralCustomerReservationTokenableData) obj;
            // A null id matches only a null id, and two Integer 42 values match through equals
            // even when they are separate objects.
            return (this.getReservationId() != null ? this.getReservationId().equals(convObj.getReservationId()) : this.getReservationId() == convObj.getReservationId());
        }
        return false;
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#clone() */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // Delegates to the parent's clone; callers cast the returned Object.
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

/*
 * Builds the dictionary for cancelling a booking: the inherited user-token keys plus
 * reservationId, supplierId and roomReservations. The roomReservations value passes through a
 * ReverseModelTransformer over CancelBookingRoomDataReverseProxy, which writes roomReservationId
 * and roomTypeCode for each room. That transformer is made on first lookup and stored.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

/**
 * Proxy dedicated to generate dictionary representing a cancel booking criteria
 */
public class CancelBookingDataReverseProxy extends UserTokenableDataReverseProxy {

    /**
     * Build a {@link CancelBookingDataReverseProxy}
     */
    public CancelBookingDataReverseProxy() {
        this.setKey("reservationId", "reservationId");
        this.setKey("supplierId", "supplierId");
        this.setKey("roomReservations", "roomReservations");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            if (aField.equals("roomReservations")) {
                // Each lookup that reaches this line creates its own
                // CancelBookingRoomDataReverseProxy. Once this one is stored, the base lookup can
                // return it instead of building another.
                ot = new ReverseModelTransformer(new CancelBookingRoomDataReverseProxy());
            }
            if (ot != null) {
                this.setObjectTransformer(aField, ot);
            }
        }
        return ot;
    }
}

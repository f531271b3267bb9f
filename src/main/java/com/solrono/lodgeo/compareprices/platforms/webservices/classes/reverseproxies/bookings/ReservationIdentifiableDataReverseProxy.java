package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

/**
 * Proxy dedicated to generate dictionary representing a booking that has a reservation
 */
public class ReservationIdentifiableDataReverseProxy extends ReverseModelProxy {

    /**
     * Build a {@link ReservationIdentifiableDataReverseProxy}
     */
    public ReservationIdentifiableDataReverseProxy() {
        super();
        // Maps the reservation identifier under the same name.
        this.setKey("reservationId", "reservationId");
    }
}

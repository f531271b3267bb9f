package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

/**
 * Proxy dedicated to generate dictionary representing a cancel booking room data
 */
public class CancelBookingRoomDataReverseProxy extends ReverseModelProxy {

    /**
     * Build a {@link CancelBookingRoomDataReverseProxy}
     */
    public CancelBookingRoomDataReverseProxy() {
        // Each room in a cancel request maps these two keys under the same names.
        this.setKey("roomReservationId", "roomReservationId");
        this.setKey("roomTypeCode", "roomTypeCode");
    }

}

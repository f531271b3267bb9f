package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

/**
 * Proxy dedicated to generate dictionary representing a cancel booking
 */
public class cancelBookingReverseProxy extends UserTokenableDataReverseProxy {


    /**
     * Build a {@link cancelBookingReverseProxy}
     */
    public cancelBookingReverseProxy() {
        super();
        // Adds the booking identifier to the keys registered by UserTokenableDataReverseProxy.
        this.setKey("bookingId", "bookingId");
    }

}

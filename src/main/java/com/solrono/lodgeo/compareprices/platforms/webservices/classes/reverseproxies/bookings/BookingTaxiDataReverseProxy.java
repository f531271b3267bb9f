package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

/**
 * Proxy dedicated to generate dictionary representing a booking taxi
 */
public class BookingTaxiDataReverseProxy extends UserTokenableDataReverseProxy {

    /**
     * Build a {@link BookingTaxiDataReverseProxy}
     */
    public BookingTaxiDataReverseProxy() {
        // Keys from UserTokenableDataReverseProxy are registered first; these three are added to
        // them.
        super();
        this.setKey("productId", "productId");
        this.setKey("bookingType", "bookingType");
        this.setKey("pickupTime", "pickupTime");
    }

}

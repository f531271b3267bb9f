package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

/**
 * Reverse Proxy dedicated to generate dictionary representing a booking taxi customer details
 */
public class customerDetailsTaxiDataReverseProxy extends UserTokenableDataReverseProxy {


    /**
     * Build a {@link customerDetailsTaxiDataReverseProxy}
     */
    public customerDetailsTaxiDataReverseProxy() {
        // Keys registered by UserTokenableDataReverseProxy are written together with these
        // customer fields.
        super();
        this.setKey("name", "name");
        this.setKey("email", "email");
        this.setKey("uuid", "uuid");
        this.setKey("phoneNumber", "phoneNumber");

    }

}

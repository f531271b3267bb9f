package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

/**
 * Reverse Proxy dedicated to generate dictionary representing a booking taxi place
 */
public class dropoffDetailsTaxiDataReverseProxy extends UserTokenableDataReverseProxy {


    /**
     * Build a {@link dropoffDetailsTaxiDataReverseProxy}
     */
    public dropoffDetailsTaxiDataReverseProxy() {
        // Keys registered by UserTokenableDataReverseProxy are written together with these place
        // fields.
        super();
        this.setKey("longitude", "longitude");
        this.setKey("latitude", "latitude");
        this.setKey("nickname", "nickname");

    }

}

/*
 * Maps longitude, latitude and nickname under identical keys. Java runs the
 * UserTokenableDataReverseProxy constructor first, so these keys are added to whatever keys it
 * registers.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

/**
 * pickupDetailsTaxiDataReverseProxy.java
 */
public class pickupDetailsTaxiDataReverseProxy extends UserTokenableDataReverseProxy  {


    public pickupDetailsTaxiDataReverseProxy() {
        setKey("longitude", "longitude");
        setKey("latitude", "latitude");
        setKey("nickname", "nickname");

    }

}

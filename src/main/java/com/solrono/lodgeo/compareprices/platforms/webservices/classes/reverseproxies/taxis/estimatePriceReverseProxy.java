/*
 * Reverse proxy for a taxi price estimate request. On top of the user id and secured token keys
 * registered by its superclasses, it adds start and end coordinates, booking type, product id and
 * pickup time.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.taxis;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

public class estimatePriceReverseProxy extends UserTokenableDataReverseProxy {

        public estimatePriceReverseProxy() {
            this.setKey("startLatitude", "startLatitude");
            this.setKey("startLongitude", "startLongitude");
            this.setKey("endLatitude", "endLatitude");
            this.setKey("endLongitude", "endLongitude");
            this.setKey("bookingType", "bookingType");
            this.setKey("productId", "productId");
            this.setKey("pickupTime", "pickupTime");
        }
    }

/*
 * Reverse proxy for a taxi time estimate request, adding one coordinate pair and a product id to
 * the inherited user id and secured token keys.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.taxis;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

public class estimateTimeReverseProxy extends UserTokenableDataReverseProxy {

        public estimateTimeReverseProxy() {
                this.setKey("latitude", "latitude");
                this.setKey("longitude", "longitude");
                this.setKey("productId", "productId");
            }
}

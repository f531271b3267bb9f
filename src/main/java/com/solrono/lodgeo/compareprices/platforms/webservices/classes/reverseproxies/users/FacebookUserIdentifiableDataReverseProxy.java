/*
 * Reverse proxy that pairs a Facebook id key with the user id key inherited from
 * UserIdentifiableDataReverseProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

public class FacebookUserIdentifiableDataReverseProxy extends UserIdentifiableDataReverseProxy {

    public FacebookUserIdentifiableDataReverseProxy() {
        this.setKey("facebookId", "facebookId");
    }
}

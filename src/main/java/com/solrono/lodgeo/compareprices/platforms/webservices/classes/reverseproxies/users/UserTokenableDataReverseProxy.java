/*
 * Adds a secured token key to the user id key, forming the base of the taxi and logout proxies.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

public class UserTokenableDataReverseProxy extends UserIdentifiableDataReverseProxy {

    public UserTokenableDataReverseProxy() {
        this.setKey("securedToken", "securedToken");
    }

}

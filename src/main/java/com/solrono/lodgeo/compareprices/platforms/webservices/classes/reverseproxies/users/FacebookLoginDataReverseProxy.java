/*
 * Login reverse proxy that adds a Facebook access token key to the push token and OS type keys.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

public class FacebookLoginDataReverseProxy extends LoginDataReverseProxy {

    public FacebookLoginDataReverseProxy() {
        this.setKey("fbAccessToken", "fbAccessToken");
    }
}

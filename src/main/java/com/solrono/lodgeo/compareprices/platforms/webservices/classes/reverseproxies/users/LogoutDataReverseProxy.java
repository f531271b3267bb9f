/*
 * Logout reverse proxy adding a Facebook access token key to the user id and secured token keys.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

public class LogoutDataReverseProxy  extends UserTokenableDataReverseProxy{

    public LogoutDataReverseProxy() {
        this.setKey("fbAccessToken", "fbAccessToken");
    }

}

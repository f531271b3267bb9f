/*
 * Reverse proxy that adds only an email key to the user id and secured token keys inherited from
 * UserTokenableDataReverseProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.taxis;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

public class userReverseProxy extends UserTokenableDataReverseProxy {

        public userReverseProxy() {
            this.setKey("email", "email");
        }
    }

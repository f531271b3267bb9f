/*
 * Base reverse proxy holding only the user id key. The tokenable, contact, invite and Facebook id
 * proxies extend it.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

public class UserIdentifiableDataReverseProxy extends ReverseModelProxy {

    public UserIdentifiableDataReverseProxy() {
        this.setKey("userId", "userId");
    }

}

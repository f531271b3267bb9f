/*
 * Base reverse proxy for user profile data, registering the user id, name, postal code, phone,
 * street address and Twitter name keys. EditUserDataReverseProxy and RegisterUserDataReverseProxy
 * build on it.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

public class UserDataReverseProxy extends ReverseModelProxy {

    public UserDataReverseProxy() {
        this.setKey("userId", "userId");
        this.setKey("firstName", "firstName");
        this.setKey("lastName", "lastName");
        this.setKey("postalCode", "postalCode");
        this.setKey("phoneCode", "phoneCode");
        this.setKey("phoneNumber", "phoneNumber");
        this.setKey("streetNumber", "streetNumber");
        this.setKey("streetAddress1", "streetAddress1");
        this.setKey("streetAddress2", "streetAddress2");
        this.setKey("twitterName", "twitterName");
    }

}

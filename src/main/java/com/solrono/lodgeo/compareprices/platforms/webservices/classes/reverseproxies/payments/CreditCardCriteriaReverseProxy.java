/*
 * Adds the cardId key to the keys registered by the user-token base proxy, whose constructor runs
 * before this one.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.payments;

import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

public class CreditCardCriteriaReverseProxy extends UserTokenableDataReverseProxy {

    public CreditCardCriteriaReverseProxy() {
        this.setKey("cardId", "cardId");
    }
}

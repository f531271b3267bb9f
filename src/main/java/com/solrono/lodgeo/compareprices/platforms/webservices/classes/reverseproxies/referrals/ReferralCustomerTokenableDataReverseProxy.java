/*
 * Adds customerId to securedToken from the parent; five referral proxies here extend this class.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals;

public class ReferralCustomerTokenableDataReverseProxy extends ReferralTokenDataReverseProxy {

    public ReferralCustomerTokenableDataReverseProxy() {
        this.setKey("customerId", "customerId");
    }
}

/*
 * Adds the invitationSource and invitationTarget keys to the customerId and securedToken keys
 * registered by its parent constructors.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals;

public class ReferralInviteDataReverseProxy extends ReferralCustomerTokenableDataReverseProxy {

    public ReferralInviteDataReverseProxy() {
        this.setKey("invitationSource", "invitationSource");
        this.setKey("invitationTarget", "invitationTarget");
    }

}

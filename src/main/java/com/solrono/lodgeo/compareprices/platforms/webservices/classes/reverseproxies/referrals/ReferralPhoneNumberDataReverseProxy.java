/*
 * Adds phoneNumber to the securedToken key registered by the ReferralTokenDataReverseProxy
 * constructor.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals;

public class ReferralPhoneNumberDataReverseProxy extends ReferralTokenDataReverseProxy {

    public ReferralPhoneNumberDataReverseProxy() {
        this.setKey("phoneNumber", "phoneNumber");
    }

}

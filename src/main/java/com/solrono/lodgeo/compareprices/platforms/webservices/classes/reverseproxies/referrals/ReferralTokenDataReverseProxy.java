/*
 * Registers securedToken, the key shared by every referral proxy here except
 * ReferralPaymentConfigurationReverseProxy, which extends ReverseModelProxy directly.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

public class ReferralTokenDataReverseProxy extends ReverseModelProxy {

    public ReferralTokenDataReverseProxy() {
        this.setKey("securedToken", "securedToken");
    }
}

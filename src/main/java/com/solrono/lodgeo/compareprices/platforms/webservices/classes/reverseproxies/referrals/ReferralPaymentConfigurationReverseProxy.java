/*
 * Maps the single paymentProviderType key; ReferralEditPaymentDetailsDataReverseProxy wraps a new
 * instance in a ReverseModelTransformer for its configuration list fields.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

public class ReferralPaymentConfigurationReverseProxy extends ReverseModelProxy {

    public ReferralPaymentConfigurationReverseProxy() {
        this.setKey("paymentProviderType", "paymentProviderType");
    }

}

/*
 * Registers the payment provider and configuration list keys on top of customerId and
 * securedToken. It gives both list field names a ReverseModelTransformer built around a new
 * ReferralPaymentConfigurationReverseProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.referrals;

import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

public class ReferralEditPaymentDetailsDataReverseProxy extends ReferralCustomerTokenableDataReverseProxy {

    public ReferralEditPaymentDetailsDataReverseProxy() {
        this.setKey("paymentProvider", "paymentProvider");
        this.setKey("paymentConfigurationList", "paymentConfigurationList");
        // Both paymentConfigurationLists and paymentConfigurationList are passed the same second
        // argument, paymentConfigurationList.
        this.setKey("paymentConfigurationLists", "paymentConfigurationList");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);

        // A transformer is built only when the parent returns none. Each such miss on either list
        // field creates a fresh transformer and proxy, then registers it under that exact field
        // name.
        if (ot == null) {
            if (aField.equals("paymentConfigurationList")) {
                ot = new ReverseModelTransformer(new ReferralPaymentConfigurationReverseProxy());
            }
            if (aField.equals("paymentConfigurationLists")) {
                ot = new ReverseModelTransformer(new ReferralPaymentConfigurationReverseProxy());
            }

            if (ot != null) {
                this.setObjectTransformer(aField, ot);
            }
        }

        return ot;
    }

}

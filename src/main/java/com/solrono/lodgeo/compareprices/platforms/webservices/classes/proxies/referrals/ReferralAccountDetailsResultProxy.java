/*
 * Maps referral account details onto ReferralAccountDetailsResult. The paymentConfigurationList
 * key is routed to setPaymentConfigurations. Both spellings, paymentConfigurations and
 * paymentConfigurationList, get a ModelTransformer around a plain ModelProxy for
 * ReferralPaymentConfiguration, so configuration entries are mapped with no renamed keys or custom
 * transformers.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentConfiguration;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralAccountDetailsResult;

public class ReferralAccountDetailsResultProxy extends ModelProxy {

    public ReferralAccountDetailsResultProxy() {
        this(ReferralAccountDetailsResult.class);
    }

    public ReferralAccountDetailsResultProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("paymentConfigurationList", "setPaymentConfigurations");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            // Each key builds its own but equivalent transformer, so a payload that uses either
            // name converts its entries the same way.
            if (key.equals("paymentConfigurations")) {
                transformer = new ModelTransformer(new ModelProxy(ReferralPaymentConfiguration.class));
            } else if (key.equals("paymentConfigurationList")) {
                transformer = new ModelTransformer(new ModelProxy(ReferralPaymentConfiguration.class));
            }
            // A match is registered under the exact key that was asked for, so each spelling is
            // stored separately.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

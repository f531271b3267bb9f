/*
 * Maps a campaign action element onto ReferralCampaignActionElement and keeps key names as they
 * arrive. Its value key holds a nested money sum, converted by a ModelTransformer around a new
 * ReferralMoneySumProxy, which in turn converts that sum's currency.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralCampaignActionElement;

public class ReferralCampaignActionElementProxy extends ModelProxy {

    public ReferralCampaignActionElementProxy() {
        this(ReferralCampaignActionElement.class);
    }

    public ReferralCampaignActionElementProxy(Class<?> modelClass) {
        super(modelClass);
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // A transformer that the superclass already has for value overrides the money sum mapping,
        // and keys other than value fall through unchanged.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("value")) {
                transformer = new ModelTransformer(new ReferralMoneySumProxy());
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

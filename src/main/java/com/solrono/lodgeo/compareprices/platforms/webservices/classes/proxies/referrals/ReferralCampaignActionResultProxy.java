/*
 * Maps a campaign action result onto ReferralCampaignActionResult, routing the result key to
 * setElements. Each element is converted through ReferralCampaignActionElementProxy, so the chain
 * runs from result to element to money sum and its currency.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralCampaignActionResult;

public class ReferralCampaignActionResultProxy extends ModelProxy {

    public ReferralCampaignActionResultProxy() {
        this(ReferralCampaignActionResult.class);
    }

    public ReferralCampaignActionResultProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("result", "setElements");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // This class extends ModelProxy directly, not CommonResultProxy, so only that base class
        // is consulted before the result check.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("result")) {
                transformer = new ModelTransformer(new ReferralCampaignActionElementProxy());
            }
            // Only result is registered; other keys that the base has no transformer for return
            // null.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

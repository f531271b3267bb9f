/*
 * Maps one invitation entry onto ReferralReportInvitationElement and converts only its timestamp
 * key with the shared TimestampTransformer. ReferralReportResultProxy uses it for each of its
 * invitation lists.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralReportInvitationElement;

public class ReferralReportInvitationElementProxy extends ModelProxy {

    public ReferralReportInvitationElementProxy() {
        this(ReferralReportInvitationElement.class);
    }

    public ReferralReportInvitationElementProxy(Class<?> modelClass) {
        super(modelClass);
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // Any other key returns the superclass result as it is, and nothing new is registered for
        // it.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("timestamp")) {
                transformer = TimestampTransformer.getSharedInstance();
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

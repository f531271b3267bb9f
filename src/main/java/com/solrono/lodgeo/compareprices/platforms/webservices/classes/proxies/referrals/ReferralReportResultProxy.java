/*
 * Maps a referral report onto ReferralReportResult. The invitationAttemps key is routed to
 * setInvitationsAttempts and invitationsAccepted to setInvitationsAccepteds. Both lists, and a
 * third key spelled invitationsAttempt, are converted entry by entry through
 * ReferralReportInvitationElementProxy, while currency goes through the shared
 * CurrencyTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralReportResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

public class ReferralReportResultProxy extends ModelProxy {

    public ReferralReportResultProxy() {
        this(ReferralReportResult.class);
    }

    public ReferralReportResultProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("invitationAttemps", "setInvitationsAttempts");
        this.setSetter("invitationsAccepted", "setInvitationsAccepteds");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("currency")) {
                transformer = CurrencyTransformer.getSharedInstance();
            } else if (key.equals("invitationAttemps")) {
                transformer = new ModelTransformer(new ReferralReportInvitationElementProxy());
            } else if (key.equals("invitationsAttempt")) {
                transformer = new ModelTransformer(new ReferralReportInvitationElementProxy());
            } else if (key.equals("invitationsAccepted")) {
                transformer = new ModelTransformer(new ReferralReportInvitationElementProxy());
            }
            // A match is stored under the exact key that was asked for, so each spelling gets its
            // own registered transformer.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

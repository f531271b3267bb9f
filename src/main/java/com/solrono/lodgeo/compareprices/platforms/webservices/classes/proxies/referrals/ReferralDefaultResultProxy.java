/*
 * Maps a referral result onto ReferralDefaultResult using base ModelProxy behaviour alone, with no
 * renamed keys and no transformers added.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDefaultResult;

public class ReferralDefaultResultProxy extends ModelProxy {

    public ReferralDefaultResultProxy() {
        this(ReferralDefaultResult.class);
    }

    public ReferralDefaultResultProxy(Class<?> modelClass) {
        super(modelClass);
    }
}

/*
 * Maps a money amount onto ReferralMoneySum and converts only its currency key through the shared
 * CurrencyTransformer. ReferralBookingDiscountResultProxy reuses it as a base class, and
 * ReferralCampaignActionElementProxy uses it as a nested mapper.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralMoneySum;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

public class ReferralMoneySumProxy extends ModelProxy {

    public ReferralMoneySumProxy() {
        this(ReferralMoneySum.class);
    }

    public ReferralMoneySumProxy(Class<?> modelClass) {
        super(modelClass);
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // Subclasses inherit this lookup, so a subclass that overrides it must call it to keep the
        // currency conversion.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("currency")) {
                transformer = CurrencyTransformer.getSharedInstance();
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

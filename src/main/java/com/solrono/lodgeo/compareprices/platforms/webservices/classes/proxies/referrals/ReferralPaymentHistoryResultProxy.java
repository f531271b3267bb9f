/*
 * Maps payment history onto ReferralPaymentHistoryResult. The currencyCode key is routed to
 * setCurrency and converted by the shared CurrencyTransformer. The plain currency key gets the
 * same transformer, so either spelling gives the same currency value. The paymentDate key is
 * converted with the shared TimestampTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralPaymentHistoryResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

public class ReferralPaymentHistoryResultProxy extends ModelProxy {

    public ReferralPaymentHistoryResultProxy() {
        this(ReferralPaymentHistoryResult.class);
    }

    public ReferralPaymentHistoryResultProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("currencyCode", "setCurrency");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // The branches run only when the superclass has no transformer, and each key matches at
        // most one of them.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("paymentDate")) {
                transformer = TimestampTransformer.getSharedInstance();
            } else if (key.equals("currencyCode")) {
                transformer = CurrencyTransformer.getSharedInstance();
            } else if (key.equals("currency")) {
                transformer = CurrencyTransformer.getSharedInstance();
            }
            // A matched transformer is registered under the key as given, so currencyCode and
            // currency each get their own entry.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

/*
 * Maps one payment report entry onto ReferralPaymentReportElement without renaming any keys. Three
 * keys get converters: checkOut through TimestampTransformer, status through the report status
 * ordinal transformer, and currency through CurrencyTransformer.
 * ReferralDashboardDetailsResultProxy wraps this class to build each entry of its
 * paymentReportList.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.dates.TimestampTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentReportElement;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.ReferralPaymentReportStatusOrdinalTransformer;

public class ReferralPaymentReportElementProxy extends ModelProxy {

    public ReferralPaymentReportElementProxy() {
        this(ReferralPaymentReportElement.class);
    }

    public ReferralPaymentReportElementProxy(Class<?> modelClass) {
        super(modelClass);
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // A key that the superclass already handles keeps the superclass transformer, because the
        // branches run only when that lookup returns null.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("checkOut")) {
                transformer = TimestampTransformer.getSharedInstance();
            } else if (key.equals("status")) {
                transformer = ReferralPaymentReportStatusOrdinalTransformer.getSharedInstance();
            } else if (key.equals("currency")) {
                transformer = CurrencyTransformer.getSharedInstance();
            }
            // An unmatched key returns null and nothing is stored for it.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

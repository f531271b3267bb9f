/*
 * Maps dashboard details onto ReferralDashboardDetailsResult. The creditsEarnedCurrency key goes
 * through the shared CurrencyTransformer. The paymentReportList key is routed to
 * setPaymentReportLists, and its entries are built by ReferralPaymentReportElementProxy, which
 * converts each entry's checkOut timestamp, status ordinal and currency.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.referrals;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDashboardDetailsResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

public class ReferralDashboardDetailsResultProxy extends ModelProxy {

    public ReferralDashboardDetailsResultProxy() {
        this(ReferralDashboardDetailsResult.class);
    }

    public ReferralDashboardDetailsResultProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("paymentReportList", "setPaymentReportLists");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // Only these two keys are handled; any other key falls back to the superclass result,
        // which may be null.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("creditsEarnedCurrency")) {
                transformer = CurrencyTransformer.getSharedInstance();
            } else if (key.equals("paymentReportList")) {
                transformer = new ModelTransformer(new ReferralPaymentReportElementProxy());
            }
            // A matched transformer is stored under its key, and an unmatched key leaves nothing
            // registered.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

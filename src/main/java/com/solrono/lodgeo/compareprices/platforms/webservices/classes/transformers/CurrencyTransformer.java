/*
 * Converts currencies for web service mapping: a Currency becomes its code, and a code string
 * becomes the Currency that CurrencyManager returns for it. Other input, null included, gives
 * null.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;

public class CurrencyTransformer implements IObjectTransformer, ISingleton {

    public CurrencyTransformer() {
    }

    /**
     * Returns the instance SingletonManager keeps for this class, so callers share one
     * transformer.
     */
    public static synchronized CurrencyTransformer getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(CurrencyTransformer.class);
    }

    @Override
    public Object transform(Object anObject) {
        if (anObject instanceof Currency) {
            return ((Currency)anObject).getCode();
        } else if (anObject instanceof String) {
            try {
                // An IllegalArgumentException from the lookup is turned into null instead of
                // reaching the mapping caller.
                return CurrencyManager.getSharedInstance().getCurrency((String) anObject);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent anApplicationEvent) {

    }
}

/*
 * Maps a result envelope onto CreditCardsResult. The result key is routed to the plural setter
 * setCreditCards, and its content is converted by a ModelTransformer around a fresh
 * CreditCardProxy, which applies the same card rules as the single-card result.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardsResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class CreditCardsResultProxy extends CommonResultProxy {

    public CreditCardsResultProxy() {
        this(CreditCardsResult.class);
    }

    public CreditCardsResultProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("result", "setCreditCards");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // CommonResultProxy is asked first, and the card conversion is chosen only when it returns
        // null for the key.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("result")) {
                transformer = new ModelTransformer(new CreditCardProxy());
            }
            // A match is stored under result, and other unmatched keys return null without
            // registration.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

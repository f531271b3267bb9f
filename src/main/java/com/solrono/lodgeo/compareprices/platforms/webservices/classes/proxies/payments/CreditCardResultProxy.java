/*
 * Maps a result envelope onto CreditCardResult. The result key is routed to setCreditCard, and its
 * value is converted by a ModelTransformer around a fresh CreditCardProxy, so the card's own
 * renames and converters apply inside the envelope.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class CreditCardResultProxy extends CommonResultProxy {

    public CreditCardResultProxy() {
        this(CreditCardResult.class);
    }

    public CreditCardResultProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("result", "setCreditCard");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // Transformers from CommonResultProxy take priority, so the card conversion applies only
        // when it has none for result.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("result")) {
                transformer = new ModelTransformer(new CreditCardProxy());
            }
            // Only the result key is registered here; any other key without a superclass
            // transformer returns null.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

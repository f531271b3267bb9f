/*
 * Maps a result envelope onto TransactionResult. The result key is routed to setTransaction, and
 * its value is built through a ModelTransformer around a fresh TransactionProxy, which renames
 * transactionId to setId.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.payments;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.TransactionResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class TransactionResultProxy extends CommonResultProxy {
    public TransactionResultProxy() {
        this(TransactionResult.class);
    }

    public TransactionResultProxy(Class<?> modelClass) {
        super(modelClass);
        this.setSetter("result", "setTransaction");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // CommonResultProxy is consulted first, and the transaction conversion applies only if it
        // returns null for result.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("result")) {
                transformer = new ModelTransformer(new TransactionProxy());
            }
            // Only the result key is ever registered here; other keys with no superclass
            // transformer come back null.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

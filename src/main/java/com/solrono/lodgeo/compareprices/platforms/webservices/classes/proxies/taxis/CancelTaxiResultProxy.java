/*
 * Reads a common result envelope for a taxi cancellation. The constructor sends result to
 * setCanceltaxiData. getObjectTransformer converts that value through a CancelTaxiProxy, so the
 * result model receives a CancelTaxiResponse rather than the raw payload.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.CancelTaxiResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class CancelTaxiResultProxy extends CommonResultProxy<CancelTaxiResult> {
    public CancelTaxiResultProxy() {
        this(CancelTaxiResult.class);
    }

    public CancelTaxiResultProxy(Class<?> modelClass) {
        super(modelClass);
        setSetter("result", "setCanceltaxiData");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // When the superclass has no transformer for result, a ModelTransformer over a new
        // CancelTaxiProxy is built and stored for later lookups. All other keys return the
        // inherited value, which may be null.
        IObjectTransformer objectTransformer = super.getObjectTransformer(aKey);
        if (objectTransformer == null) {
            if (aKey.equals("result")) {
                objectTransformer = new ModelTransformer<>(new CancelTaxiProxy());
            }
            if (objectTransformer != null) {
                setObjectTransformer(aKey, objectTransformer);
            }
        }
        return objectTransformer;
    }
}

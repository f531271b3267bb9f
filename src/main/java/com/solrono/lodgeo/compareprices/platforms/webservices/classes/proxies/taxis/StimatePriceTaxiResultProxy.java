/*
 * Reads a common result envelope for a taxi price estimate. The constructor sends result to
 * setEstimatepriceData. getObjectTransformer converts that value through a StimatePriceTaxiProxy,
 * so the result model receives a StimatePriceTaxiResponse built from the nested payload.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.taxis.StimatePriceTaxiResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class StimatePriceTaxiResultProxy extends CommonResultProxy<StimatePriceTaxiResult> {
    public StimatePriceTaxiResultProxy() {
        this(StimatePriceTaxiResult.class);
    }

    public StimatePriceTaxiResultProxy(Class<?> modelClass) {
        super(modelClass);
        setSetter("result", "setEstimatepriceData");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // The first lookup of result without an inherited transformer creates the nested model
        // converter and stores it. Any other unmatched key returns null.
        IObjectTransformer objectTransformer = super.getObjectTransformer(aKey);
        if (objectTransformer == null) {
            if (aKey.equals("result")) {
                objectTransformer = new ModelTransformer<>(new StimatePriceTaxiProxy());
            }
            if (objectTransformer != null) {
                setObjectTransformer(aKey, objectTransformer);
            }
        }
        return objectTransformer;
    }
}

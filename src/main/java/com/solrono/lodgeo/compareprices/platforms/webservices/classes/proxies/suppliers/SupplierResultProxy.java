/*
 * Reads a common result envelope whose result key holds supplier data. The constructor sends
 * result to setSupplier. getObjectTransformer converts that value through a SupplierProxy, so
 * SupplierResult receives a Supplier model.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.suppliers;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.SupplierResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class SupplierResultProxy extends CommonResultProxy<SupplierResult> {

    public SupplierResultProxy() {
        this(SupplierResult.class);
    }

    public SupplierResultProxy(Class<?> modelClass) {
        super(modelClass);
        setSetter("result", "setSupplier");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // The converter for result is created lazily, when no inherited transformer exists, and is
        // then stored with setObjectTransformer. Keys other than result return whatever the
        // superclass gives, possibly null.
        IObjectTransformer objectTransformer = super.getObjectTransformer(aKey);
        if (objectTransformer == null) {
            if (aKey.equals("result")) {
                objectTransformer = new ModelTransformer<>(new SupplierProxy());
            }
            if (objectTransformer != null) {
                setObjectTransformer(aKey, objectTransformer);
            }
        }
        return objectTransformer;
    }
}

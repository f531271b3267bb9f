/*
 * Maps a destinations result onto a DestinationsResult model. It builds on CommonResultProxy,
 * sends result to setDestinations and converts it with a ModelTransformer wrapping
 * DestinationProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.DestinationsResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class DestinationsResultProxy extends CommonResultProxy {

    public DestinationsResultProxy() {
        this(DestinationsResult.class);
    }

    public DestinationsResultProxy(Class<?> classType) {
        super(classType);
        this.setSetter("result", "setDestinations");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            // Values under result are converted by DestinationProxy, which applies its own renames
            // and type transformers before setDestinations receives them.
            if (key.equals("result")) {
                transformer = new ModelTransformer(new DestinationProxy());
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

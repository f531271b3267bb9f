/*
 * Maps a cities result onto a CitiesResult model. It inherits the common result mappings from
 * CommonResultProxy and sends the result key to setCities. Values under result are converted
 * through a ModelTransformer wrapping CityProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.CitiesResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class CitiesResultProxy extends CommonResultProxy {

    public CitiesResultProxy() {
        this(CitiesResult.class);
    }

    public CitiesResultProxy(Class<?> classType) {
        super(classType);
        this.setSetter("result", "setCities");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // CommonResultProxy is asked first, so a transformer it supplies for result would take the
        // place of the CityProxy default.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            // Example: a value under result is converted by CityProxy, and the converted value is
            // then passed to setCities.
            if (key.equals("result")) {
                transformer = new ModelTransformer(new CityProxy());
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

/*
 * Maps a countries result onto a CountriesResult model. It builds on CommonResultProxy, sends
 * result to setCountries and converts it with a ModelTransformer wrapping CountryProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations;

import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.CountriesResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;

public class CountriesResultProxy extends CommonResultProxy {

    public CountriesResultProxy() {
        this(CountriesResult.class);
    }

    public CountriesResultProxy(Class<?> classType) {
        super(classType);
        this.setSetter("result", "setCountries");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            // Built only when CommonResultProxy returns null for result, then passed to
            // setObjectTransformer before it is returned.
            if (key.equals("result")) {
                transformer = new ModelTransformer(new CountryProxy());
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

/*
 * Maps country data onto a Country model, with both countryName and country going to setName and
 * the id, code and calling-code keys going to their setters.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Country;

public class CountryProxy extends ModelProxy {

    public CountryProxy() {
        this(Country.class);
    }

    public CountryProxy(Class<?> classType) {
        super(classType);
        this.setSetter("countryId", "setId");
        this.setSetter("countryName", "setName");
        this.setSetter("country", "setName");
        this.setSetter("countryCode", "setCode");
        this.setSetter("countryCallingCode", "setCallingCode");
    }
}

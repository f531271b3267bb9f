/*
 * Maps city data onto a City model, with both city and cityName going to setName and postalCode
 * going to setZipcode.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.locations.City;

public class CityProxy extends ModelProxy {

    public CityProxy() {
        this(City.class);
    }

    public CityProxy(Class<?> classType) {
        super(classType);
        this.setSetter("cityId", "setId");
        this.setSetter("city", "setName");
        this.setSetter("cityName", "setName");
        this.setSetter("postalCode", "setZipcode");
    }
}

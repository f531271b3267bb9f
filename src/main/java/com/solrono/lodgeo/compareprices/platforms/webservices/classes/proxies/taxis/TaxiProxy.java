/*
 * Maps taxi availability, capacity and display-name keys onto a City model. The setter names are
 * passed as strings exactly as written, so they must match the model's method names character for
 * character.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.taxis;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.locations.City;

public class TaxiProxy extends ModelProxy<City>{

    public TaxiProxy() {
        this(City.class);
    }

    public TaxiProxy(Class<?> modelClass) {
        super((Class) modelClass);
        setSetter("availabilityLater", "setavailabilityLater");
        setSetter("availabilityNow", "setavailabilityNow");
        setSetter("capacity", "setCapacity");
        setSetter("displayName", "setdisplayName");
    }
}

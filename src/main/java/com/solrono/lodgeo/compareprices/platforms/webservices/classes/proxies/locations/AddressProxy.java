/*
 * Maps address data onto an Address model. Several source keys feed the street-line setters, and
 * city, country and coordinate values are converted through ModelTransformer wrappers around
 * CityProxy, CountryProxy and GPSCoordinatesProxy. Defaults apply only when the base lookup
 * returns null.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Address;

public class AddressProxy extends ModelProxy {

    public AddressProxy() {
        this(Address.class);
    }

    public AddressProxy(Class<?> classType) {
        super(classType);
        // streetAddress1, hotelAddress and address all go to setStreetLine1, so any one of the
        // three fills the first street line.
        this.setSetter("streetAddress1", "setStreetLine1");
        this.setSetter("hotelAddress", "setStreetLine1");
        this.setSetter("address", "setStreetLine1");
        this.setSetter("streetAddress2", "setStreetLine2");
        // geographicalCoordinates is renamed to setCoordinates and also gets its own GPS
        // transformer below, matching the coordinates key.
        this.setSetter("geographicalCoordinates", "setCoordinates");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("city")) {
                transformer = new ModelTransformer(new CityProxy());
            } else if (key.equals("country")) {
                transformer = new ModelTransformer(new CountryProxy());
            } else if (key.equals("coordinates")) {
                // coordinates and geographicalCoordinates each get a new
                // GPSCoordinatesProxy-backed transformer; the two are separate instances.
                transformer = new ModelTransformer(new GPSCoordinatesProxy());
            } else if (key.equals("geographicalCoordinates")) {
                transformer = new ModelTransformer(new GPSCoordinatesProxy());
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}

/*
 * Maps coordinate data onto a GPSCoordinates model, accepting both center- and hotel-prefixed
 * longitude and latitude keys for the same two setters.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.locations.GPSCoordinates;

public class GPSCoordinatesProxy extends ModelProxy {

    public GPSCoordinatesProxy() {
        this(GPSCoordinates.class);
    }

    public GPSCoordinatesProxy(Class<?> classType) {
        super(classType);
        this.setSetter("centerLongitude", "setLongitude");
        this.setSetter("hotelLongitude", "setLongitude");
        this.setSetter("centerLatitude", "setLatitude");
        this.setSetter("hotelLatitude", "setLatitude");
    }
}

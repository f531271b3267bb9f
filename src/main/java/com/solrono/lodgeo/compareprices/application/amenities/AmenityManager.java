/*
 * Shared singleton, obtained through the singleton manager, that turns amenity codes into Amenity
 * objects. It ignores application events.
 */
package com.solrono.lodgeo.compareprices.application.amenities;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.solrono.lodgeo.compareprices.domains.classes.amenities.Amenity;

public class AmenityManager implements ISingleton {

    public static AmenityManager getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(AmenityManager.class);
    }

    @Override
    public void handleApplicationEvent( ApplicationEvent applicationEvent ) {

    }

    /**
     * Nothing is cached or looked up. Each call builds a new Amenity, so two calls with the same
     * code return distinct objects.
     */
    public Amenity getAmenity( String amenityCode ) {
        return new Amenity( amenityCode );
    }

}

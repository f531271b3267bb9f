/*
 * Registers the two search-center keys, centerLatitude and centerLongitude, each passed as both
 * setKey arguments, with no value transformers.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.locations;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

public class GPSCoordinatesCriteriaReverseProxy extends ReverseModelProxy {

    public GPSCoordinatesCriteriaReverseProxy() {
        this.setKey("centerLatitude", "centerLatitude");
        this.setKey("centerLongitude", "centerLongitude");
    }
}

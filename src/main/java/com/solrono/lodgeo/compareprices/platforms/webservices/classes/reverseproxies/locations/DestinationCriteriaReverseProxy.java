/*
 * Registers the four destination criteria keys (cityId, regionId, hotelIds and timeZone), each
 * passed as both setKey arguments, with no value transformers.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.locations;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

public class DestinationCriteriaReverseProxy extends ReverseModelProxy {

    public DestinationCriteriaReverseProxy() {
        this.setKey("cityId", "cityId");
        this.setKey("regionId", "regionId");
        this.setKey("hotelIds", "hotelIds");
        this.setKey("timeZone", "timeZone");
    }
}

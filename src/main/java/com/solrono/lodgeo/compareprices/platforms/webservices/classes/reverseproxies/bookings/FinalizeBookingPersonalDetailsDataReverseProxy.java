package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

/**
 * Reverse proxy dedicated to generate dictionary representing a final booking personal details data
 */
public class FinalizeBookingPersonalDetailsDataReverseProxy extends ReverseModelProxy {

    /**
     * Build a {@link FinalizeBookingPersonalDetailsDataReverseProxy}
     */
    public FinalizeBookingPersonalDetailsDataReverseProxy() {
        // With no getObjectTransformer override, these five fields get only the conversion
        // ReverseModelProxy provides.
        this.setKey("firstName", "firstName");
        this.setKey("lastName", "lastName");
        this.setKey("postalCode", "postalCode");
        this.setKey("phoneNumber", "phoneNumber");
        this.setKey("stateCode", "stateCode");
    }
}

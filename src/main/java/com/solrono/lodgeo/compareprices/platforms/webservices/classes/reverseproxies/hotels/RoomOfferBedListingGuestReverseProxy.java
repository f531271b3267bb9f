/*
 * Registers firstName and lastName keys. RoomOfferBedListingElementReverseProxy wraps it to
 * convert the guest field of a bed listing element.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

public class RoomOfferBedListingGuestReverseProxy extends ReverseModelProxy {

    public RoomOfferBedListingGuestReverseProxy() {
        setKey("firstName", "firstName");
        setKey("lastName", "lastName");
    }
}

/*
 * Registers the numberOfRooms, numberOfPersons, numberOfAdults and numberOfChilds keys.
 * SearchHotelsCriteriaReverseProxy wraps a fresh instance of it in a ReverseModelTransformer for
 * its roomOccupancy field.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

public class RoomOccupancyCriteriaReverseProxy extends ReverseModelProxy {

    public RoomOccupancyCriteriaReverseProxy() {
        setKey("numberOfRooms", "numberOfRooms");
        setKey("numberOfPersons", "numberOfPersons");
        setKey("numberOfAdults", "numberOfAdults");
        setKey("numberOfChilds", "numberOfChilds");
    }
}

/*
 * Kinds a Destination can be; its type_ field defaults to HOTEL.
 */
package com.solrono.lodgeo.compareprices.domains.classes.locations;

public enum DestinationType {

    HOTEL,
    CITY,
    REGION,
    POINT_OF_INTEREST

}

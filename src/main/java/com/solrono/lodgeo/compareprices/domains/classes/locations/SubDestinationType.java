/*
 * Integer codes stored in Destination's subType_, which defaults to REGION.
 */
package com.solrono.lodgeo.compareprices.domains.classes.locations;

public interface SubDestinationType {

    int REGION = 1;

    int ISLAND = 2;

}

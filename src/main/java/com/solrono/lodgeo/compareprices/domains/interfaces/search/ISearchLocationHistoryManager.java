/*
 * Declares a store for past searched destinations kept as a list addressed by position, with
 * reading, bulk replace, append, removal by index and clearing.
 */
package com.solrono.lodgeo.compareprices.domains.interfaces.search;

import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;

import java.util.List;

public interface ISearchLocationHistoryManager {
    List<Destination> getDestinations();

    void setDestinations(List<Destination> destinations);

    Destination getDestination(int position);

    void addDestination(Destination destination);

    void removeDestination(int position);

    void removeDestinations();
}

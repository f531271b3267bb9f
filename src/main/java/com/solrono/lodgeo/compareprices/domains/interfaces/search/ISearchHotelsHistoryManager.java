/*
 * Declares a store for past hotel search criteria held as a list addressed by position, with bulk
 * replace, append, removal by index and clearing.
 */
package com.solrono.lodgeo.compareprices.domains.interfaces.search;

import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;

import java.util.List;

public interface ISearchHotelsHistoryManager {
    List<SearchHotelsCriteria> getCriteria();

    void setCriteria(List<SearchHotelsCriteria> criteria);

    /**
     * Returns destinations rather than the criteria themselves.
     */
    List<Destination> getCriteriaLocations();

    void addCriterion(SearchHotelsCriteria criterion);

    void removeCriterion(int position);

    void removeCriteria();
}

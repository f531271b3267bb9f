/*
 * Serves location lookups (keyword searches, country and city lists, popular places) from results
 * built by the shared ModelMockFactory rather than from the criteria given. Each method delivers
 * its TaskResponse to the listener inside the call, so the result is available synchronously. When
 * the listener is null, each method skips all work. Both keyword searches and the
 * popular-locations request return a DestinationsResult from the same factory method.
 */
package com.solrono.lodgeo.compareprices.platforms.mocks.classes.locations;

import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.CitiesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelByKeywordsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchLocationByKeywordsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.LanguageIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CountriesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.DestinationsResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.locations.ILocationService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.ModelMockFactory;

public class LocationMockService implements ILocationService {

    /**
     * Empty, because every request finishes inside its own call and leaves nothing to stop.
     */
    public void cancel() {

    }

    /**
     * Constant false: no request here is ever left running.
     */
    public boolean isStarted() {
        return false;
    }

    @Override
    public void searchLocationByKeywords(SearchLocationByKeywordsCriteria aSearchLocationByKeywordsCriteria, ITaskResultListener<DestinationsResult> aResultListener) {
        if (aResultListener != null) {
            // The keywords are never read, so any search text gives the same destinations.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newDestinationsResult()));
        }
    }

    @Override
    public void searchHotelByKeywords(SearchHotelByKeywordsCriteria aSearchHotelByKeywordsCriteria, ITaskResultListener<DestinationsResult> aResultListener) {
        if (aResultListener != null) {
            // Searching hotels by keyword returns destinations, not hotels, built by the same
            // factory method as the location search.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newDestinationsResult()));
        }
    }

    @Override
    public void getCountriesByLanguage(LanguageIdentifiableData aLanguageIdentifiableData, ITaskResultListener<CountriesResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCountriesResult()));
        }
    }

    @Override
    public void getCitiesByCountry(CitiesCriteria aCitiesCriteria, ITaskResultListener<CitiesResult> aResultListener) {
        if (aResultListener != null) {
            // Cities come back without regard to the country named in the criteria.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newCitiesResult()));
        }
    }

    @Override
    public void getPopularLocations(LanguageIdentifiableData aLanguageIdentifiableData, ITaskResultListener<DestinationsResult> aResultListener) {
        if (aResultListener != null) {
            // Popular locations share newDestinationsResult with both keyword searches, so all
            // three calls answer with results of the same type.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newDestinationsResult()));
        }
    }
}

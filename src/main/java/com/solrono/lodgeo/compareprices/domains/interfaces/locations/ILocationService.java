package com.solrono.lodgeo.compareprices.domains.interfaces.locations;

import com.digipolitan.libraries.foundation.interfaces.tasks.ICancelableTask;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.CitiesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelByKeywordsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchLocationByKeywordsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.LanguageIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CountriesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.DestinationsResult;

/**
 * Location service
 *
 */
public interface ILocationService extends ICancelableTask {
    /**
     * Search location by keywords service
     *
     * @param searchLocationByKeywordsCriteria criteria used to retrieve locations, language,
     *                                         keywords....
     * @param taskResultListener               callback to return the {@link DestinationsResult
     *                                         DestinationsResult}
     */
    void searchLocationByKeywords(SearchLocationByKeywordsCriteria searchLocationByKeywordsCriteria,
                                  ITaskResultListener<DestinationsResult> taskResultListener);

    /**
     * Search hotel by name
     *
     * @param searchHotelByKeywordsCriteria criteria used to retrieve hotel, language, keywords....
     * @param taskResultListener            callback to return the {@link DestinationsResult
     *                                      DestinationsResult}
     */
    void searchHotelByKeywords(SearchHotelByKeywordsCriteria searchHotelByKeywordsCriteria,
                               ITaskResultListener<DestinationsResult> taskResultListener);

    /**
     * Get countries by language
     *
     * @param countriesLanguageIdentifiableData information needed to retrieve the countries
     *                                          depending on the selected language
     * @param taskResultListener                callback to return the {@link CountriesResult
     *                                          CountriesResult}
     */
    void getCountriesByLanguage(LanguageIdentifiableData countriesLanguageIdentifiableData,
                                ITaskResultListener<CountriesResult> taskResultListener);

    /**
     * Get cities by country
     *
     * @param citiesCriteria  criteria used to retrieve cities (country, language...)
     * @param taskResultListener callback to return the {@link CitiesResult CitiesResult}
     */
    void getCitiesByCountry(CitiesCriteria citiesCriteria,
                            ITaskResultListener<CitiesResult> taskResultListener);

    /**
     * Get popular locations
     *
     * @param popularLocationsLanguageIdentifiableData information needed to retrieve the popular
     *                                                 locations depending on the selected language
     * @param taskResultListener                       callback to return the
     *                                                 {@link DestinationsResult DestinationsResult}
     */
    void getPopularLocations(LanguageIdentifiableData popularLocationsLanguageIdentifiableData,
                             ITaskResultListener<DestinationsResult> taskResultListener);
}

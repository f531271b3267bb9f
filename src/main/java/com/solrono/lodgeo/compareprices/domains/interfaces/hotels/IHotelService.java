package com.solrono.lodgeo.compareprices.domains.interfaces.hotels;

import com.digipolitan.libraries.foundation.interfaces.tasks.ICancelableTask;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.HotelAvailabilitiesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.HotelDetailsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchSimilarHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelAvailabilitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelsResult;

/**
 * Hotel service
 *
 */
public interface IHotelService extends ICancelableTask {
    /**
     * Retrieve hotels by destination (quick search)
     *
     * @param searchHotelsCriteria criteria used to retrieve a list of hotels
     * @param taskResultListener   callback to return the {@link HotelsResult HotelsResult}
     */
    void quickSearchHotelsByDestination(SearchHotelsCriteria searchHotelsCriteria,
                                        ITaskResultListener<HotelsResult> taskResultListener);

    /**
     * Retrieve hotels by location (quick search)
     *
     * @param searchHotelsCriteria criteria used to retrieve a list of hotels
     * @param taskResultListener   callback to return the {@link HotelsResult HotelsResult}
     */
    void quickSearchHotelsByLocation(SearchHotelsCriteria searchHotelsCriteria,
                                     ITaskResultListener<HotelsResult> taskResultListener);

    /**
     * Retrieve hotels by destination (long search)
     *
     * @param searchHotelsCriteria criteria used to retrieve a list of hotels
     * @param taskResultListener   callback to return the {@link HotelsResult HotelsResult}
     */
    void longSearchHotelsByDestination(SearchHotelsCriteria searchHotelsCriteria,
                                       ITaskResultListener<HotelsResult> taskResultListener);

    /**
     * Retrieve hotels by location (long search)
     *
     * @param searchHotelsCriteria criteria used to retrieve a list of hotels
     * @param taskResultListener   callback to return the {@link HotelsResult HotelsResult}
     */
    void longSearchHotelsByLocation(SearchHotelsCriteria searchHotelsCriteria,
                                    ITaskResultListener<HotelsResult> taskResultListener);

    /**
     * Get hotel details
     *
     * @param hotelDetailsCriteria criteria used to retrieve a hotel (description, images,
     *                             amenities....)
     * @param taskResultListener   callback to return the {@link HotelResult HotelResult}
     */
    void getHotel(HotelDetailsCriteria hotelDetailsCriteria,
                  ITaskResultListener<HotelResult> taskResultListener);

    /**
     * Get hotel availabilities
     *
     * @param hotelAvailabilitiesCriteria criteria used to retrieve an hotel availabilities (rooms
     *                                    informations depending on the dates and occupancies
     * @param taskResultListener          callback to return the {@link HotelAvailabilitiesResult
     *                                    HotelAvailabilitiesResult}
     */
    void getHotelAvailabilities(HotelAvailabilitiesCriteria hotelAvailabilitiesCriteria,
                                ITaskResultListener<HotelAvailabilitiesResult> taskResultListener);

    /**
     * Retrieve similar hotels by destination (quick search)
     *
     * @param searchSimilarHotelsCriteria criteria used to retrieve a list of similar hotels
     * @param taskResultListener          callback to return the {@link HotelsResult HotelsResult}
     */
    void quickSearchSimilarHotelsByDestination(SearchSimilarHotelsCriteria searchSimilarHotelsCriteria,
                                               ITaskResultListener<HotelsResult> taskResultListener);

    /**
     * Retrieve similar hotels by location (quick search)
     *
     * @param searchSimilarHotelsCriteria criteria used to retrieve a list of similar hotels
     * @param taskResultListener          callback to return the {@link HotelsResult HotelsResult}
     */
    void quickSearchSimilarHotelsByLocation(SearchSimilarHotelsCriteria searchSimilarHotelsCriteria,
                                            ITaskResultListener<HotelsResult> taskResultListener);

    /**
     * Retrieve similar hotels by destination (long search)
     *
     * @param searchSimilarHotelsCriteria criteria used to retrieve a list of similar hotels
     * @param taskResultListener          callback to return the {@link HotelsResult HotelsResult}
     */
    void longSearchSimilarHotelsByDestination(SearchSimilarHotelsCriteria searchSimilarHotelsCriteria,
                                              ITaskResultListener<HotelsResult> taskResultListener);

    /**
     * Retrieve similar hotels by location (long search)
     *
     * @param searchSimilarHotelsCriteria criteria used to retrieve a list of similar hotels
     * @param taskResultListener          callback to return the {@link HotelsResult HotelsResult}
     */
    void longSearchSimilarHotelsByLocation(SearchSimilarHotelsCriteria searchSimilarHotelsCriteria,
                                           ITaskResultListener<HotelsResult> taskResultListener);
}

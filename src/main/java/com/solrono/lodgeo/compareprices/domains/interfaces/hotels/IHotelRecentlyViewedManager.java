package com.solrono.lodgeo.compareprices.domains.interfaces.hotels;

import com.solrono.lodgeo.compareprices.domains.classes.hotels.HotelSearchRepoModel;

import java.util.List;

/**
 * Hotel recently viewed manager
 *
 */
public interface IHotelRecentlyViewedManager {

    /**
     * Get hotel search repo models
     * @return List of {@link HotelSearchRepoModel HotelSearchRepoModel}
     */
    List<HotelSearchRepoModel> getHotelSearchRepoModels();

    /**
     * Add hotel search repo model
     *
     * @param model {@link HotelSearchRepoModel HotelSearchRepoModel} to add to the recently
     *              viewed hotels
     */
    void addHotelSearchRepoModel(HotelSearchRepoModel model);

    /**
     * Determine whether model is contained inside the recently viewed hotels
     * @param model {@link HotelSearchRepoModel HotelSearchRepoModel}
     * @return true if contained inside the recently viewed hotels, false otherwise
     */
    boolean contains(HotelSearchRepoModel model);

    /**
     * Remove hotel search repo model based on its position index
     * @param position index in the list
     */
    void removeHotelSearchRepoModel(int position);

    /**
     * Remove hotel search repo models
     *
     * @param hotelSearchRepoModels set of {@link HotelSearchRepoModel HotelSearchRepoModel} to
     *                              remove
     */
    void removeHotelSearchRepoModels(List<HotelSearchRepoModel> hotelSearchRepoModels);

    /**
     * hotel recently viewed manager observable methods
     */
    void addObserver(Object observer);
    /**
     * Observers are typed as Object, so the compiler does not check that they implement
     * IHotelRecentlyViewedObservableListener, the interface documented for objects listening to
     * this manager. Any such check is left to the implementation.
     */
    void removeObserver(Object observer);
}

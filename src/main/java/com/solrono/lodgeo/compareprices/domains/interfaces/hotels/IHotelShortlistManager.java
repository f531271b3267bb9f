package com.solrono.lodgeo.compareprices.domains.interfaces.hotels;

import com.solrono.lodgeo.compareprices.domains.classes.hotels.HotelSearchRepoModel;

import java.util.List;

/**
 * Hotel shortlist manager
 *
 */
public interface IHotelShortlistManager {
    /**
     * Get hotel search repo models
     * @return List of {@link HotelSearchRepoModel HotelSearchRepoModel}
     */
    List<HotelSearchRepoModel> getHotelSearchRepoModels();

    /**
     * Add hotel search repo model
     *
     * @param hotelSearchRepoModel {@link HotelSearchRepoModel HotelSearchRepoModel} to add to
     *                             shortlist
     */
    void addHotelSearchRepoModel(HotelSearchRepoModel hotelSearchRepoModel);

    /**
     * Determine whether model is contained inside the shortlist
     * @param model {@link HotelSearchRepoModel HotelSearchRepoModel}
     * @return true if contained inside the shortlist, false otherwise
     */
    boolean contains(HotelSearchRepoModel model);

    /**
     * Remove hotel search repo model based on its position index
     * @param position index in the list
     */
    void removeHotelSearchRepoModel(int position);

    /**
     * Remove hotel search repo model based on the repoModel
     * @param hotelSearchRepoModel {@link HotelSearchRepoModel HotelSearchRepoModel}
     */
    void removeHotelSearchRepoModel(HotelSearchRepoModel hotelSearchRepoModel);

    /**
     * Remove all hotel search repo models
     */
    void removeHotelSearchRepoModels();

    /**
     * hotel shortlist manager observable methods
     */
    void addObserver(Object observer);
    /**
     * Observers are typed as Object, so the compiler does not check that they implement
     * IHotelShortlistObservableListener, the interface documented for objects listening to this
     * manager. Unlike the recently viewed manager, removal here is by position, by model or of
     * everything.
     */
    void removeObserver(Object observer);
}

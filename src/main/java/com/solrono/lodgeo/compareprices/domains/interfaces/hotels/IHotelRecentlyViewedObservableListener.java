package com.solrono.lodgeo.compareprices.domains.interfaces.hotels;

/**
 * Interface to implement by the objects which listen to the
 * {@link IHotelRecentlyViewedManager IHotelRecentlyViewedManager}
 *
 */
public interface IHotelRecentlyViewedObservableListener {
    /**
     * Method called when the recently viewed hotels have changed
     */
    void hotelRecentlyViewedHasChanged();
}

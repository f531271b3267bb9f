package com.solrono.lodgeo.compareprices.domains.interfaces.hotels;

/**
 * Interface to implement by the objects which listen to the
 * {@link IHotelShortlistManager IHotelShortlistManager}
 *
 */
public interface IHotelShortlistObservableListener {
    /**
     * Method called when the hotel shortlist has changed
     */
    void hotelShortlistHasChanged();
}

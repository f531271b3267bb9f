/*
 * Pairs a hotel with the search criteria it came from plus a selection flag. Default equality and
 * hashing look only at the hotel, so two entries for the same hotel under different criteria count
 * as equal in sets and maps, while equalsWithCriteria also requires equal criteria.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;

import java.io.Serializable;

public class HotelSearchRepoModel extends AbstractParcelable implements Serializable {

    public static final Parcelable.Creator<HotelSearchRepoModel> CREATOR = getCreator(HotelSearchRepoModel.class);

    private static final long serialVersionUID = 1L;

    private SearchHotelsCriteria criteria;
    private Hotel hotel;
    /**
     * Starts false from the constructor and takes no part in equals or hashCode, so toggling it
     * does not move an entry within a HashSet.
     */
    private boolean selected;

    public HotelSearchRepoModel(SearchHotelsCriteria criteria, Hotel hotel) {
        this.criteria = criteria;
        this.hotel = hotel;
    }

    public SearchHotelsCriteria getCriteria() {
        return criteria;
    }

    public void setCriteria(SearchHotelsCriteria criteria) {
        this.criteria = criteria;
    }

    public Hotel getHotel() {
        return hotel;
    }

    public void setHotel(Hotel hotel) {
        this.hotel = hotel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HotelSearchRepoModel)) return false;

        HotelSearchRepoModel that = (HotelSearchRepoModel) o;

        // Calls equals on this model's hotel, so a model built with a null hotel throws
        // NullPointerException here, while hashCode maps a null hotel to 0.
        return hotel.equals(that.hotel);

    }

    public boolean equalsWithCriteria(Object o) {
        if (this == o) return true;
        if (!(o instanceof HotelSearchRepoModel)) return false;

        HotelSearchRepoModel that = (HotelSearchRepoModel) o;

        if (!criteria.equals(that.criteria)) return false;
        return hotel.equals(that.hotel);
    }

    @Override
    public int hashCode() {
        return hotel != null ? hotel.hashCode() : 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

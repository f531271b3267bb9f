/*
 * Collects hotel search results as HotelHolder entries, built from raw maps by setHotels or added
 * directly by addHotel. It also carries flags and a hotel count alongside the inherited code and
 * message. containsHotel and removeHotel match entries by comparing the holder's id with the given
 * Hotel's id, not by object equality. numberOfHotels_ is stored as set and no method here derives
 * it from the list.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.application.hotel.HotelHolder;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HotelsResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<HotelsResult> CREATOR = getCreator(HotelsResult.class);

    /**
     * Stored as given; nothing in this class reads it beyond equals and toString.
     */
    private Boolean quickSearch_;

    private Boolean missingOTAs_;

    /**
     * Independent of hotels_.size(); adding or removing holders leaves it unchanged.
     */
    private Integer numberOfHotels_;

    /**
     * Null until setHotels receives at least one map or addHotel runs.
     */
    private List<HotelHolder> hotels_;

    @Override
    public String toString() {
        return String.format(Locale.US, "HotelsResult [quickSearch_=%s, missingOTAs_=%s, numberOfHotels_=%s, hotels_=%s, #parent=%s]", quickSearch_, missingOTAs_, numberOfHotels_, hotels_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof HotelsResult) {
            HotelsResult convObj = (HotelsResult) obj;
            // All four fields are compared null-safely and must all match, with hotels compared in
            // list order.
            return (getQuickSearch() != null ? getQuickSearch().equals(convObj.getQuickSearch()) : getQuickSearch() == convObj.getQuickSearch()) && (getMissingOTAs() != null ? getMissingOTAs().equals(convObj.getMissingOTAs()) : getMissingOTAs() == convObj.getMissingOTAs()) && (getNumberOfHotels() != null ? getNumberOfHotels().equals(convObj.getNumberOfHotels()) : getNumberOfHotels() == convObj.getNumberOfHotels()) && (getHotels() != null ? getHotels().equals(convObj.getHotels()) : getHotels() == convObj.getHotels());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Boolean getQuickSearch() {
        return quickSearch_;
    }

    public void setQuickSearch(Boolean v) {
        quickSearch_ = v;
    }

    public Boolean getMissingOTAs() {
        return missingOTAs_;
    }

    public void setMissingOTAs(Boolean v) {
        missingOTAs_ = v;
    }

    public Integer getNumberOfHotels() {
        return numberOfHotels_;
    }

    public void setNumberOfHotels(Integer v) {
        numberOfHotels_ = v;
    }

    public List<HotelHolder> getHotels() {
        // Returns the live list, so changes made through it affect this result.
        return hotels_;
    }

    /**
     * Takes raw maps and wraps each one in a HotelHolder. Entries are appended to any hotels
     * already held rather than replacing them. An empty or null argument leaves the field
     * unchanged, so it may stay null.
     */
    public void setHotels(List<Map<String, Object>> v) {
        if (v == null) { return; }
        for (Map<String, Object> mHotel : v) {
            if (hotels_ == null) { hotels_ = new ArrayList<>(); }
            hotels_.add(new HotelHolder(mHotel));
        }
    }

    /**
     * Checks ids rather than calling equals, so a holder and a Hotel with the same id count as a
     * match. Holders with a null id never match.
     */
    public boolean containsHotel(Hotel hotel) {
        if (hotels_ != null) {
            for (HotelHolder holder : hotels_) {
                // Returns on the first match, so the remaining holders are not examined.
                if (holder.getId() != null && holder.getId().equals(hotel.getId())) { return true; }
            }
        }
        return false;
    }

    public void addHotel(HotelHolder hotel) {
        if (hotels_ == null) {
            hotels_ = new ArrayList<>();
        }
        hotels_.add(hotel);
    }

    /**
     * Returns null for an index at or past the size; for example, index 10 on a ten-hotel list
     * gives null.
     */
    public HotelHolder getHotel(int index) {
        if (hotels_ != null && index < hotels_.size()) {
            return hotels_.get(index);
        }
        return null;
    }

    /**
     * Removes at most one holder: the first one whose id equals the hotel's id.
     */
    public void removeHotel(Hotel hotel) {
        if (hotels_ != null) {
            for (HotelHolder holder : hotels_) {
                // The break is needed because removing from hotels_ inside a for-each loop would
                // make the next iteration step throw ConcurrentModificationException.
                if (holder.getId() != null && holder.getId().equals(hotel.getId())) { hotels_.remove(holder); break; }
            }
        }
    }

    /**
     * Clears the holders but keeps a non-null empty list, so a later setHotels appends to it.
     */
    public void removeAllHotels() {
        if (hotels_ != null) {
            hotels_.clear();
		}
    }
}

package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
* Multi destination search criteria.
*/
public class DestinationCriteria
    extends AbstractParcelable
    implements Serializable, Cloneable {
    
    /**
     * serial UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The destination might be specified by a city identifier.
     */
    private Integer cityId_;
    /**
     * Or by a region identifier.
     */
    private Integer regionId_;
    /**
     * Or the multi-destination by a list of hotels.
     */
    private List<Integer> hotelIds_;
    
    /**
     * Time zone.
     */
    private Double timeZone_;
    
    /**
     * Get the {@link #timeZone_ time zone}.
     * @return The {@link #timeZone_ time zone}.
     */
    public Double getTimeZone() {
        return timeZone_;
    }
    
    /**
     * Set the {@link #timeZone_ time zone}.
     * @param timezone The {@link #timeZone_ time zone} to set.
     */
    public void setTimeZone(final Double timezone) {
        this.timeZone_ = timezone;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US,
            "DestinationCriteria [cityId_=%s, regionId_=%s, hotelIds_=%s]",
            this.cityId_, this.regionId_, this.hotelIds_);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DestinationCriteria) {
            final DestinationCriteria convObj =
                (DestinationCriteria) obj;
            // timeZone_ takes no part here or in toString, so criteria that differ only in time
            // zone compare equal and print alike. An empty hotel list and a null one are unequal.
            // Nothing keeps city, region and hotel list exclusive; all three are compared.
            return ((null != getCityId()) ? getCityId().equals(
                convObj.getCityId()) : getCityId() == convObj
                .getCityId())
                && ((null != getRegionId()) ? getRegionId().equals(
                    convObj.getRegionId()) : getRegionId() == convObj
                    .getRegionId())
                && ((null != getHotelIds()) ? getHotelIds().equals(
                    convObj.getHotelIds()) : getHotelIds() == convObj
                    .getHotelIds());
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        int result = (null != getCityId()) ? getCityId().hashCode() : 0;
        result = 31 * result + ((null != getRegionId()) ? getRegionId().hashCode() : 0);
        result = 31 * result + ((null != getHotelIds()) ? getHotelIds().hashCode() : 0);
        return result;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
        throws CloneNotSupportedException {
        final DestinationCriteria copy = (DestinationCriteria) super.clone();
        copy.hotelIds_ = (null != this.hotelIds_) ? new ArrayList<Integer>(this.hotelIds_) : null;
        return copy;
    }
    
    /**
     * Get the {@link #cityId_ city identifier}.
     * @return The {@link #cityId_ city identifier}.
     */
    public Integer getCityId() {
        return this.cityId_;
    }
    
    /**
     * Set the {@link #cityId_ city identifier}.
     * @param v The {@link #cityId_ city identifier} to set.
     */
    public void setCityId(final Integer v) {
        this.cityId_ = v;
    }
    
    /**
     * Get the {@link #regionId_ region identifier}.
     * @return The {@link #regionId_ region identifier}.
     */
    public Integer getRegionId() {
        return this.regionId_;
    }
    
    /**
     * Set the {@link #regionId_ region identifier}.
     * @param v The {@link #regionId_ region identifier} to set.
     */
    public void setRegionId(final Integer v) {
        this.regionId_ = v;
    }
    
    /**
     * Get the list of {@link #hotelIds_ hotel identifiers}.
     * @return The list of {@link #hotelIds_ hotel identifiers}.
     */
    public List<Integer> getHotelIds() {
        // Returns the internal list itself. Changes made through it alter this criterion, unlike
        // changes to a list passed to setHotelIds.
        return this.hotelIds_;
    }
    
    /**
     * Set the list of {@link #hotelIds_ hotel identifiers}.
     * @param v The list of {@link #hotelIds_ hotel identifiers} to set.
     */
    public void setHotelIds(final List<Integer> v) {
        // Copies the caller's list, so later changes to that list do not reach this criterion.
        // Passing null clears the list.
        this.hotelIds_ = (null != v) ? new ArrayList<Integer>(v) : null;
    }
    
    /**
     * Check if the list of {@link #hotelIds_ hotel identifiers} contains the specified
     * {@link Integer#intValue() hotel identifier}.
     * @param hotelId The {@link Integer#intValue() hotel identifier} to check.
     * @return {@code true} is the {@link Integer#intValue() hotel identifier} is in the list of
     *         {@link #hotelIds_ hotel identifiers}, {@code false} otherwise.
     */
    public boolean containsHotelId(final Integer hotelId) {
        if (null != this.hotelIds_) {
            // List.contains uses equals, so a boxed id matches by value. A null id matches a null
            // entry.
            return this.hotelIds_.contains(hotelId);
        }
        return false;
    }
    
    /**
     * Add a {@link Integer#intValue() hotel identifier} to the
     * {@link #hotelIds_ hotel identifier} list.
     * @param hotelId The {@link Integer#intValue() hotel identifier} to add.
     */
    public void addHotelId(final Integer hotelId) {
        if (null == this.hotelIds_) {
            this.hotelIds_ = new ArrayList<Integer>();
        }
        // The list is created on the first add. Duplicates and null are accepted as given.
        this.hotelIds_.add(hotelId);
    }
    
    /**
     * Get the specified {@code index} {@link Integer#intValue() hotel identifier} from the
     * {@link #hotelIds_ hotel identifier} list.
     * @param index The index of the {@link Integer#intValue() hotel identifier} to get.
     * @return The specified {@code index} {@link Integer#intValue() hotel identifier} or {@code null}.
     */
    public Integer getHotelId(final int index) {
        // Only the upper bound is checked. An index at or past the size yields null, while a
        // negative index reaches List.get and throws IndexOutOfBoundsException.
        if ((null != this.hotelIds_) && (index < this.hotelIds_.size())) {
            return this.hotelIds_.get(index);
        }
        return null;
    }
    
    /**
     * Remove the specified {@link Integer#intValue() hotel identifier} from the
     * {@link #hotelIds_ hotel identifier} list.
     * @param hotelId The {@link Integer#intValue() hotel identifier} to remove.
     */
    public void removeHotelId(final Integer hotelId) {
        if (null != this.hotelIds_) {
            // The Integer parameter selects List.remove(Object). This removes the first entry
            // equal to the id, not the entry at that position. Changing the parameter to int would
            // switch to removal by index.
            this.hotelIds_.remove(hotelId);
        }
    }
    
    /**
     * Remove all the {@link Integer#intValue() hotel identifier}s from the
     * {@link #hotelIds_ hotel identifier} list.
     */
    public void removeAllHotelIds() {
        if (null != this.hotelIds_) {
            // Leaves an empty list rather than null, and equals treats that as different from a
            // criterion whose list was never created.
            this.hotelIds_.clear();
        }
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<DestinationCriteria> CREATOR =
            AbstractParcelable
                    .getCreator(DestinationCriteria.class);
}

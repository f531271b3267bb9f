package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.data.UserLanguagePeriodCurrencyImageCategoryIdentifiableData;

import java.io.Serializable;
import java.util.Locale;

/**
 * {@link HotelAvailabilities} criteria.
 */
public class HotelAvailabilitiesCriteria
    extends UserLanguagePeriodCurrencyImageCategoryIdentifiableData
    implements Serializable, Cloneable {
    
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The {@link Hotel}'s identifier.
     */
    private Integer hotelId_;
    /**
     * The number of {@link Room}s requested.
     */
    private Integer numberOfRooms_;
    /**
     * The number of {@link Person}s requested.
     */
    private Integer numberOfPersons_;
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The parent's own text is nested after #parent.
        return String.format(Locale.US,
            "HotelAvailabilitiesCriteria [hotelId_=%s, numberOfRooms_=%s, "
                + "numberOfPersons_=%s, #parent=%s]", this.hotelId_, this.numberOfRooms_,
            this.numberOfPersons_, super.toString());
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Parent fields are compared first. If they differ, the cast and the field checks below
        // are never reached.
        if (super.equals(obj)
                && obj instanceof HotelAvailabilitiesCriteria) {
            final HotelAvailabilitiesCriteria convObj =
                    (HotelAvailabilitiesCriteria) obj;
            // All three fields must match, each compared null-safely. Counts compare by value
            // through equals, so two separately boxed 300 values are equal. A null count equals
            // only another null.
            return ((null != getHotelId()) ? getHotelId().equals(
                    convObj.getHotelId())
                    : getHotelId() == convObj.getHotelId())
                    && ((null != getNumberOfRooms()) ? getNumberOfRooms()
                            .equals(convObj.getNumberOfRooms())
                            : getNumberOfRooms() == convObj.getNumberOfRooms())
                    && ((null != getNumberOfPersons()) ? getNumberOfPersons()
                            .equals(convObj.getNumberOfPersons())
                            : getNumberOfPersons() == convObj.getNumberOfPersons());
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
        throws CloneNotSupportedException {
        return super.clone();
    }
    
    /**
     * Get the {@link #hotelId_ hotel identifier}.
     * @return The {@link #hotelId_ hotel identifier}.
     */
    public Integer getHotelId() {
        return this.hotelId_;
    }
    
    /**
     * Set the {@link #hotelId_ hotel identifier}.
     * @param v The {@link #hotelId_ hotel identifier} to set.
     */
    public void setHotelId(final Integer v) {
        this.hotelId_ = v;
    }
    
    /**
     * Get the {@link #numberOfRooms_ number of rooms}.
     * @return The {@link #numberOfRooms_ number of rooms}.
     */
    public Integer getNumberOfRooms() {
        return this.numberOfRooms_;
    }
    
    /**
     * Set the {@link #numberOfRooms_ number of rooms}.
     * @param v The {@link #numberOfRooms_ number of rooms} to set.
     */
    public void setNumberOfRooms(final Integer v) {
        // No range check is made; zero, negative or null counts are stored as given.
        this.numberOfRooms_ = v;
    }
    
    /**
     * Get the {@link #numberOfPersons_ number of persons}.
     * @return The {@link #numberOfPersons_ number of persons}.
     */
    public Integer getNumberOfPersons() {
        return this.numberOfPersons_;
    }
    
    /**
     * Set the {@link #numberOfPersons_ number of persons}.
     * @param v The {@link #numberOfPersons_ number of persons} to set.
     */
    public void setNumberOfPersons(final Integer v) {
        // No range check is made; zero, negative or null counts are stored as given.
        this.numberOfPersons_ = v;
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<HotelAvailabilitiesCriteria> CREATOR =
            getCreator(HotelAvailabilitiesCriteria.class);
}

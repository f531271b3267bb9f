package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.data.LanguageIdentifiableData;

import java.io.Serializable;
import java.util.Locale;

/**
 * {@link City}s criteria.
 */
public class CitiesCriteria
    extends LanguageIdentifiableData
    implements Serializable, Cloneable {
    
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The {@link City}'s {@link Country} identifier.
     */
    private Integer countryId_;
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The parent's own text is nested after #parent.
        return String.format(Locale.US,
            "CitiesCriteria [countryId_=%s, #parent=%s]", this.countryId_,
            super.toString());
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Parent fields are compared first. A mismatch there skips the country check.
        if (super.equals(obj)
                && obj instanceof CitiesCriteria) {
            final CitiesCriteria convObj = (CitiesCriteria) obj;
            // A null country id equals only another null. Non-null ids compare by value, not by
            // identity.
            return ((null != getCountryId()) ? getCountryId().equals(
                    convObj.getCountryId())
                    : getCountryId() == convObj.getCountryId());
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
     * Get the {@link #countryId_ country} identifier.
     * @return The {@link #countryId_ country} identifier.
     */
    public Integer getCountryId() {
        return this.countryId_;
    }
    
    /**
     * Set the {@link #countryId_ country} identifier.
     * @param v The {@link #countryId_ country} identifier to set.
     */
    public void setCountryId(final Integer v) {
        this.countryId_ = v;
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<CitiesCriteria> CREATOR =
            getCreator(CitiesCriteria.class);
}

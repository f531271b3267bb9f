package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * GPS coordinates criteria.
 */
public class GPSCoordinatesCriteria
    extends AbstractParcelable
    implements Serializable, Cloneable {
    
    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The longitude.
     */
    private Double centerLongitude_;
    /**
     * The latitude.
     */
    private Double centerLatitude_;
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "GPSCoordinatesCriteria [centerLongitude_=%s, "
                + "centerLatitude_=%s]", this.centerLongitude_, this.centerLatitude_);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GPSCoordinatesCriteria) {
            final GPSCoordinatesCriteria convObj = (GPSCoordinatesCriteria) obj;
            // Double.equals compares bit patterns. NaN equals NaN, while 0.0 and -0.0 are unequal,
            // unlike with ==. A null coordinate on one side equals only null on the other.
            return ((null != getCenterLongitude())
                    ? getCenterLongitude().equals(convObj.getCenterLongitude())
                            : getCenterLongitude() == convObj.getCenterLongitude())
                            && ((null != getCenterLatitude())
                            ? getCenterLatitude().equals(convObj.getCenterLatitude())
                                    : getCenterLatitude() == convObj.getCenterLatitude());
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
     * Get the {@link #centerLongitude_ longitude}.
     * @return The {@link #centerLongitude_ longitude}.
     */
    public Double getCenterLongitude() {
        return this.centerLongitude_;
    }
    
    /**
     * Set the {@link #centerLongitude_ longitude}.
     * @param v The {@link #centerLongitude_ longitude} to set.
     */
    public void setCenterLongitude(final Double v) {
        // No range check is made; any value, null included, is stored as given.
        this.centerLongitude_ = v;
    }
    
    /**
     * Get the {@link #centerLatitude_ latitude}.
     * @return The {@link #centerLatitude_ latitude}.
     */
    public Double getCenterLatitude() {
        return this.centerLatitude_;
    }
    
    /**
     * Set the {@link #centerLatitude_ latitude}.
     * @param v The {@link #centerLatitude_ latitude} to set.
     */
    public void setCenterLatitude(final Double v) {
        // No range check is made; any value, null included, is stored as given.
        this.centerLatitude_ = v;
    }
    
    /**
     * The parceler creator.
     */
    public static final Parcelable.Creator<GPSCoordinatesCriteria> CREATOR =
            AbstractParcelable.getCreator(GPSCoordinatesCriteria.class);
}

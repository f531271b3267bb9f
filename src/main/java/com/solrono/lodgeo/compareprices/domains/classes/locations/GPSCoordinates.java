/*
 * Holds a longitude and latitude as nullable Doubles on top of Identifiable's fields; the setters
 * store each value as given.
 */
package com.solrono.lodgeo.compareprices.domains.classes.locations;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.util.Locale;

public class GPSCoordinates extends Identifiable
        implements Serializable, Cloneable {

    public static final Parcelable.Creator<GPSCoordinates> CREATOR = getCreator(GPSCoordinates.class);

    private static final long serialVersionUID = 1L;

    private Double longitude_;

    private Double latitude_;

    @Override
    public String toString() {
        // Prints longitude before latitude, then the parent's toString after "#parent="; null
        // values show as "null".
        return String.format(Locale.US, "GPSCoordinates [longitude_=%s, latitude_=%s, #parent=%s]", longitude_, latitude_, super.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Double getLongitude() {
        return longitude_;
    }

    public void setLongitude(final Double v) {
        longitude_ = v;
    }

    public Double getLatitude() {
        return latitude_;
    }

    public void setLatitude(final Double v) {
        latitude_ = v;
    }

}

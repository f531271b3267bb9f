/*
 * Holds a taxi drop-off point as nullable boxed longitude and latitude plus a nickname string,
 * with plain getters and setters. The coordinates are not range-checked, so any Double, including
 * NaN, is stored as given. The class is Parcelable through CREATOR, Java-serializable and
 * cloneable.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class dropoffTaxiDetails extends AbstractParcelable implements Serializable, Cloneable {
    public static final Parcelable.Creator<dropoffTaxiDetails> CREATOR = getCreator(dropoffTaxiDetails.class);
    /**
     * Double rather than double, so an unset coordinate stays null instead of reading as 0.0.
     */
    private Double longitude_;
    private Double latitude_;
    private String nickname_;

    @Override
    public String toString() {
        // Locale.US fixes the decimal separator as a dot regardless of device locale.
        return String.format(Locale.US, "dropoffTaxiDetails [longitude_=%s, latitude_=%s, nickname_=%s]", longitude_, latitude_, nickname_);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy comes from the superclass clone; the Double and String fields are immutable, so
        // sharing them is harmless.
        return super.clone();
    }

    public Double getLongitude() {
        return longitude_;
    }

    public void setLongitude(Double longitude) {
        this.longitude_ = longitude;
    }

    public Double getLatitude() {
        return latitude_;
    }

    public void setLatitude(Double latitude) {
        this.latitude_ = latitude;
    }

    public String getNickname() {
        return nickname_;
    }

    public void setNickname(String nickname) {
        this.nickname_ = nickname;
    }
}

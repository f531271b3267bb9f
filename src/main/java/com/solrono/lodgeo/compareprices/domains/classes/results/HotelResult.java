/*
 * Wraps a single Hotel with the inherited code and message. Equality requires those inherited
 * fields to match, and then either equal hotels or both hotels null.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;

import java.io.Serializable;
import java.util.Locale;

public class HotelResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<HotelResult> CREATOR = getCreator(HotelResult.class);

    /**
     * Stored as the reference passed to setHotel, not a copy.
     */
    private Hotel hotel_;

    @Override
    public String toString() {
        return String.format(Locale.US, "HotelResult [hotel_=%s, #parent=%s]", hotel_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof HotelResult) {
            HotelResult convObj = (HotelResult) obj;
            // A null hotel on this side matches only a null hotel on the other result.
            return getHotel() != null ? getHotel().equals(convObj.getHotel()) : getHotel() == convObj.getHotel();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Hotel getHotel() {
        return hotel_;
    }

    public void setHotel(Hotel v) {
        hotel_ = v;
    }
}

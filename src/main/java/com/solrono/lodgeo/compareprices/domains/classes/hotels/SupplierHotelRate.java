/*
 * Plain holder for a supplier's rate type and its minimum and maximum price, passed between
 * Android components as a Parcelable and stored with Java serialization. Setters store values as
 * given, with no check that the minimum is at most the maximum, and equals compares all three
 * fields.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class SupplierHotelRate extends AbstractParcelable
        implements Serializable, Cloneable {

    /**
     * Android looks up a public static CREATOR to rebuild instances from a Parcel; this one comes
     * from the parent's getCreator for this class.
     */
    public static final Parcelable.Creator<SupplierHotelRate> CREATOR = getCreator(SupplierHotelRate.class);

    private static final long serialVersionUID = 1L;

    private String rateType_;

    private Double minPrice_;

    private Double maxPrice_;

    @Override
    public String toString() {
        return String.format(Locale.US, "SupplierHotelRate [rateType_=%s, minPrice_=%s, maxPrice_=%s]", rateType_, minPrice_, maxPrice_);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof SupplierHotelRate) {
            final SupplierHotelRate convObj = (SupplierHotelRate) obj;
            // Each field is compared null-safely: a null on this side matches only a null on the
            // other. So rate "A", min null, max 80.0 equals another object with those same three
            // values, but not one whose min is 50.0.
            return (getRateType() != null ? getRateType().equals(convObj.getRateType()) : getRateType() == convObj.getRateType())
                    && (getMinPrice() != null ? getMinPrice().equals(convObj.getMinPrice()) : getMinPrice() == convObj.getMinPrice())
                    && (getMaxPrice() != null ? getMaxPrice().equals(convObj.getMaxPrice()) : getMaxPrice() == convObj.getMaxPrice());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getRateType() {
        return rateType_;
    }

    public void setRateType(final String v) {
        rateType_ = v;
    }

    public Double getMinPrice() {
        return minPrice_;
    }

    public void setMinPrice(final Double v) {
        minPrice_ = v;
    }

    public Double getMaxPrice() {
        return maxPrice_;
    }

    public void setMaxPrice(final Double v) {
        maxPrice_ = v;
    }

}

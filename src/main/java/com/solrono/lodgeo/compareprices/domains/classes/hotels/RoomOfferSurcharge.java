/*
 * Describes one surcharge with four nullable fields: an integer type code, an amount, the Currency
 * it is in and a description. It is carried across Android components through the shared CREATOR
 * and also implements Serializable. equals treats two surcharges as the same only when all four
 * fields match null-safely.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;

import java.io.Serializable;
import java.util.Locale;

public class RoomOfferSurcharge extends AbstractParcelable implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    /**
     * Must keep this exact public static name for Android to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<RoomOfferSurcharge> CREATOR = AbstractParcelable.getCreator(RoomOfferSurcharge.class);

    private Integer type_;
    private Double amount_;
    /**
     * Java serialization writes this field too, so serializing a surcharge with a currency set
     * needs the Currency type to be serializable.
     */
    private Currency currency_;
    private String description_;

    public RoomOfferSurcharge() {
    }

    /** @return a string representation of current object */
    @Override
    public String toString() {
        return String.format(Locale.US, "RoomOfferSurcharge [type_=%s, amount_=%s, currency_=%s, description_=%s]", type_, amount_, currency_, description_);
    }

    /** @return true if all fields are equal, false otherwise */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof RoomOfferSurcharge) {
            RoomOfferSurcharge convObj = (RoomOfferSurcharge) obj;

            // Amounts must be the identical double, so 9.99 and 9.990001 differ. The currency
            // comparison uses whatever equals Currency defines, and a null field matches only
            // null.
            return (getType() != null ? getType().equals(convObj.getType()) : getType() == convObj.getType()) && (getAmount() != null ? getAmount().equals(convObj.getAmount()) : getAmount() == convObj.getAmount()) && (getCurrency() != null ? getCurrency().equals(convObj.getCurrency()) : getCurrency() == convObj.getCurrency()) && (getDescription() != null ? getDescription().equals(convObj.getDescription()) : getDescription() == convObj.getDescription());
        }

        return false;
    }

    /** @see java.lang.Object#clone() */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the superclass clone; callers cast the Object result.
        return super.clone();
    }

    public Integer getType() {
        return type_;
    }

    public void setType(Integer v) {
        type_ = v;
    }

    public Double getAmount() {
        return amount_;
    }

    public void setAmount(Double v) {
        amount_ = v;
    }

    public Currency getCurrency() {
        return currency_;
    }

    public void setCurrency(Currency v) {
        currency_ = v;
    }

    public String getDescription() {
        return description_;
    }

    public void setDescription(String v) {
        description_ = v;
    }
}

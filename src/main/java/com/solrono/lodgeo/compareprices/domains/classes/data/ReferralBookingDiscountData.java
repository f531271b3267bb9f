/*
 * Holds a booking's value, night count and room count on top of the customer id and secured token
 * it inherits, and folds those three fields into the inherited string form and equality check.
 * Every field is a nullable wrapper that plain setters assign, and nothing is checked or derived
 * here.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

public class ReferralBookingDiscountData extends ReferralCustomerTokenableData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Each class in this hierarchy declares its own static CREATOR from its own class object,
     * which hides the parent's field of the same name rather than overriding it.
     */
    public static final Parcelable.Creator<ReferralBookingDiscountData> CREATOR = getCreator(ReferralBookingDiscountData.class);

    // Fields

    /**
     * bookingValue
     */
    private Double bookingValue_;

    /**
     * numberOfNights
     */
    private Integer numberOfNights_;

    /**
     * numberOfRooms
     */
    private Integer numberOfRooms_;

    /*********************************************/
    /****************** Methods ******************/
    /*********************************************/

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#toString */
    @Override
    public String toString() {
        // The parent's string is nested after #parent. A fully set object therefore reads like
        // ReferralBookingDiscountData [bookingValue_=120.5, numberOfNights_=2, numberOfRooms_=1,
        // #parent=ReferralCustomerTokenableData [customerId_=7, #parent=ReferralTokenData
        // [securedToken_=null]]], and any unset field prints as null.
        return String.format(Locale.US,
                "ReferralBookingDiscountData [bookingValue_=%s, numberOfNights_=%s, numberOfRooms_=%s, #parent=%s]",
                this.bookingValue_,
                this.numberOfNights_,
                this.numberOfRooms_,
                super.toString());
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#equals(java.lang.Object) */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited customer id and secured token must match first; only then are the three
        // booking fields compared.
        if (super.equals(obj) && (obj instanceof ReferralBookingDiscountData)) {
            ReferralBookingDiscountData convObj = (ReferralBookingDiscountData) obj;
            // Each field is compared null-safely: a non-null value uses equals, and a null one
            // matches only another null. Double.equals compares exact values, so 0.0 and -0.0
            // differ while NaN matches NaN. Likewise 2 nights equals 2 nights, but 2 never equals
            // null.
            return (this.getBookingValue() != null ? this.getBookingValue().equals(convObj.getBookingValue()) : this.getBookingValue() == convObj.getBookingValue()) && (this.getNumberOfNights() != null ? this.getNumberOfNights().equals(convObj.getNumberOfNights()) : this.getNumberOfNights() == convObj.getNumberOfNights()) && (this.getNumberOfRooms() != null ? this.getNumberOfRooms().equals(convObj.getNumberOfRooms()) : this.getNumberOfRooms() == convObj.getNumberOfRooms());
        }
        return false;
    }

    /* (non-Javadoc)
     *
     * @see com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData#clone() */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // Returns whatever the parent's clone produces; the declared type is Object, so callers
        // cast it back to this class.
        return super.clone();
    }

    /**
     * bookingValue get
     *
     * @return bookingValue value
     */
    public Double getBookingValue() {
        return this.bookingValue_;
    }

    /**
     * bookingValue set
     *
     * @param bookingValue bookingValue value
     */
    public void setBookingValue(Double bookingValue) {
        this.bookingValue_ = bookingValue;
    }

    /**
     * numberOfNights get
     *
     * @return numberOfNights value
     */
    public Integer getNumberOfNights() {
        return this.numberOfNights_;
    }

    /**
     * numberOfNights set
     *
     * @param numberOfNights numberOfNights value
     */
    public void setNumberOfNights(Integer numberOfNights) {
        this.numberOfNights_ = numberOfNights;
    }

    /**
     * numberOfRooms get
     *
     * @return numberOfRooms value
     */
    public Integer getNumberOfRooms() {
        return this.numberOfRooms_;
    }

    /**
     * numberOfRooms set
     *
     * @param numberOfRooms numberOfRooms value
     */
    public void setNumberOfRooms(Integer numberOfRooms) {
        this.numberOfRooms_ = numberOfRooms;
    }

}

/*
 * Holds a taxi booking request: product id, booking type, pickup details and time, drop-off
 * details and customer details, each read and written through plain accessors. It declares neither
 * an explicit serialVersionUID nor an equals override. Java serialization therefore computes the
 * id from the class shape, and equality is whatever AbstractParcelable provides.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class StartBookingTaxiData extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<StartBookingTaxiData> CREATOR = getCreator(StartBookingTaxiData.class);

    private Integer productId_;

    private String bookingType_;

    private pickupTaxiDetails pickupDetails_;
    /**
     * The pickup time is kept as a raw String; nothing here parses it or checks its format.
     */
    private String pickupTime_;
    private dropoffTaxiDetails dropoffDetails_;

    private CustomerTaxiDetails customerDetails_;

    @Override
    public String toString() {
        // Lists only these six fields through %s, so unset ones print as null. The parent's text
        // is not appended.
        return String.format(Locale.US, "StartBookingTaxiData " +
                        "[productId_=%s, bookingType_=%s, pickupDetails_=%s, pickupTime_=%s, dropoffDetails_=%s, customerDetails_=%s]"
                , this.productId_, this.bookingType_, this.pickupDetails_, this.pickupTime_, this.dropoffDetails_
                , this.customerDetails_);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the parent. This override copies none of the three detail objects, so
        // whether they are shared with the clone depends on the parent.
        return super.clone();
    }

    public Integer getProductId() {
        return this.productId_;
    }

    public void setProductId(Integer v) {
        this.productId_ = v;
    }

    public pickupTaxiDetails getPickupDetails() {
        return pickupDetails_;
    }

    public void setPickupDetails(pickupTaxiDetails pickupDetails_) {
        this.pickupDetails_ = pickupDetails_;
    }

    public String getBookingType() {
        return bookingType_;
    }

    public void setBookingType(String bookingType_) {
        this.bookingType_ = bookingType_;
    }

    public String getPickupTime() {
        return pickupTime_;
    }

    public void setPickupTime(String pickupTime_) {
        this.pickupTime_ = pickupTime_;
    }

    public dropoffTaxiDetails getDropoffDetails() {
        return dropoffDetails_;
    }

    public void setDropoffDetails(dropoffTaxiDetails dropoffDetails_) {
        this.dropoffDetails_ = dropoffDetails_;
    }

    public CustomerTaxiDetails getCustomerDetails() {
        return customerDetails_;
    }

    public void setCustomerDetails(CustomerTaxiDetails customerDetails_) {
        this.customerDetails_ = customerDetails_;
    }
}

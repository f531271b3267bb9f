/*
 * Holds a route between two coordinate pairs together with a booking type, a product id and a
 * pickup time. Each value is a nullable wrapper or a string with a plain getter and setter, and no
 * value is checked, converted or derived here.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class StimatePriceTaxiData extends AbstractParcelable implements Serializable,Cloneable {

    public static final Parcelable.Creator<StimatePriceTaxiData> CREATOR = getCreator(StimatePriceTaxiData.class);
    /**
     * The coordinates are boxed Doubles, so an unset value stays null rather than 0.0, and callers
     * that unbox one must check it for null first.
     */
    private Double startLatitude_;
    private Double startLongitude_;
    private Double endLatitude_;
    private Double endLongitude_;
    /**
     * Booking type and pickup time are raw strings; no format or allowed values are enforced, so
     * whatever the setter receives is what the getter returns.
     */
    private String bookingType_;
    /**
     * Boxed like the coordinates, so null means "not set" and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer productId_;
    private String pickupTime_;

    public StimatePriceTaxiData() {
        super();
    }

    @Override
    public String toString() {
        // Each %s renders a null field as the text null, so a partly filled object still prints
        // all seven fields in declaration order.
        return String.format(Locale.US,
                "StimatePriceTaxiData [startLatitude_=%s,startLongitude_=%s,endLatitude_=%s,endLongitude_=%s,"
                        + "bookingType_=%s,productId_=%s,pickupTime_=%s]",
                this.startLatitude_, this.startLongitude_, this.endLatitude_, this.endLongitude_, this.bookingType_,
                this.productId_, this.pickupTime_);
    }

    /**
     * Public override delegating to the superclass clone; any copying of the seven fields depends
     * on that superclass.
     */
    @Override
    public Object clone()throws CloneNotSupportedException {
        return super.clone();
    }

    public Integer getProductId() {
        return this.productId_;
    }

    public void setProductId(Integer v) {
        this.productId_ = v;
    }

    public Double getStartLatitude() {
        return this.startLatitude_;
    }

    public void setStartLatitude(Double v) {
        this.startLatitude_ = v;
    }

    public Double getStartLongitude() {
        return this.startLongitude_;
    }

    public void setStartLongitude(Double v) {
        this.startLongitude_ = v;
    }

    public Double getEndLatitude() {
        return this.endLatitude_;
    }

    public void setEndLatitude(Double v) {
        this.endLatitude_ = v;
    }

    public Double getEndLongitude() {
        return this.endLongitude_;
    }

    public void setEndLongitude(Double v) {
        this.endLongitude_ = v;
    }

    public String getBookingType() {
        return this.bookingType_;
    }

    public void setBookingType(String v) {
        this.bookingType_ = v;
    }

    public String getPickupTime() {
        return this.pickupTime_;
    }

    public void setPickupTime(String v) {
        this.pickupTime_ = v;
    }
}

/*
 * Holds one booking record as nine strings: booking id, reservation id, email, status, uuid,
 * booking and record creation times, estimated price and currency code. UserTaxiResponse keeps a
 * list of these records, and the class only stores and returns each value as given.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class UserTaxi extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<UserTaxi> CREATOR = AbstractParcelable.getCreator(UserTaxi.class);
    /**
     * bookingId_ and reservationId_ are independent strings; nothing here links them or requires
     * either to be set.
     */
    private String bookingId_;
    private String reservationId_;
    private String email_;
    private String status_;
    /**
     * Every field, including the times and the price, is a String, so no parsing happens here;
     * converting estimatePrice_ to a number is left to callers and fails on non-numeric or null
     * text.
     */
    private String uuid_;
    private String createdBooking_;
    private String createdRecordTime_;
    private String estimatePrice_;
    private String currencyCode_;

    public UserTaxi() {
        super();
    }

    /**
     * Prints all nine fields in declaration order, with unset ones shown as null.
     */
    @Override
    public String toString() {
        return String.format(Locale.US,
                "UserTaxiResponse [bookingId_=%s,reservationId_=%s,email_=%s,status_=%s,uuid_=%s,createdBooking_=%s,"
                        + "createdRecordTime_=%s,estimatePrice_=%s,currencyCode_=%s]",
                this.bookingId_, this.reservationId_, this.email_, this.status_, this.uuid_, this.createdBooking_,
                this.createdRecordTime_, this.estimatePrice_, this.currencyCode_);
    }

    /**
     * Public override that delegates to the superclass clone, so any copying of the nine strings
     * is done there.
     */
    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    public String getBookingId() {
        return this.bookingId_;
    }

    public void setBookingId(String v) {
        this.bookingId_ = v;
    }

    public String getReservationId() {
        return this.reservationId_;
    }

    public void setReservationId(String v) {
        this.reservationId_ = v;
    }

    public String getEmail() {
        return this.email_;
    }

    public void setEmail(String v) {
        this.email_ = v;
    }

    public String getStatus() {
        return this.status_;
    }

    public void setStatus(String v) {
        this.status_ = v;
    }

    public String getUuid() {
        return this.uuid_;
    }

    public void setUuid(String v) {
        this.uuid_ = v;
    }

    public String getCreatedBooking() {
        return this.createdBooking_;
    }

    public void setCreatedBooking(String v) {
        this.createdBooking_ = v;
    }

    public String getCreatedRecordTime() {
        return this.createdRecordTime_;
    }

    public void setCreatedRecordTime(String v) {
        this.createdRecordTime_ = v;
    }

    public String getEstimatePrice() {
        return this.estimatePrice_;
    }

    /**
     * Stored exactly as received, with no check that it pairs with currencyCode_.
     */
    public void setEstimatePrice(String v) {
        this.estimatePrice_ = v;
    }

    public String getCurrencyCode() {
        return this.currencyCode_;
    }

    public void setCurrencyCode(String v) {
        this.currencyCode_ = v;
    }
}

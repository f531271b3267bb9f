/*
 * Holds the data sent to finish a booking on top of the parent booking data: a transaction id, the
 * list of booked rooms, the hotel currency code, the payment type and the guest's personal
 * details. The room list belongs to this object. The setter stores a copy, addBookingRoomData
 * creates the list on first use, and clone gives the copy its own list. Equality requires the
 * parent's equals to succeed, then compares all five fields null-safely.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FinalizeBookingData extends BookingData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<FinalizeBookingData> CREATOR = getCreator(FinalizeBookingData.class);

    private String transactionId_;

    /**
     * Null until setBookingRoomDatas or the first addBookingRoomData call. The contains, get and
     * remove helpers all treat a null list as empty and do nothing or return false or null.
     */
    private List<FinalizeBookingRoomData> bookingRoomDatas_;

    private String hotelCurrencyCode_;

    private FinalizeBookingPaymentTypeData paymentType_;

    private FinalizeBookingPersonalDetailsData personalDetails_;

    @Override
    public String toString() {
        return String.format(
                Locale.US,
                "FinalizeBookingData [transactionId_=%s, bookingRoomDatas_=%s, hotelCurrencyCode_=%s, paymentType_=%s, personalDetails_=%s, #parent=%s]",
                this.transactionId_, this.bookingRoomDatas_, this.hotelCurrencyCode_, this.paymentType_, this.personalDetails_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's fields are checked first, so two bookings with the same rooms but different
        // parent data are unequal.
        if (super.equals(obj)) {
            if (obj instanceof FinalizeBookingData) {
                FinalizeBookingData convObj = (FinalizeBookingData) obj;
                // Each term holds when both values are null or when equals holds. Two room lists
                // match when they have equal rooms in the same order, because List.equals compares
                // element by element; [A, B] against [B, A] fails.
                return (this.getTransactionId() != null ? this.getTransactionId().equals(convObj.getTransactionId()) : this.getTransactionId() == convObj
                        .getTransactionId())
                        && (this.getBookingRoomDatas() != null ? this.getBookingRoomDatas().equals(convObj.getBookingRoomDatas()) : this
                                .getBookingRoomDatas() == convObj.getBookingRoomDatas())
                        && (this.getHotelCurrencyCode() != null ? this.getHotelCurrencyCode().equals(convObj.getHotelCurrencyCode()) : this
                                .getHotelCurrencyCode() == convObj.getHotelCurrencyCode())
                        && (this.getPaymentType() != null ? this.getPaymentType().equals(convObj.getPaymentType()) : this.getPaymentType() == convObj
                                .getPaymentType())
                        && (this.getPersonalDetails() != null ? this.getPersonalDetails().equals(convObj.getPersonalDetails()) : this
                                .getPersonalDetails() == convObj.getPersonalDetails());
            }
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies field references, so without the next step both objects would share
        // one ArrayList.
        FinalizeBookingData copy = (FinalizeBookingData) super.clone();
        if (this.bookingRoomDatas_ != null) {
            // Only the list container is duplicated. The room objects inside it, the payment type
            // and the personal details stay shared with the original.
            copy.bookingRoomDatas_ = new ArrayList<FinalizeBookingRoomData>(this.bookingRoomDatas_);
        }
        return copy;
    }

    public String getTransactionId() {
        return this.transactionId_;
    }

    public void setTransactionId(String v) {
        this.transactionId_ = v;
    }

    public List<FinalizeBookingRoomData> getBookingRoomDatas() {
        // Returns the stored list itself, not a copy, so a caller that modifies it changes this
        // booking directly.
        return this.bookingRoomDatas_;
    }

    public void setBookingRoomDatas(List<FinalizeBookingRoomData> v) {
        // Copying the argument keeps later changes to the caller's list out of this object;
        // passing null clears the field.
        this.bookingRoomDatas_ = v != null ? new ArrayList<FinalizeBookingRoomData>(v) : null;
    }

    public boolean containsBookingRoomData(FinalizeBookingRoomData bookingRoomData) {
        if (this.bookingRoomDatas_ != null) {
            // Matching uses FinalizeBookingRoomData.equals, so an equal but distinct room object
            // counts as contained.
            return this.bookingRoomDatas_.contains(bookingRoomData);
        }
        return false;
    }

    public void addBookingRoomData(FinalizeBookingRoomData bookingRoomData) {
        // Creates the list lazily so that adding works on a freshly built object without calling
        // the setter first.
        if (this.bookingRoomDatas_ == null) {
            this.bookingRoomDatas_ = new ArrayList<FinalizeBookingRoomData>();
        }
        this.bookingRoomDatas_.add(bookingRoomData);
    }

    public FinalizeBookingRoomData getBookingRoomData(int index) {
        // Returns null instead of throwing when there is no list or index is at or past the size;
        // for example, index 2 on a two-room list gives null.
        if (this.bookingRoomDatas_ != null && index < this.bookingRoomDatas_.size()) {
            return this.bookingRoomDatas_.get(index);
        }
        return null;
    }

    public void removeBookingRoomData(FinalizeBookingRoomData bookingRoomData) {
        if (this.bookingRoomDatas_ != null) {
            // List.remove(Object) drops only the first element equal to the argument; nothing
            // happens when none matches.
            this.bookingRoomDatas_.remove(bookingRoomData);
        }
    }

    public void removeAllBookingRoomDatas() {
        if (this.bookingRoomDatas_ != null) {
            // Empties the list but keeps it non-null, so afterwards getBookingRoomDatas returns an
            // empty list rather than null.
            this.bookingRoomDatas_.clear();
        }
    }

    public String getHotelCurrencyCode() {
        return this.hotelCurrencyCode_;
    }

    public void setHotelCurrencyCode(String v) {
        this.hotelCurrencyCode_ = v;
    }

    public FinalizeBookingPaymentTypeData getPaymentType() {
        return this.paymentType_;
    }

    public void setPaymentType(FinalizeBookingPaymentTypeData v) {
        this.paymentType_ = v;
    }

    public FinalizeBookingPersonalDetailsData getPersonalDetails() {
        return this.personalDetails_;
    }

    public void setPersonalDetails(FinalizeBookingPersonalDetailsData v) {
        this.personalDetails_ = v;
    }

}

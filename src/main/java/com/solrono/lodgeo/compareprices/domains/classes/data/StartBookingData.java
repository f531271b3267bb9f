/*
 * Extends the booking data with a Currency and an ordered list of rooms to book. Setting the list
 * wholesale copies it, but the getter hands out the live list. The add, contains, get and remove
 * helpers work on that list in place and create it on the first add. Equality needs the parent to
 * agree and then compares the currency and the list element by element, in order.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.application.currencies.Currency;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StartBookingData extends BookingData implements Serializable, Cloneable {

    private static final long serialVersionUID = 1l;

    public static final Parcelable.Creator<StartBookingData> CREATOR = getCreator(StartBookingData.class);

    private Currency currency_;
    private List<StartBookingRoomData> startBookingRoomDatas_;

    public StartBookingData() {
        super();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "StartBookingData [currency_=%s, startBookingRoomDatas_=%s, #parent=%s]", this.currency_,
                this.startBookingRoomDatas_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof StartBookingData) {
            final StartBookingData convObj = (StartBookingData) obj;
            // List.equals is order-sensitive, so rooms [A, B] and [B, A] make two bookings
            // unequal. A null list equals only a null list; an empty list does not equal null.
            return (this.getCurrency() != null ? this.getCurrency().equals(convObj.getCurrency()) : this.getCurrency() == convObj.getCurrency())
                    && (this.getStartBookingRoomDatas() != null ? this.getStartBookingRoomDatas().equals(convObj.getStartBookingRoomDatas())
                            : this.getStartBookingRoomDatas() == convObj.getStartBookingRoomDatas());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Currency getCurrency() {
        return this.currency_;
    }

    public void setCurrency(Currency v) {
        this.currency_ = v;
    }

    public List<StartBookingRoomData> getStartBookingRoomDatas() {
        // Returns the internal list itself, so edits made through it change this booking.
        return this.startBookingRoomDatas_;
    }

    public void setStartBookingRoomDatas(List<StartBookingRoomData> v) {
        // The copy keeps later changes to the caller's list from reaching this object. Passing
        // null leaves the field null rather than making an empty list.
        this.startBookingRoomDatas_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsStartBookingRoomData(StartBookingRoomData startBookingRoomData) {
        if (this.startBookingRoomDatas_ != null) {
            // Matching uses StartBookingRoomData.equals, so rooms match by field values, not by
            // identity.
            return this.startBookingRoomDatas_.contains(startBookingRoomData);
        }
        return false;
    }

    public void addStartBookingRoomData(StartBookingRoomData startBookingRoomData) {
        // Creates the list on demand, so the first add works both after construction and after
        // setting null.
        if (this.startBookingRoomDatas_ == null) {
            this.startBookingRoomDatas_ = new ArrayList<>();
        }
        this.startBookingRoomDatas_.add(startBookingRoomData);
    }

    public StartBookingRoomData getStartBookingRoomData(int index) {
        // Only the upper bound is checked: with two rooms, index 2 returns null instead of
        // throwing. A negative index goes straight to List.get.
        if ((this.startBookingRoomDatas_ != null) && index < this.startBookingRoomDatas_.size()) {
            return this.startBookingRoomDatas_.get(index);
        }
        return null;
    }

    public void removeStartBookingRoomData(StartBookingRoomData startBookingRoomData) {
        if (this.startBookingRoomDatas_ != null) {
            // Removes only the first element equal by value, if there is one; does nothing when
            // the list is null.
            this.startBookingRoomDatas_.remove(startBookingRoomData);
        }
    }

    public void removeAllStartBookingRoomDatas() {
        if (this.startBookingRoomDatas_ != null) {
            // Empties the list but keeps it non-null, unlike setStartBookingRoomDatas(null).
            this.startBookingRoomDatas_.clear();
        }
    }
}

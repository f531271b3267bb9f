/*
 * Holds the list of UserTaxi booking records, and UserTaxiResult carries one instance in
 * userData_.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserTaxiResponse extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<UserTaxiResponse> CREATOR = AbstractParcelable.getCreator(UserTaxiResponse.class);
    private List<UserTaxi> bookings_;

    public UserTaxiResponse() {
        super();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "UserTaxiResponse [bookings_=%s, #parent=%s]",
                this.bookings_, super.toString());
    }

    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns the stored list itself, so additions or removals made through the result change this
     * object's list.
     */
    public List<UserTaxi> getBookings() {
        return this.bookings_;
    }

    /**
     * Copies the incoming list into a new ArrayList, so later changes to the caller's list do not
     * show here; null stays null, and an empty list becomes a new empty list. The UserTaxi
     * elements themselves are shared, not copied.
     */
    public void setBookings(List<UserTaxi> v) {
        this.bookings_ = (v != null) ? new ArrayList<>(v) : null;
    }
}

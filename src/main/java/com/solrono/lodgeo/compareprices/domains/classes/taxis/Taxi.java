/*
 * Describes one vehicle option on top of Identifiable: two availability flags, a seating capacity
 * and a display name. copy() builds a new instance from just these four fields, while clone defers
 * to the superclass.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.util.Locale;

public class Taxi extends Identifiable implements Serializable, Cloneable {

    public static final Parcelable.Creator<Taxi> CREATOR = getCreator(Taxi.class);
    private static final long serialVersionUID = 1L;
    /**
     * Primitive flags default to false, so an unset Taxi reports itself unavailable both now and
     * later.
     */
    private boolean availabilityLater_;
    private boolean availabilityNow_;
    /**
     * Boxed, so null means capacity unknown rather than zero.
     */
    private Integer capacity_;
    private String displayName_;

    public Taxi() {
        super();
    }

    /**
     * Builds a fresh Taxi and copies only the four fields declared here; anything held by
     * Identifiable is left as the no-argument constructor sets it. Integer and String are
     * immutable, so sharing their references cannot let one copy change the other.
     */
    public Taxi copy() {
        Taxi copy = new Taxi();
        copy.availabilityLater_ = this.availabilityLater_;
        copy.availabilityNow_ = this.availabilityNow_;
        copy.capacity_ = this.capacity_;
        copy.displayName_ = this.displayName_;
        return copy;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "Taxi [availabilityLater_=%s, availabilityNow_=%s,capacity_=%s,displayName_=%s, #parent=%s]",
                this.availabilityLater_, this.availabilityNow_, this.capacity_, this.displayName_, super.toString());
    }

    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Most accessor names keep a lower-case letter after get or set, unlike setCapacity, so
     * callers must use them exactly as spelled.
     */
    public boolean getavailabilityLater() {
        return this.availabilityLater_;
    }

    public void setavailabilityLater(boolean v) {
        this.availabilityLater_ = v;
    }

    public boolean getavailabilityNow() {
        return this.availabilityNow_;
    }

    public void setavailabilityNow(boolean v) {
        this.availabilityNow_ = v;
    }

    public Integer getcapacity() {
        return this.capacity_;
    }

    public void setCapacity(Integer v) {
        this.capacity_ = v;
    }

    public String getdisplayName() {
        return this.displayName_;
    }

    public void setdisplayName(String v) {
        this.displayName_ = v;
    }
}

/*
 * Reports supplier availability for a hotel as a list of SupplierHotelDetails, together with a
 * view count and the inherited code and message. The room list is copied when set, created lazily
 * when added to, and guarded against null in every helper. numberOfViews_ is stored separately and
 * no method here derives it from the list. equals requires the code, message, view count and room
 * list to all match.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.hotels.SupplierHotelDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotelAvailabilitiesResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<HotelAvailabilitiesResult> CREATOR = getCreator(HotelAvailabilitiesResult.class);

    /**
     * Set only through setNumberOfViews; adding or removing rooms never changes it.
     */
    private Integer numberOfViews_;

    /**
     * Null until setAvailableRooms receives a non-null list or addAvailableRoom first runs.
     */
    private List<SupplierHotelDetails> availableRooms_;

    @Override
    public String toString() {
        return String.format(Locale.US, "HotelAvailabilitiesResult [numberOfViews_=%s, availableRooms_=%s, #parent=%s]", numberOfViews_, availableRooms_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof HotelAvailabilitiesResult) {
            HotelAvailabilitiesResult convObj = (HotelAvailabilitiesResult) obj;
            // Both fields are checked null-safely, and both must match; for example, equal rooms
            // with view counts 3 and null compare as unequal.
            return (getNumberOfViews() != null ? getNumberOfViews().equals(convObj.getNumberOfViews()) : getNumberOfViews() == convObj.getNumberOfViews()) && (getAvailableRooms() != null ? getAvailableRooms().equals(convObj.getAvailableRooms()) : getAvailableRooms() == convObj.getAvailableRooms());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Integer getNumberOfViews() {
        return numberOfViews_;
    }

    public void setNumberOfViews(Integer v) {
        numberOfViews_ = v;
    }

    public List<SupplierHotelDetails> getAvailableRooms() {
        // Returns the stored list itself, so changes made through it affect this result.
        return availableRooms_;
    }

    public void setAvailableRooms(List<SupplierHotelDetails> v) {
        // Copies the argument, so the result does not share the caller's list; null clears it.
        availableRooms_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsAvailableRoom(SupplierHotelDetails availableRoom) {
        if (availableRooms_ != null) {
            return availableRooms_.contains(availableRoom);
        }
        return false;
    }

    public void addAvailableRoom(SupplierHotelDetails availableRoom) {
        if (availableRooms_ == null) {
            availableRooms_ = new ArrayList<>();
        }
        availableRooms_.add(availableRoom);
    }

    /**
     * An index at or past the size returns null instead of throwing.
     */
    public SupplierHotelDetails getAvailableRoom(int index) {
        if (availableRooms_ != null && index < availableRooms_.size()) {
            return availableRooms_.get(index);
        }
        return null;
    }

    /**
     * Removes the first entry equal to the argument; nothing happens while the list is null.
     */
    public void removeAvailableRoom(SupplierHotelDetails availableRoom) {
        if (availableRooms_ != null) {
            availableRooms_.remove(availableRoom);
        }
    }

    /**
     * Empties the list but keeps it non-null.
     */
    public void removeAllAvailableRooms() {
        if (availableRooms_ != null) {
            availableRooms_.clear();
		}
    }
}

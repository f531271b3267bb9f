/*
 * Carries the Destination entries found by a lookup, together with the inherited code and message.
 * The destination list is copied when set and lazily created by addDestination. The read, search
 * and remove helpers treat a missing list as empty instead of failing. equals matches the
 * inherited fields first and then requires equal destination lists in the same order.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DestinationsResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<DestinationsResult> CREATOR = getCreator(DestinationsResult.class);

    /**
     * Null until setDestinations gets a non-null list or addDestination first runs.
     */
    private List<Destination> destinations_;

    @Override
    public String toString() {
        return String.format(Locale.US, "DestinationsResult [destinations_=%s, #parent=%s]", destinations_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof DestinationsResult) {
            DestinationsResult convObj = (DestinationsResult) obj;
            // When this list is null, equality holds only if the other list is null too.
            return getDestinations() != null ? getDestinations().equals(convObj.getDestinations()) : getDestinations() == convObj.getDestinations();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<Destination> getDestinations() {
        // Returns the live list, so callers that modify it change this result directly.
        return destinations_;
    }

    public void setDestinations(List<Destination> v) {
        // The ArrayList copy means the caller can keep changing its own list without affecting
        // this result; null resets the field.
        destinations_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsDestination(Destination destination) {
        if (destinations_ != null) {
            return destinations_.contains(destination);
        }
        return false;
    }

    public void addDestination(Destination destination) {
        if (destinations_ == null) {
            destinations_ = new ArrayList<>();
        }
        destinations_.add(destination);
    }

    /**
     * Returns null when the index is at or past the size; for example, index 4 on a
     * four-destination list gives null.
     */
    public Destination getDestination(int index) {
        if (destinations_ != null && index < destinations_.size()) {
            return destinations_.get(index);
        }
        return null;
    }

    /**
     * Removes only the first destination equal to the argument.
     */
    public void removeDestination(Destination destination) {
        if (destinations_ != null) {
            destinations_.remove(destination);
        }
    }

    /**
     * Clears the list but leaves it allocated, so getDestinations returns an empty list
     * afterwards.
     */
    public void removeAllDestinations() {
        if (destinations_ != null) {
            destinations_.clear();
		}
    }
}

/*
 * Holds a room rate as three nullable strings (key, code and description) and supports Parcelable
 * transport, Java serialization, cloning and a field-by-field equals.
 */
package com.solrono.lodgeo.compareprices.domains.classes.hotels;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class RoomRate extends AbstractParcelable implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    /**
     * The Parcelable creator for this class, looked up by Android under this exact public static
     * name.
     */
    public static final Parcelable.Creator<RoomRate> CREATOR = AbstractParcelable.getCreator(RoomRate.class);

    private String key_;
    private String code_;
    private String description_;

    public RoomRate() {
    }

    /** @return a string representation of current object */
    @Override
    public String toString() {
        // Locale.US keeps the output independent of device locale; a null field prints as "null".
        return String.format(Locale.US, "RoomRate [key_=%s, code_=%s, description_=%s]", key_, code_, description_);
    }

    /** @return true if all fields are equal, false otherwise */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof RoomRate) {
            RoomRate convObj = (RoomRate) obj;

            // String.equals is case-sensitive, so codes "ABC" and "abc" differ; on each of the
            // three fields, null matches only null.
            return (getKey() != null ? getKey().equals(convObj.getKey()) : getKey() == convObj.getKey()) && (getCode() != null ? getCode().equals(convObj.getCode()) : getCode() == convObj.getCode()) && (getDescription() != null ? getDescription().equals(convObj.getDescription()) : getDescription() == convObj.getDescription());
        }

        return false;
    }

    /** @see java.lang.Object#clone() */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the superclass clone; callers cast the Object result.
        return super.clone();
    }

    public String getKey() {
        return key_;
    }

    public void setKey(String v) {
        key_ = v;
    }

    public String getCode() {
        return code_;
    }

    public void setCode(String v) {
        code_ = v;
    }

    public String getDescription() {
        return description_;
    }

    public void setDescription(String v) {
        description_ = v;
    }
}

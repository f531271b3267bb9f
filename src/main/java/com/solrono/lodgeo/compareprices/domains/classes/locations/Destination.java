/*
 * Describes a place with a name, a DestinationType kind, an integer subtype from
 * SubDestinationType, a hotel count, coordinates, a timezone value and a zone timestamp. New
 * instances start as type HOTEL with subtype REGION until the setters change them. equals and
 * hashCode look only at the inherited state and the type, so the other fields do not affect
 * equality.
 */
package com.solrono.lodgeo.compareprices.domains.classes.locations;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.util.Locale;

public class Destination extends Identifiable
        implements Serializable, Cloneable {

    public static final Parcelable.Creator<Destination> CREATOR = getCreator(Destination.class);

    private static final long serialVersionUID = 1L;

    private String name_;

    private DestinationType type_ = DestinationType.HOTEL;

    /**
     * Holds one of the SubDestinationType constants as a boxed Integer; the setter accepts any
     * Integer, including null.
     */
    private Integer subType_ = SubDestinationType.REGION;

    private Integer numberOfHotels_;

    private GPSCoordinates coordinates_;

    private Double timezone_;

    private String zoneTimestamp_;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Destination)) return false;
        if (!super.equals(o)) return false;

        Destination that = (Destination) o;

        // Enum values are singletons, so == is enough and works when either type is null. Two
        // destinations that are equal in the parent but typed CITY and REGION are unequal.
        return type_ == that.type_;

    }

    @Override
    public int hashCode() {
        // Hashes only the type, which matches equals because equal destinations share a type; a
        // null type hashes to 0, and all destinations of one type share a hash code.
        return type_ != null ? type_.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "Destination [name_=%s, type_=%s, subType_=%s, numberOfHotels_=%s, coordinates_=%s, timezone_=%s, zoneTimestamp_=%s, #parent=%s]", name_, type_, subType_, numberOfHotels_, coordinates_, timezone_, zoneTimestamp_, super.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getName() {
        return name_;
    }

    public void setName(final String v) {
        name_ = v;
    }

    public DestinationType getType() {
        return type_;
    }

    public void setType(final DestinationType v) {
        type_ = v;
    }

    public Integer getSubType() {
        return subType_;
    }

    public void setSubType(final Integer v) {
        subType_ = v;
    }

    public Integer getNumberOfHotels() {
        return numberOfHotels_;
    }

    public void setNumberOfHotels(final Integer v) {
        numberOfHotels_ = v;
    }

    public GPSCoordinates getCoordinates() {
        return coordinates_;
    }

    public void setCoordinates(final GPSCoordinates v) {
        coordinates_ = v;
    }

    public Double getTimezone() {
        return timezone_;
    }

    public void setTimezone(final Double v) {
        timezone_ = v;
    }

    public String getZoneTimestamp() {
        return zoneTimestamp_;
    }

    public void setZoneTimestamp(final String v) {
        zoneTimestamp_ = v;
    }

}

/*
 * Groups a street number, two street lines and references to GPSCoordinates, City and Country into
 * one postal location that travels as a Parcelable or Serializable value. Equality is checked
 * field by field over all six fields, so two addresses match only if their strings match exactly
 * and the nested objects are equal by their own equals. Setters store the references as given, so
 * one nested object can be shared between several addresses.
 */
package com.solrono.lodgeo.compareprices.domains.classes.locations;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class Address extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<Address> CREATOR = getCreator(Address.class);

    private static final long serialVersionUID = 1L;

    private String streetNumber_;

    private String streetLine1_;

    private String streetLine2_;

    /**
     * Nested object; Address compares it with the coordinates' own equals and prints it through
     * their toString.
     */
    private GPSCoordinates coordinates_;

    private City city_;

    private Country country_;

    @Override
    public String toString() {
        return String.format(Locale.US, "Address [streetNumber_=%s, streetLine1_=%s, streetLine2_=%s, coordinates_=%s, city_=%s, country_=%s]", streetNumber_, streetLine1_, streetLine2_, coordinates_, city_, country_);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Address) {
            final Address convObj = (Address) obj;
            // Null-safe per field: a null on this side matches only a null on the other. Street
            // strings compare case-sensitively, so "Main St" and "main st" differ.
            return (getStreetNumber() != null ? getStreetNumber().equals(convObj.getStreetNumber()) : getStreetNumber() == convObj.getStreetNumber())
                    && (getStreetLine1() != null ? getStreetLine1().equals(convObj.getStreetLine1()) : getStreetLine1() == convObj.getStreetLine1())
                    && (getStreetLine2() != null ? getStreetLine2().equals(convObj.getStreetLine2()) : getStreetLine2() == convObj.getStreetLine2())
                    && (getCoordinates() != null ? getCoordinates().equals(convObj.getCoordinates()) : getCoordinates() == convObj.getCoordinates())
                    && (getCity() != null ? getCity().equals(convObj.getCity()) : getCity() == convObj.getCity())
                    && (getCountry() != null ? getCountry().equals(convObj.getCountry()) : getCountry() == convObj.getCountry());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy comes from the parent's clone; nothing here copies the nested coordinates, city
        // or country.
        return super.clone();
    }

    public String getStreetNumber() {
        return streetNumber_;
    }

    public void setStreetNumber(final String v) {
        streetNumber_ = v;
    }

    public String getStreetLine1() {
        return streetLine1_;
    }

    public void setStreetLine1(final String v) {
        streetLine1_ = v;
    }

    public String getStreetLine2() {
        return streetLine2_;
    }

    public void setStreetLine2(final String v) {
        streetLine2_ = v;
    }

    public GPSCoordinates getCoordinates() {
        return coordinates_;
    }

    public void setCoordinates(final GPSCoordinates v) {
        coordinates_ = v;
    }

    public City getCity() {
        return city_;
    }

    public void setCity(final City v) {
        city_ = v;
    }

    public Country getCountry() {
        return country_;
    }

    public void setCountry(final Country v) {
        country_ = v;
    }

}

/*
 * Holds a city's name and zip code on top of Identifiable's fields, whose toString is appended
 * after "#parent=" when the city is printed.
 */
package com.solrono.lodgeo.compareprices.domains.classes.locations;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.util.Locale;

public class City extends Identifiable implements Serializable, Cloneable {

    public static final Parcelable.Creator<City> CREATOR = getCreator(City.class);

    private static final long serialVersionUID = 1L;

    private String name_;

    private String zipcode_;

    @Override
    public String toString() {
        // No equals is declared here, so when Address compares cities it relies on the inherited
        // equals.
        return String.format(Locale.US, "City [name_=%s, zipcode_=%s, #parent=%s]", name_, zipcode_, super.toString());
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

    public String getZipcode() {
        return zipcode_;
    }

    public void setZipcode(final String v) {
        zipcode_ = v;
    }

}

/*
 * Holds a list of Country entries alongside the inherited code and message. setCountries stores a
 * copy and addCountry creates the list on first use. The index, membership and removal helpers
 * check for a null list before touching it. Equality needs the inherited fields to match and then
 * the two country lists to hold equal elements in the same order.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.locations.Country;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountriesResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<CountriesResult> CREATOR = getCreator(CountriesResult.class);

    /**
     * Null until setCountries is given a non-null list or addCountry first runs.
     */
    private List<Country> countries_;

    @Override
    public String toString() {
        return String.format(Locale.US, "CountriesResult [countries_=%s, #parent=%s]", countries_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof CountriesResult) {
            CountriesResult convObj = (CountriesResult) obj;
            // If this list is null, the other result's list must also be null for a match.
            return getCountries() != null ? getCountries().equals(convObj.getCountries()) : getCountries() == convObj.getCountries();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<Country> getCountries() {
        // Returns the stored list itself, so edits made through it affect this result.
        return countries_;
    }

    public void setCountries(List<Country> v) {
        // The ArrayList copy decouples this result from the caller's list; null clears the field.
        countries_ = v != null ? new ArrayList<>(v) : null;
    }

    public boolean containsCountry(Country country) {
        if (countries_ != null) {
            return countries_.contains(country);
        }
        return false;
    }

    public void addCountry(Country country) {
        if (countries_ == null) {
            countries_ = new ArrayList<>();
        }
        countries_.add(country);
    }

    /**
     * Returns null for an index at or beyond the size; for example, index 5 on a three-country
     * list yields null.
     */
    public Country getCountry(int index) {
        if (countries_ != null && index < countries_.size()) {
            return countries_.get(index);
        }
        return null;
    }

    public void removeCountry(Country country) {
        if (countries_ != null) {
            countries_.remove(country);
        }
    }

    /**
     * Clears the entries but keeps the list object, so a later getCountries returns an empty list,
     * not null.
     */
    public void removeAllCountrys() {
        if (countries_ != null) {
            countries_.clear();
        }
    }
}

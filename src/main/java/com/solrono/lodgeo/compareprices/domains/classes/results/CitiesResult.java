/*
 * Carries a list of City entries along with the inherited result code and message. Setting the
 * list copies it and adding creates it lazily. Lookups, membership tests and removals return null
 * or false, or do nothing, while no list exists. Two results are equal only when code, message and
 * cities all match.
 */
package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.locations.City;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CitiesResult extends CommonResult implements Serializable, Cloneable {

    /**
     * Serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    public static final Parcelable.Creator<CitiesResult> CREATOR = getCreator(CitiesResult.class);

    /**
     * Null until setCities receives a non-null list or addCity is first called.
     */
    private List<City> cities_;

    @Override
    public String toString() {
        return String.format(Locale.US, "CitiesResult [cities_=%s, #parent=%s]", cities_, super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj) && obj instanceof CitiesResult) {
            CitiesResult convObj = (CitiesResult) obj;
            // Order matters here: the same cities listed in a different order compare as unequal.
            return getCities() != null ? getCities().equals(convObj.getCities()) : getCities() == convObj.getCities();
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<City> getCities() {
        return cities_;
    }

    public void setCities(List<City> v) {
        // Stores a fresh ArrayList, so the caller keeps sole ownership of the list it passed in.
        cities_ = v != null ? new ArrayList<>(v) :null;
    }

    public boolean containsCity(City city) {
        if (cities_ != null) {
            return cities_.contains(city);
        }
        return false;
    }

    public void addCity(City city) {
        if (cities_ == null) {
            cities_ = new ArrayList<>();
        }
        cities_.add(city);
    }

    public City getCity(int index) {
        if (cities_ != null && index < cities_.size()) {
            return cities_.get(index);
        }
        return null;
    }

    /**
     * Removes only the first entry equal to the argument; any duplicates remain.
     */
    public void removeCity(City city) {
        if (cities_ != null) {
            cities_.remove(city);
        }
    }

    /**
     * Empties the list but leaves it non-null, so getCities then returns an empty list rather than
     * null.
     */
    public void removeAllCitys() {
        if (cities_ != null) {
            cities_.clear();
		}
    }
}

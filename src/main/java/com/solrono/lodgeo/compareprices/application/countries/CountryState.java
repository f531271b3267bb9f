/*
 * Holds a state's name and code, set once by the constructor and read only through the two
 * getters; AbstractParcelable's creator and Serializable let it be parcelled or serialized.
 */
package com.solrono.lodgeo.compareprices.application.countries;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;

/**
 * A state, province or territory of a country: its name and its code.
 */
public class CountryState extends AbstractParcelable implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final Parcelable.Creator<CountryState> CREATOR = getCreator(CountryState.class);

    private String name;
    private String code;

    /**
     * Both arguments are stored as given, null included, since nothing here checks them.
     */
    public CountryState(String aName, String aCode) {
        this.name = aName;
        this.code = aCode;
    }

    public String getName() {
        return this.name;
    }

    public String getCode() {
        return this.code;
    }
}

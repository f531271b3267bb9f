/*
 * Holds a country's name, code, calling code, and a state code and name on top of Identifiable's
 * fields; all are free strings, set without validation and read back unchanged.
 */
package com.solrono.lodgeo.compareprices.domains.classes.locations;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.util.Locale;

public class Country extends Identifiable implements Serializable, Cloneable {

    /**
     * Required by Android to rebuild a Country from a Parcel.
     */
    public static final Parcelable.Creator<Country> CREATOR = getCreator(Country.class);

    private static final long serialVersionUID = 1L;

    private String name_;

    private String code_;

    private String callingCode_;

    private String stateCode_;

    private String stateName_;

    @Override
    public String toString() {
        // Appends the parent's toString after "#parent=" so the inherited fields show alongside
        // the five declared here.
        return String.format(Locale.US, "Country [name_=%s, code_=%s, callingCode_=%s, stateCode_=%s, stateName_=%s, #parent=%s]", name_, code_, callingCode_, stateCode_, stateName_, super.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the parent's clone; unlike the hotel classes, Country declares no equals,
        // so equality is inherited.
        return super.clone();
    }

    public String getName() {
        return name_;
    }

    public void setName(final String v) {
        name_ = v;
    }

    public String getCode() {
        return code_;
    }

    public void setCode(final String v) {
        code_ = v;
    }

    public String getCallingCode() {
        return callingCode_;
    }

    public void setCallingCode(final String v) {
        callingCode_ = v;
    }

    public String getStateCode() {
        return stateCode_;
    }

    public void setStateCode(final String v) {
        stateCode_ = v;
    }

    public String getStateName() {
        return stateName_;
    }

    public void setStateName(final String v) {
        stateName_ = v;
    }

}
